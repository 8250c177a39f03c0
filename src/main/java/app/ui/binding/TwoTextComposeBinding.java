/*
 * Binds a ConstraintLayout root with four TextViews, an ImageView and a ComposeView. Seven slots
 * are mapped and slots 4 to 6 go to TwoTextComposeBindingBase. The constructor then registers
 * itself on the root, marks itself dirty and requests a rebind. executeBindings only clears
 * mDirtyFlags, so no values are set on any view.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.compass.R;

public final class TwoTextComposeBinding extends TwoTextComposeBindingBase {
    public static final SparseIntArray sViewIdToIndex;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewIdToIndex = sparseArray;
        // Slots 1 to 6. Slot 0 is the root. The count 7 passed to V() is one past slot 6.
        // R.id.nativeAdCompose maps to the ComposeView here, as in TextListBinding.
        sparseArray.put(R.id.textView_82b, 1);
        sparseArray.put(R.id.textView_7c6, 2);
        sparseArray.put(R.id.imageView_36f, 3);
        sparseArray.put(R.id.textView_b8, 4);
        sparseArray.put(R.id.textView_236, 5);
        sparseArray.put(R.id.nativeAdCompose, 6);
    }

    public TwoTextComposeBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 7, sViewIdToIndex));
    }

    private TwoTextComposeBinding(View view, Object[] bindings) {
        // Slot 4 becomes firstTextView and slot 5 secondTextView, so the order here, not the id
        // order in the table, decides which text is which.
        super(view, (TextView) bindings[4], (TextView) bindings[5], (ComposeView) bindings[6]);
        ImageView iconView = (ImageView) bindings[3];
        TextView thirdTextView = (TextView) bindings[2];
        TextView fourthTextView = (TextView) bindings[1];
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
