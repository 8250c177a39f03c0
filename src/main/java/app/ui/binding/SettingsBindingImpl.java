/*
 * Resolves the settings screen's views from the root and passes twenty-two of them to
 * SettingsBinding. sViewIds maps thirty layout ids to slots 1 to 30, mapBindings fills a 31-slot
 * array, and the constructor casts each slot to its expected type. The remaining slots are only
 * type-checked. After construction one rebind is requested, and executeBindings only resets the
 * dirty flag, because nothing is bound from data.
 */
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
import com.example.compass.R;

public final class SettingsBindingImpl extends SettingsBinding {

  /**
   * Keys are view ids and values are array slots; slot 0 is left for the root ConstraintLayout.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    // The slot numbers here decide which views the constructor receives. For example, slot 22
    // (switchCompat_f1) becomes notifySwitch and slot 3 (titleTv) becomes headerView.
    sViewIds.put(R.id.topBar, 1);
    sViewIds.put(R.id.back_btn, 2);
    sViewIds.put(R.id.titleTv, 3);
    sViewIds.put(R.id.constraintLayout_6be, 4);
    sViewIds.put(R.id.textView_6bf, 5);
    sViewIds.put(R.id.linearLayout_6c0, 6);
    sViewIds.put(R.id.linearLayout_5d1, 7);
    sViewIds.put(R.id.imageView_25b, 8);
    sViewIds.put(R.id.textView_25e, 9);
    sViewIds.put(R.id.textView_257, 10);
    sViewIds.put(R.id.switchCompat_25c, 11);
    sViewIds.put(R.id.textView_258, 12);
    sViewIds.put(R.id.constraintLayout_25d, 13);
    sViewIds.put(R.id.linearLayout_25a, 14);
    sViewIds.put(R.id.textView_259, 15);
    sViewIds.put(R.id.linearLayout_260, 16);
    sViewIds.put(R.id.textView_25f, 17);
    sViewIds.put(R.id.linearLayout_6b5, 18);
    sViewIds.put(R.id.linearLayout_607, 19);
    sViewIds.put(R.id.switchCompat_606, 20);
    sViewIds.put(R.id.linearLayout_f2, 21);
    sViewIds.put(R.id.switchCompat_f1, 22);
    sViewIds.put(R.id.linearLayout_276, 23);
    sViewIds.put(R.id.switchCompat_275, 24);
    sViewIds.put(R.id.linearLayout_488, 25);
    sViewIds.put(R.id.linearLayout_4e2, 26);
    sViewIds.put(R.id.linearLayout_76e, 27);
    sViewIds.put(R.id.linearLayout_6f8, 28);
    sViewIds.put(R.id.linearLayout_6d2, 29);
    sViewIds.put(R.id.bannerCompose, 30);
  }

  public SettingsBindingImpl(View root) {
    // 31 slots cover indexes 0 to 30, matching the highest value in sViewIds.
    this(root, ViewDataBinding.mapBindings(root, 31, sViewIds));
  }

  /**
   * Slots are passed in the superclass's parameter order, not in slot order. For example, the
   * first argument is slot 22 and the last is slot 3, so any change to sViewIds must be mirrored
   * here.
   */
  private SettingsBindingImpl(View root, Object[] bindings) {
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
    // These slots are not stored anywhere, but the casts still throw if the layout puts a
    // different view type under these ids.
    TextView sectionLabel = (TextView) bindings[10];
    ImageView sectionIcon = (ImageView) bindings[8];
    TextView sectionTitle = (TextView) bindings[9];
    LinearLayout secondSwitchRow = (LinearLayout) bindings[23];
    LinearLayout thirdSwitchRow = (LinearLayout) bindings[19];
    TextView detailText = (TextView) bindings[5];
    LinearLayout headerRow = (LinearLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view after the root's own tag has been cleared on the
    // line above.
    setRootTag(root);
    synchronized(this) {
        // One dirty bit is enough to make requestRebind schedule a single binding pass.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  // clears the pending bindings
  @Override
  public final void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, a pass only clears the flag, so hasPendingBindings
        // returns true from construction until the first pass runs.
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
    return true;
  }
}
