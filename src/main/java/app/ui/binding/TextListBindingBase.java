/*
 * Holds the title, list and ComposeView that TextListBinding resolves, each final and set once
 * after ViewDataBinding is built with no binding component and no observed fields.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBindingBase extends ViewDataBinding {

    public final TextView titleView;

    public final RecyclerView listView;

    public final ComposeView composeView;

    public TextListBindingBase(View view
        , TextView titleView, RecyclerView listView
        , ComposeView composeView) {
        super(null, view, 0);
        this.titleView = titleView;
        this.listView = listView;
        this.composeView = composeView;
    }
}
