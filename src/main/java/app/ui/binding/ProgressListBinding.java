/*
 * Holds the views of two list layouts with progress and status text under one binding; each
 * constructor sets variant to tell which layout it came from, and fields are typed broadly enough
 * for both layouts' widgets.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressListBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding was inflated.
  public final int variant;
  public final ConstraintLayout rootView;
  public final ImageView image;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView detailText;
  public final TextView statusText;
  /**
   * Typed as View because variant 1 passes a ProgressBar and variant 0 an ImageView; divider and
   * footer likewise get a TextView or an ImageView, and bottomView a View or a ComposeView, so
   * check variant before casting.
   */
  public final View progressBar;
  public final RecyclerView list;
  public final TextView emptyText;
  public final View divider;
  public final ImageView badgeView;
  public final View footer;
  public final View overlay;
  public final View bottomView;

  /**
   * Builds variant 1, where divider and footer arrive as TextViews.
   */
  public ProgressListBinding(ConstraintLayout rootView, ImageView image,
      TextView titleText, TextView subtitleText, TextView detailText,
      TextView statusText, ProgressBar progressBar, RecyclerView list,
      TextView emptyText, TextView divider, ImageView badgeView,
      TextView footer, View overlay, View bottomView) {
    variant = 1;
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.progressBar = progressBar;
    this.list = list;
    this.emptyText = emptyText;
    this.divider = divider;
    this.badgeView = badgeView;
    this.footer = footer;
    this.overlay = overlay;
    this.bottomView = bottomView;
  }

  /**
   * Builds variant 0 with a different argument order: titleText and subtitleText come before image
   * here, after it in the other constructor.
   */
  public ProgressListBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
      ImageView image, ComposeView bottomView, ImageView badgeView, TextView detailText,
      ImageView progressBar, View overlay, RecyclerView list, TextView statusText,
      ImageView divider, ImageView footer, TextView emptyText) {
    variant = 0;
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.image = image;
    this.bottomView = bottomView;
    this.badgeView = badgeView;
    this.detailText = detailText;
    this.progressBar = progressBar;
    this.overlay = overlay;
    this.list = list;
    this.statusText = statusText;
    this.divider = divider;
    this.footer = footer;
    this.emptyText = emptyText;
  }

  @Override
  public final View getRoot() {
    // Variant 0 and variant 1 both resolve to rootView.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
