/*
 * Has the same shape as RecyclerBinding but is keyed to a different resource id. Two slots are
 * mapped and the RecyclerView in slot 1 goes to RecyclerListBindingBase. A rebind is then
 * requested, and it only clears mDirtyFlags.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends RecyclerListBindingBase {
    public static final SparseIntArray sViewIdToIndex;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewIdToIndex = sparseArray;
        sparseArray.put(2131362485, 1);
    }

    public RecyclerListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 2, sViewIdToIndex));
    }

    private RecyclerListBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 0x1l;
        }
        // The flag is set to 1 before this call, so hasPendingBindings returns true until
        // executeBindings runs and returns false afterwards.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
