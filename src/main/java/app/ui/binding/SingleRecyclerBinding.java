/*
 * Binds a layout of a root ConstraintLayout and one RecyclerView. Two slots are collected, slot 1
 * becomes the base class's recyclerView, and slot 0's tag is cleared. Construction and
 * invalidateAll both set pendingFlags to 1 and request a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.example.compass.R;

public final class SingleRecyclerBinding extends RecyclerBindingBase2 {
    public long pendingFlags = -1L;
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public SingleRecyclerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, viewIdIndex));
    }

    private SingleRecyclerBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    static {
        // R.id.allDuaList fills slot 1; slot 0 has no entry in viewIdIndex.
        viewIdIndex.put(R.id.allDuaList, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }
}
