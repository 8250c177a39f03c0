/*
 * Abstract data binding that keeps one RecyclerView for subclasses, passing the root to
 * ViewDataBinding with no binding component and no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase2 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBindingBase2(View view, RecyclerView recyclerView2) {
        super(null, view, 0);
        this.recyclerView = recyclerView2;
    }
}
