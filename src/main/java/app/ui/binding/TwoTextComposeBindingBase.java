/*
 * Stores the two TextViews and the ComposeView handed over by TwoTextComposeBinding as final
 * fields, after building ViewDataBinding with no binding component and zero fields to observe.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

public abstract class TwoTextComposeBindingBase extends ViewDataBinding {

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final ComposeView composeView;

    public TwoTextComposeBindingBase(View view
        , TextView firstTextView, TextView secondTextView
        , ComposeView composeView) {
        super(null, view, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.composeView = composeView;
    }
}
