/*
 * Holds a ConstraintLayout root hosting two ComposeViews, with the inflated variant, and returns
 * that root from getRoot.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ComposeHostBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding was inflated.
  public final int variant;
  public final ConstraintLayout rootView;
  public final ComposeView secondCompose;
  public final ComposeView firstCompose;

  /**
   * Both hosts are ComposeView, so passing firstCompose and secondCompose in the wrong order still
   * compiles; the second one comes first here.
   */
  public ComposeHostBinding(ConstraintLayout rootView, ComposeView secondCompose,
      ComposeView firstCompose, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.secondCompose = secondCompose;
    this.firstCompose = firstCompose;
  }

  @Override
  public final View getRoot() {
    // Variant 0 and every other value return the same rootView.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
