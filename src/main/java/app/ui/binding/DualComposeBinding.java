/*
 * Binds two ComposeViews and a ConstraintLayout root whose views come ready-made from the caller.
 * Unlike the other bindings here, its constructor does not map the view tree, set a root tag or
 * request a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.compass.R;

public final class DualComposeBinding extends DualComposeBindingBase {
    public static final SparseIntArray sViewIdToIndex;
    /**
     * There is no initializer, so this starts at 0 and hasPendingBindings reports false until
     * something sets it.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewIdToIndex = sparseArray;
        sparseArray.put(R.id.kalmasContentCompose, 1);
        sparseArray.put(R.id.bannerCompose, 2);
    }

    public DualComposeBinding(View view, ComposeView firstComposeView, ComposeView secondComposeView,
            ConstraintLayout rootLayout) {
        super(view, firstComposeView, secondComposeView, rootLayout);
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
