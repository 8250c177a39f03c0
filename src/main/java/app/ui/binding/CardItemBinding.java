/*
 * Holds a card row's ConstraintLayout root, an ImageView and three child views, plus the inflated
 * variant; getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding was inflated.
  public final int variant;
  public final ConstraintLayout rootView;
  public final ImageView image;
  /**
   * The three child views are plain View so each layout can place a different widget type there;
   * check variant before casting one.
   */
  public final View firstView;
  public final View secondView;
  public final View thirdView;

  public CardItemBinding(ConstraintLayout rootView, ImageView image, View firstView,
      View secondView, View thirdView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  public final View getRoot() {
    // Every branch returns rootView, so variant 0, 1, 2 or any other value gives the same root.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }
}
