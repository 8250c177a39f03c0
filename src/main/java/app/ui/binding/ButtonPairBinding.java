/*
 * Binds a laid-out view tree: the public constructor gathers four views into slots and passes
 * slots 2, 1 and 0 to LessonHeaderContent, then marks bindings as pending and requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ButtonPairBinding extends LessonHeaderContent {

    public long pendingFlags = -1L;
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public ButtonPairBinding(View view) {
        // viewIdIndex places the three registered IDs in slots 1 to 3 of the four-slot array; slot
        // 0 has no entry.
        this(view, ViewDataBinding.mapBindings(view, 4, viewIdIndex));
    }

    private ButtonPairBinding(View view, Object[] bindings) {
        super(view, (Button) bindings[2], (Button) bindings[1], (ConstraintLayout) bindings[0]);
        // Type check for the bound view that has no field
        Button button = (Button) bindings[3];
        buttonBar.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Replaces the initial -1, so hasPendingBindings reports true until invalidateAll sets
            // the flags to 0.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    static {
        viewIdIndex.put(2131362183, 1);
        viewIdIndex.put(2131362182, 2);
        viewIdIndex.put(2131362171, 3);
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
