/*
 * Holds a content row's root plus an image, a container and a list for layouts that share this
 * binding, with a variant that records which constructor built it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentRowBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding was inflated.
  public final int variant;
  public final ConstraintLayout rootView;
  public final ImageView image;
  public final View container;
  public final View list;

  public ContentRowBinding(ConstraintLayout rootView, ImageView image, View container, View list,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.list = list;
  }

  /**
   * Fixes variant at 1 and takes list before image and container, unlike the other constructor;
   * the ImageButton fits the ImageView field as its subclass, and the RecyclerView and ComposeView
   * fit the View fields.
   */
  public ContentRowBinding(ConstraintLayout rootView, RecyclerView list,
      ImageButton image, ComposeView container) {
    variant = 1;
    this.rootView = rootView;
    this.list = list;
    this.image = image;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    // Cases 0, 1 and default all return rootView.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }
}
