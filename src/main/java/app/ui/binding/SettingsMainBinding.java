/*
 * Finds the views of a settings screen through a fixed id-to-slot table and hands sixteen of them
 * to SwitchRowsBindingBase. It shares the ids from scrollView on with SettingsExtendedBinding but
 * numbers them one slot lower, and keeps the same raise-then-clear dirty flag.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.compass.R;

public final class SettingsMainBinding extends SwitchRowsBindingBase {

  public static final SparseIntArray viewIndexes;
  public long dirtyFlags = -1L;

  static {
    viewIndexes = new SparseIntArray();
    // Slots 1 and 2 hold an image and a label, where SettingsExtendedBinding has topBar, back_btn
    // and titleTv in slots 1 to 3.
    viewIndexes.put(R.id.imageView_36f, 1);
    viewIndexes.put(R.id.textView_238, 2);
    viewIndexes.put(R.id.scrollView, 3);
    viewIndexes.put(R.id.fajarLayout, 4);
    viewIndexes.put(R.id.fajarSwitch, 5);
    viewIndexes.put(R.id.sunriseLayout, 6);
    viewIndexes.put(R.id.sunriseSwitch, 7);
    viewIndexes.put(R.id.zuhurLayout, 8);
    viewIndexes.put(R.id.zuhurSwitch, 9);
    viewIndexes.put(R.id.asarLayout, 10);
    viewIndexes.put(R.id.asarSwitch, 11);
    viewIndexes.put(R.id.maghribLayout, 12);
    viewIndexes.put(R.id.maghribSwitch, 13);
    viewIndexes.put(R.id.ishaLayout, 14);
    viewIndexes.put(R.id.ishaSwitch, 15);
    viewIndexes.put(R.id.showTimeLayout, 16);
    viewIndexes.put(R.id.checkbox, 17);
    viewIndexes.put(R.id.description, 18);
    viewIndexes.put(R.id.bannerCompose, 19);
  }

  public SettingsMainBinding(View view) {
    // Count 20 covers slots 0 to 19.
    this(view, ViewDataBinding.mapBindings(view, 20, viewIndexes));
  }

  // The views are looked up once and handed to the base class in its order.
  private SettingsMainBinding(View view, Object[] views) {
    // Base order is not slot order: asarLayout at slot 10 goes first, bannerCompose at slot 19
    // third, and the checkbox id at slot 17 is cast to ImageButton.
    super(view, (LinearLayout) views[10], (SwitchCompat) views[11], (ComposeView) views[19],
        (ImageButton) views[17], (TextView) views[18], (LinearLayout) views[4], (SwitchCompat) views[5],
        (LinearLayout) views[14], (SwitchCompat) views[15], (LinearLayout) views[12],
        (SwitchCompat) views[13], (LinearLayout) views[16], (LinearLayout) views[6],
        (SwitchCompat) views[7], (LinearLayout) views[8], (SwitchCompat) views[9]);
    // Slots 1, 2 and 3 are cast into locals only; a wrong view type under those ids still throws
    // ClassCastException here.
    TextView labelView = (TextView) views[2];
    ImageView iconView = (ImageView) views[1];
    ScrollView scrollView = (ScrollView) views[3];
    ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
    constraintLayout.setTag(null);
    // After the root's tag is cleared, setRootTag stores this binding on the view so it can be
    // retrieved from it later.
    setRootTag(view);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }
}
