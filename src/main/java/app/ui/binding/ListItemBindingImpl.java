/*
 * Builds a ListItemBinding by collecting views from an inflated layout, then runs one binding pass
 * that only clears its dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class ListItemBindingImpl extends ListItemBinding {

    // View ids mapped to their index in the bindings array.
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        // Maps one raw layout id to slot 1 of the bindings array, which the constructor casts to
        // the RecyclerView.
        viewIdIndex.put(2131362052, 1);
    }
    public long mDirtyFlags;
    public ListItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, viewIdIndex));
    }

    // Receives the views collected from the layout before the super constructor runs.
    private ListItemBindingImpl(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]
            );
        // The flags go to all bits set, then to 1 under the lock, so hasPendingBindings reports
        // true until the executeBindings pass scheduled by requestRebind clears them to 0.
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
