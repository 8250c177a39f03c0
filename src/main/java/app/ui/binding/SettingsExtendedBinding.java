/*
 * Finds the views of a settings screen with a top bar, a scroll view, six layout-and-switch pairs,
 * a show-time row and a Compose banner, using a fixed id-to-slot table. It passes eighteen of them
 * to SettingsBaseBinding, tags the root and raises a dirty flag that executeBindings clears.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.compass.R;

public final class SettingsExtendedBinding extends SettingsBaseBinding {

  /**
   * These are the same keys as SettingsMainBinding from its slot 3 on, shifted up one slot. For
   * example, R.id.scrollView is slot 3 there and slot 4 here.
   */
  public static final SparseIntArray viewIndexes;
  public long dirtyFlags = -1L;

  static {
    viewIndexes = new SparseIntArray();
    viewIndexes.put(R.id.topBar, 1);
    viewIndexes.put(R.id.back_btn, 2);
    viewIndexes.put(R.id.titleTv, 3);
    viewIndexes.put(R.id.scrollView, 4);
    viewIndexes.put(R.id.fajarLayout, 5);
    viewIndexes.put(R.id.fajarSwitch, 6);
    viewIndexes.put(R.id.sunriseLayout, 7);
    viewIndexes.put(R.id.sunriseSwitch, 8);
    viewIndexes.put(R.id.zuhurLayout, 9);
    viewIndexes.put(R.id.zuhurSwitch, 10);
    viewIndexes.put(R.id.asarLayout, 11);
    viewIndexes.put(R.id.asarSwitch, 12);
    viewIndexes.put(R.id.maghribLayout, 13);
    viewIndexes.put(R.id.maghribSwitch, 14);
    viewIndexes.put(R.id.ishaLayout, 15);
    viewIndexes.put(R.id.ishaSwitch, 16);
    viewIndexes.put(R.id.showTimeLayout, 17);
    viewIndexes.put(R.id.checkbox, 18);
    viewIndexes.put(R.id.description, 19);
    viewIndexes.put(R.id.bannerCompose, 20);
  }

  public SettingsExtendedBinding(View view) {
    // Count 21 covers slots 0 to 20; slot 0 is the root, found without a table key.
    this(view, ViewDataBinding.mapBindings(view, 21, viewIndexes));
  }

  // The views are looked up once and handed to the base class in its order.
  private SettingsExtendedBinding(View view, Object[] views) {
    // Slots reach base fields by position, not by name: asarLayout at slot 11 becomes
    // buttonSettingsViewMoreArrow, and the checkbox id at slot 18 is cast to ImageButton for
    // imageSettingsRemoveButton.
    super(view, (LinearLayout) views[11], (SwitchCompat) views[12], (ImageButton) views[2],
        (ComposeView) views[20], (ImageButton) views[18], (TextView) views[19], (LinearLayout) views[5],
        (SwitchCompat) views[6], (LinearLayout) views[15], (SwitchCompat) views[16],
        (LinearLayout) views[13], (SwitchCompat) views[14], (LinearLayout) views[17],
        (LinearLayout) views[7], (SwitchCompat) views[8], (LinearLayout) views[1],
        (LinearLayout) views[9], (SwitchCompat) views[10]);
    // Slots 3 and 4 are cast but kept only in locals, so the casts still throw if the layout
    // changes those view types.
    ScrollView scrollView = (ScrollView) views[4];
    TextView headerText = (TextView) views[3];
    ((ConstraintLayout) views[0]).setTag(null);
    setRootTag(view);
    synchronized (this) {
      // Raising the flag before requestRebind keeps hasPendingBindings true until the scheduled
      // executeBindings runs.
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
