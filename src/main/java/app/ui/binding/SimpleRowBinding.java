/*
 * Holds a row's ConstraintLayout root and one list view, typed as plain View, along with the
 * inflated variant.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleRowBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding was inflated.
  public final int variant;
  public final ConstraintLayout rootView;
  public final View list;

  public SimpleRowBinding(ConstraintLayout rootView, View list, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    // Variant 0 and every other value return rootView.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
