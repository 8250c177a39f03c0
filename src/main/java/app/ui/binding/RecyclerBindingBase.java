/*
 * Holds the single RecyclerView of RecyclerBinding, set once in the constructor, with no binding
 * component and no observed fields.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(View view, RecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
    }
}
