/*
 * Keeps the RecyclerView handed over by RecyclerListBinding in a final field; ViewDataBinding gets
 * no binding component and zero local fields to observe.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerListBindingBase(View view
        , RecyclerView recyclerView
    ) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
    }
}
