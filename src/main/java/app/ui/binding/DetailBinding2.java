/*
 * Binds a layout of twenty views. The public constructor lets mapBindings fill twenty slots, with
 * viewIdIndex placing nineteen IDs in slots 1 to 19, and passes fourteen of them to
 * DetailBindingBase. The remaining slots are only cast, and the root's tag is cleared.
 * Construction then sets pendingFlags to 1 and requests a rebind, and the executeBindings pass
 * only resets the flag to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.example.compass.R;

public final class DetailBinding2 extends DetailBindingBase {

    public long pendingFlags = -1L;
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slot numbers here decide which field gets each view. R.id.ayatPreviousButton is put at
        // slot 10, so its view arrives in bindings[10] and the constructor passes it as the
        // argument stored in imageP.
        viewIdIndex.put(R.id.hajjScreenConstraintLayout1, 1);
        viewIdIndex.put(R.id.ayatHeaderLayout, 2);
        viewIdIndex.put(R.id.readerTranslationText, 3);
        viewIdIndex.put(R.id.ayatScroll, 4);
        viewIdIndex.put(R.id.ayatArabicText, 5);
        viewIdIndex.put(R.id.ayatUrduText, 6);
        viewIdIndex.put(R.id.ayatDivider, 7);
        viewIdIndex.put(R.id.ayatTextLayout, 8);
        viewIdIndex.put(R.id.readerShareButton, 9);
        viewIdIndex.put(R.id.ayatPreviousButton, 10);
        viewIdIndex.put(R.id.readerCopyButton, 11);
        viewIdIndex.put(R.id.ayatNextButton, 12);
        viewIdIndex.put(R.id.ayatPlayButton, 13);
        viewIdIndex.put(R.id.nativeAdCompose, 14);
        viewIdIndex.put(R.id.ayatList, 15);
        viewIdIndex.put(R.id.ayatReferenceText, 16);
        viewIdIndex.put(R.id.ayatTitleText, 17);
        viewIdIndex.put(R.id.ayatCountText, 18);
        viewIdIndex.put(R.id.bannerCompose, 19);
    }

    public DetailBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(view, 20, viewIdIndex));
    }

    private DetailBinding2(View view, Object[] bindings) {
        // Each cast throws ClassCastException if the inflated view for that slot has another type;
        // a null slot is cast without error.
        super(view, (ComposeView) bindings[1], (ImageView) bindings[10], (TextView) bindings[5], (TextView) bindings[6], (ComposeView) bindings[19], (ImageView) bindings[9], (TextView) bindings[16], (ImageView) bindings[12], (View) bindings[7], (RecyclerView) bindings[15], (TextView) bindings[3], (ImageView) bindings[13], (ImageView) bindings[11], (TextView) bindings[18]);
        // Type checks for the bound views that have no field
        ScrollView scrollView = (ScrollView) bindings[4];
        LinearLayout linearLayout = (LinearLayout) bindings[8];
        TextView textView = (TextView) bindings[17];
        ComposeView composeView = (ComposeView) bindings[14];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Nothing else is bound, so a rebind only clears the flag set by the constructor or by
            // invalidateAll.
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
