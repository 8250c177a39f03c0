package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes its three arguments to ViewDataBinding unchanged and adds no fields.
 */
public abstract class SimpleBindingBase extends ViewDataBinding {
    public SimpleBindingBase(View view, int i, Object obj) {
        super(obj, view, i);
    }
}
