package app.ui.binding;

import android.view.View;

import app.databinding.DataBindingBase;

/**
 * Passes its three arguments to DataBindingBase unchanged and adds no fields.
 */
public abstract class SimpleBindingBase extends DataBindingBase {
    public SimpleBindingBase(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
