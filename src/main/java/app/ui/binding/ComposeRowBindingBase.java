/*
 * Holds the three views a ComposeRowBinding resolves, each fixed at construction. The super call
 * passes no binding component and zero observed fields, so changes are tracked only through the
 * subclass's own dirty flag.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeRowBindingBase extends ViewDataBinding {

    public final ComposeView composeView;

    public final ProfileHeaderBinding composeHost;

    public final LinearLayout rowLayout;

    public ComposeRowBindingBase(View view
        , ComposeView composeView, ProfileHeaderBinding composeHost, LinearLayout rowLayout
    ) {
        super(null, view, 0);
        this.composeView = composeView;
        this.composeHost = composeHost;
        this.rowLayout = rowLayout;
    }
}
