/*
 * Stores two ComposeViews and a ConstraintLayout root for DualComposeBinding, each fixed at
 * construction; ViewDataBinding gets no binding component and zero observed fields.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DualComposeBindingBase extends ViewDataBinding {

    public final ComposeView firstComposeView;

    public final ComposeView secondComposeView;

    public final ConstraintLayout rootLayout;

    public DualComposeBindingBase(View view
        , ComposeView firstComposeView, ComposeView secondComposeView
        , ConstraintLayout rootLayout
    ) {
        // The fields are assigned after super returns, so they are still null while
        // ViewDataBinding's own constructor runs.
        super(null, view, 0);
        this.firstComposeView = firstComposeView;
        this.secondComposeView = secondComposeView;
        this.rootLayout = rootLayout;
    }
}
