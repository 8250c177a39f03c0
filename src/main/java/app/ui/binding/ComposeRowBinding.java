/*
 * Binds a row layout holding a ComposeView, an optional profile header and a LinearLayout. The
 * constructor maps the view tree into slots and passes three of them to ComposeRowBindingBase. It
 * then marks itself dirty and requests a rebind. executeBindings only clears the dirty flag, so no
 * data flows into the views.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.compass.R;

public final class ComposeRowBinding extends ComposeRowBindingBase {
    public static final SparseIntArray sViewIdToIndex;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewIdToIndex = sparseArray;
        sparseArray.put(R.id.bottom_nav, 2);
        sparseArray.put(R.id.bannerCompose, 3);
    }

    public ComposeRowBinding(View view) {
        // Four slots: 0 is the root, 1 is the row layout, and 2 and 3 come from the ids in
        // sViewIdToIndex.
        this(view, ViewDataBinding.mapBindings(view, 4, sViewIdToIndex));
    }

    private ComposeRowBinding(View view, Object[] bindings) {
        // If bottom_nav is absent, slot 2 is null and composeHost stays null instead of being
        // bound.
        super(view, (ComposeView) bindings[3], bindings[2] != null ? ProfileHeaderBinding.bind((View) bindings[2]) : null,
                (LinearLayout) bindings[1]);
        rowLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Setting 1 makes hasPendingBindings return true until the requested rebind runs
            // executeBindings.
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
