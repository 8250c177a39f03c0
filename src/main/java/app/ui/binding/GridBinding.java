/*
 * Binds a layout with a ComposeView and a GridView under a ConstraintLayout root. The constructor
 * maps three slots, clears the root's tag, registers itself on the root view and requests a
 * rebind. executeBindings only resets the dirty flag.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GridBinding extends SimpleBindingBase {
    public static final SparseIntArray sViewIdToIndex;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewIdToIndex = sparseArray;
        // These are raw resource ids. Slot 1 is cast to a ComposeView and slot 2 to a GridView, so
        // the layout must put those types at these ids or the casts throw.
        sparseArray.put(2131362262, 1);
        sparseArray.put(2131362491, 2);
    }

    public GridBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, sViewIdToIndex));
    }

    private GridBinding(View view, Object[] bindings) {
        super(view, 0, null);
        ComposeView composeView = (ComposeView) bindings[1];
        GridView gridView = (GridView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 0x1l;
        }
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
