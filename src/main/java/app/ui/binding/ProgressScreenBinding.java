/*
 * A concrete binding for the progress screen whose constructor takes views that were already found
 * and forwards them unchanged to the base class. Its static table maps view ids to lookup slots,
 * and a single dirty-flag word backs hasPendingBindings, which executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.example.compass.R;

public final class ProgressScreenBinding extends ProgressScreenBaseBinding {

  public static final SparseIntArray viewIndexes;
  /**
   * Has no initializer, so it starts at 0 and hasPendingBindings returns false from construction
   * until something sets a bit.
   */
  public long dirtyFlags;

  static {
    // Slots here start at 2. Key R.id.bannerCompose sits at slot 34, against 11, 19 and 20 in the other
    // tables, so slots belong to each layout alone.
    viewIndexes = new SparseIntArray();
    // No key maps to slot 0 or 1; a mapBindings call on this table would need a count of at least
    // 35 to hold slot 34.
    viewIndexes.put(R.id.bottom_nav, 2);
    viewIndexes.put(2131364004, 3);
    viewIndexes.put(2131363916, 4);
    viewIndexes.put(R.id.textView_82b, 5);
    viewIndexes.put(R.id.homeShortcutNames, 6);
    viewIndexes.put(R.id.homeSettingsButton, 7);
    viewIndexes.put(2131362651, 8);
    viewIndexes.put(2131362916, 9);
    viewIndexes.put(2131362652, 10);
    viewIndexes.put(2131362466, 11);
    viewIndexes.put(2131362653, 12);
    viewIndexes.put(2131362570, 13);
    viewIndexes.put(2131363371, 14);
    viewIndexes.put(2131362995, 15);
    viewIndexes.put(2131363989, 16);
    viewIndexes.put(2131363625, 17);
    viewIndexes.put(2131362327, 18);
    viewIndexes.put(2131362644, 19);
    viewIndexes.put(2131363375, 20);
    viewIndexes.put(2131363530, 21);
    viewIndexes.put(2131363383, 22);
    viewIndexes.put(2131362321, 23);
    viewIndexes.put(2131362190, 24);
    viewIndexes.put(2131363951, 25);
    viewIndexes.put(2131363953, 26);
    viewIndexes.put(2131363471, 27);
    viewIndexes.put(2131363516, 28);
    // R.id.lottieAnimationView_6d3 is slot 29 here but slot 9 in LottieItemBinding, another sign
    // that slots are per layout.
    viewIndexes.put(R.id.lottieAnimationView_6d3, 29);
    viewIndexes.put(2131362549, 30);
    viewIndexes.put(2131363481, 31);
    viewIndexes.put(2131363600, 32);
    viewIndexes.put(2131362471, 33);
    viewIndexes.put(R.id.bannerCompose, 34);
  }

  /**
   * Arguments pass straight through in the base constructor's order; nothing is looked up, tagged
   * or scheduled for rebinding here.
   */
  public ProgressScreenBinding(View view, ProfileHeaderBinding headerBinding, LinearLayout panel,
      RecyclerView list, ConstraintLayout container, TextView titleText, TextView subtitleText,
      TextView detailText, TextView summaryText, TextView statusText, TextView hintText,
      CircleProgressBar progressRing, LinearLayout footer, ImageView iconView,
      ProgressBar loadingBar, LinearLayout bottomPanel, RecyclerView secondaryList,
      TextView emptyText, ImageView badgeView, ProgressBar spinner, AppCompatButton actionButton,
      ImageButton closeButton, TextView captionText, TextView footnoteText, View divider) {
    super(view, headerBinding, panel, list, container, titleText, subtitleText, detailText,
        summaryText, statusText, hintText, progressRing, footer, iconView, loadingBar, bottomPanel,
        secondaryList, emptyText, badgeView, spinner, actionButton, closeButton, captionText,
        footnoteText, divider);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only resets the flag word; no view is written.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Reads the flags under the same lock executeBindings takes, so a reset done on another
      // thread is seen.
      return dirtyFlags != 0;
    }
  }
}
