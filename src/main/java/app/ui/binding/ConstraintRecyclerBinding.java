/*
 * Binds a layout whose root ConstraintLayout and one RecyclerView are collected into two slots.
 * Neither view is kept in a field, and the RecyclerView is only type-checked. Construction marks
 * bindings as pending and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class ConstraintRecyclerBinding extends SimpleBindingBase {
    public long pendingFlags = -1L;
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public ConstraintRecyclerBinding(View view) {
        // Slot 1 comes from the single ID registered in viewIdIndex; slot 0 has no entry.
        this(view, ViewDataBinding.mapBindings(view, 2, viewIdIndex));
    }

    private ConstraintRecyclerBinding(View view, Object[] bindings) {
        // Passes 0 and null, the same values the other binding bases give ViewDataBinding.
        super(view, 0, null);
        // Type check for the bound view that has no field
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Moves the flag from its initial -1 to 1, so hasPendingBindings stays true until
            // invalidateAll sets it to 0.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdIndex.put(2131361972, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }
}
