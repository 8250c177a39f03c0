/*
 * Binds a ConstraintLayout root holding a title TextView, a RecyclerView and a ComposeView. The
 * constructor maps five slots, passes slots 2 to 4 to TextListBindingBase, registers itself on the
 * root and requests a rebind. executeBindings then just clears mDirtyFlags.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.compass.R;

public final class TextListBinding extends TextListBindingBase {
    public static final SparseIntArray sViewIdToIndex;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewIdToIndex = sparseArray;
        // Slots 1 to 4. Slot 0 is the root. The count 5 passed to V() is one past slot 4.
        // R.id.nativeAdCompose is the ComposeView slot here and also in TwoTextComposeBinding.
        sparseArray.put(R.id.constraintLayout_842, 1);
        sparseArray.put(R.id.textView_262, 2);
        sparseArray.put(R.id.recyclerView_48a, 3);
        sparseArray.put(R.id.nativeAdCompose, 4);
    }

    public TextListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 5, sViewIdToIndex));
    }

    private TextListBinding(View view, Object[] bindings) {
        // The casts assume the view types match: slot 2 a TextView, slot 3 a RecyclerView and slot
        // 4 a ComposeView; a missing id passes null.
        super(view, (TextView) bindings[2], (RecyclerView) bindings[3], (ComposeView) bindings[4]);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The field is -1 once super returns; the constructor lowers it to 1 so that one
            // rebind is pending.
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
