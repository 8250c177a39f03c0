/*
 * Holds a card layout's views through CardBinding, which receives every view straight from the
 * constructor, and tracks with pendingFlags whether a rebind is pending. invalidateAll raises the
 * flag and schedules a rebind, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.compass.R;

public final class ComposeLayoutBinding extends CardBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at 0 because it has no initializer, so hasPendingBindings returns false until
     * invalidateAll runs.
     */
    public long pendingFlags;

    static {
        // Registers eleven view IDs against slots 1 to 11; no ID takes slot 0.
        viewIdIndex.put(R.id.splashRamadanImage, 1);
        viewIdIndex.put(R.id.imageView_7a4, 2);
        viewIdIndex.put(R.id.textView_608, 3);
        viewIdIndex.put(R.id.linearLayout_6d2, 4);
        viewIdIndex.put(R.id.textView_7fb, 5);
        viewIdIndex.put(R.id.textView_a7, 6);
        viewIdIndex.put(R.id.splashGuideline, 7);
        viewIdIndex.put(R.id.lottieAnimationView_6d3, 8);
        viewIdIndex.put(R.id.textView_7b2, 9);
        viewIdIndex.put(R.id.splashTitle, 10);
        viewIdIndex.put(R.id.bannerCompose, 11);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that hasPendingBindings reads with.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    public ComposeLayoutBinding(View view, TextView textView, ImageView imageView, ComposeView composeView, ConstraintLayout constraintLayout, TextView textView2, ImageView imageView2) {
        super(view, textView, imageView, composeView, constraintLayout, textView2, imageView2);
    }
}
