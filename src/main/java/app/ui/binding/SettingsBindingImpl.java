package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds the settings layout into 31 slots. sViewIds covers slots 1 to 30, and slot 0 is the root
 * ConstraintLayout.
 */
public final class SettingsBindingImpl extends SettingsBinding {

  public static final SparseIntArray sViewIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewIds.put(2131363908, 1);
    sViewIds.put(2131362055, 2);
    sViewIds.put(2131363893, 3);
    sViewIds.put(2131363518, 4);
    sViewIds.put(2131363519, 5);
    sViewIds.put(2131363520, 6);
    sViewIds.put(2131363281, 7);
    sViewIds.put(2131362395, 8);
    sViewIds.put(2131362398, 9);
    sViewIds.put(2131362391, 10);
    sViewIds.put(2131362396, 11);
    sViewIds.put(2131362392, 12);
    sViewIds.put(2131362397, 13);
    sViewIds.put(2131362394, 14);
    sViewIds.put(2131362393, 15);
    sViewIds.put(2131362400, 16);
    sViewIds.put(2131362399, 17);
    sViewIds.put(2131363509, 18);
    sViewIds.put(2131363335, 19);
    sViewIds.put(2131363334, 20);
    sViewIds.put(2131362034, 21);
    sViewIds.put(2131362033, 22);
    sViewIds.put(2131362422, 23);
    sViewIds.put(2131362421, 24);
    sViewIds.put(2131362952, 25);
    sViewIds.put(2131363042, 26);
    sViewIds.put(2131363694, 27);
    sViewIds.put(2131363576, 28);
    sViewIds.put(2131363538, 29);
    sViewIds.put(2131362066, 30);
  }

  public SettingsBindingImpl(View root) {
    // 31 is one past the highest slot read (30, the ComposeView).
    this(root, ViewDataBinding.mapBindings(root, 31, sViewIds));
  }

  private SettingsBindingImpl(View root, Object[] bindings) {
    // Arguments are in superclass parameter order, not slot order. For example, notifySwitch comes
    // from slot 22 and backButton from slot 2. Many arguments share a type, so a swapped slot
    // still compiles and binds the wrong view.
    super(root
        , (SwitchCompat) bindings[22]
        , (ImageButton) bindings[2]
        , (ComposeView) bindings[30]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[14]
        , (SwitchCompat) bindings[11]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[17]
        , (LinearLayout) bindings[16]
        , (SwitchCompat) bindings[24]
        , (LinearLayout) bindings[25]
        , (LinearLayout) bindings[26]
        , (LinearLayout) bindings[7]
        , (SwitchCompat) bindings[20]
        , (LinearLayout) bindings[18]
        , (ConstraintLayout) bindings[4]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[29]
        , (LinearLayout) bindings[28]
        , (LinearLayout) bindings[27]
        , (TextView) bindings[3]
        );
    // views that are not kept as fields are still type-checked
    LinearLayout switchRow = (LinearLayout) bindings[21];
    TextView sectionLabel = (TextView) bindings[10];
    ImageView sectionIcon = (ImageView) bindings[8];
    TextView sectionTitle = (TextView) bindings[9];
    LinearLayout secondSwitchRow = (LinearLayout) bindings[23];
    LinearLayout thirdSwitchRow = (LinearLayout) bindings[19];
    TextView detailText = (TextView) bindings[5];
    LinearLayout headerRow = (LinearLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Shares the lock with S and T, so the 64-bit flag write and the reads cannot interleave.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  // clears the pending bindings
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
        return;
    }
  }

  // reports whether bindings are pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    // Nonzero means pending, including the initial -1.
    return true;
  }
}
