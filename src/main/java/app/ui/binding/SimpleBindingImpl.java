package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.e_2;

/**
 * Extends e_2 directly and exposes no view fields. Only the root is read.
 */
public final class SimpleBindingImpl extends e_2 {
    public long mDirtyFlags;
    public SimpleBindingImpl(View view) {
        // One slot and no id map, so only index 0 is filled and cast below.
        this(view, e_2.V(view, 1, null));
    }

    // Receives the views collected from the layout before the super constructor runs.
    private SimpleBindingImpl(View view, Object[] bindings) {
        super(view, 0, null
            );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        X(view);
        synchronized(this) {
                // Leaves bit 0 set, so T returns true until S runs.
                mDirtyFlags = 0x1L;
        }
        W();
    }

    @Override
    public final void S() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean T() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {

                return true;
            }
        }
        return false;
    }
}
