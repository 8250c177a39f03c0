/*
 * Holds the views of two different layouts under one binding: variant 0 is rooted at a
 * ConstraintLayout with a list and a text entry, variant 1 at a CoordinatorLayout with a frame and
 * a progress bar. Fields are typed to fit both, and getRoot picks the root by variant.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBarBinding implements ViewBinding {
  // Tells which of the two layouts was inflated; they have different roots.
  public final int variant;
  public final ConstraintLayout rootView;
  /**
   * A RelativeLayout in variant 0 and a CoordinatorLayout in variant 1, where it is also the root.
   */
  public final ViewGroup panel;
  public final View firstButton;
  public final ImageView closeButton;
  public final View secondButton;
  public final TextView titleText;
  public final ViewGroup list;
  public final ImageView icon;
  /**
   * An EditText in variant 0 but a ProgressBar in variant 1, so check variant before casting;
   * firstButton, secondButton, list and actionView change type the same way.
   */
  public final View entryView;
  public final ConstraintLayout bottomRoot;
  public final View actionView;

  public SearchBarBinding(ConstraintLayout rootView, RelativeLayout panel, ImageButton firstButton,
      ImageButton closeButton, ComposeView secondButton, TextView titleText,
      RecyclerView list, ImageView icon, EditText entryView,
      ConstraintLayout bottomRoot, ImageButton actionView) {
    variant = 0;
    this.rootView = rootView;
    this.panel = panel;
    this.firstButton = firstButton;
    this.closeButton = closeButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.list = list;
    this.icon = icon;
    this.entryView = entryView;
    this.bottomRoot = bottomRoot;
    this.actionView = actionView;
  }

  /**
   * Sets variant 1 with the CoordinatorLayout first; rootView here is a ConstraintLayout that
   * getRoot does not return.
   */
  public SearchBarBinding(CoordinatorLayout panel, TextView titleText, ImageView icon,
      TextView firstButton, ImageView closeButton, TextView actionView,
      ConstraintLayout rootView, TextView secondButton, FrameLayout list,
      ProgressBar entryView, ConstraintLayout bottomRoot) {
    variant = 1;
    this.panel = panel;
    this.titleText = titleText;
    this.icon = icon;
    this.firstButton = firstButton;
    this.closeButton = closeButton;
    this.actionView = actionView;
    this.rootView = rootView;
    this.secondButton = secondButton;
    this.list = list;
    this.entryView = entryView;
    this.bottomRoot = bottomRoot;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        // Only the second constructor sets a variant other than 0, and it stores a
        // CoordinatorLayout in panel, so this cast holds; variant 1 returns panel even though
        // rootView is set as well.
        return (CoordinatorLayout) panel;
    }
  }
}
