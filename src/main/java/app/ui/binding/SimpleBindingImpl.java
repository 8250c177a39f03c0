/*
 * A concrete binding with no typed view fields: it collects the root view from its layout, ties
 * itself to that root and schedules one binding pass that only clears its dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class SimpleBindingImpl extends ViewDataBinding {
    public long mDirtyFlags;
    public SimpleBindingImpl(View view) {
        // Passes no id table and asks for one slot, which the constructor reads as the root
        // ConstraintLayout.
        this(view, ViewDataBinding.mapBindings(view, 1, null));
    }

    // Receives the views collected from the layout before the super constructor runs.
    private SimpleBindingImpl(View view, Object[] bindings) {
        super(null, view, 0
            );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {

                return true;
            }
        }
        return false;
    }
}
