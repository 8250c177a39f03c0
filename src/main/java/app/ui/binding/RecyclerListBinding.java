package app.ui.binding;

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
        // One mapped id at slot 1. Slot 0 is the root and is read directly. The count 2 passed to
        // V() covers slots 0 and 1.
        sparseArray.put(2131362485, 1);
    }

    public RecyclerListBinding(View view) {
        Object[] bindings = b2.e_2.V(view, 2, sViewIdToIndex);
        super(view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        X(view);
        synchronized (this) {
            // Set to 1 so T() returns true until S() clears it.
            mDirtyFlags = 0x1l;
        }
        W();
    }

    @Override
    public final boolean T() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
