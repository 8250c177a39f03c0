/*
 * Binds a tabbed screen layout. The public constructor collects eighteen slots, passes twelve
 * values to TabsBindingBase and only type-checks six more. The view in slot 2 is bound again
 * through ProfileHeaderBinding.bind, which gives a nested binding, or null when that slot is
 * empty. Construction and invalidateAll set pendingFlags to 1 and request a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.example.compass.R;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public final class TabsBinding extends TabsBindingBase {

    public long pendingFlags = -1L;
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 2 to 17 come from these IDs. Slots 0 and 1 have no entry here, and the constructor
        // passes slot 1 on as linearQ and slot 0 as relativeT.
        viewIdIndex.put(R.id.bottom_nav, 2);
        viewIdIndex.put(2131363917, 3);
        viewIdIndex.put(2131363033, 4);
        viewIdIndex.put(2131363949, 5);
        viewIdIndex.put(2131362466, 6);
        viewIdIndex.put(2131362281, 7);
        viewIdIndex.put(2131362632, 8);
        viewIdIndex.put(2131362630, 9);
        viewIdIndex.put(R.id.viewMoreBtn, 10);
        viewIdIndex.put(R.id.topBar, 11);
        viewIdIndex.put(2131362192, 12);
        viewIdIndex.put(2131363800, 13);
        viewIdIndex.put(2131363458, 14);
        viewIdIndex.put(2131363377, 15);
        viewIdIndex.put(2131362484, 16);
        viewIdIndex.put(R.id.bannerCompose, 17);
    }

    public TabsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 18, viewIdIndex));
    }

    private TabsBinding(View view, Object[] bindings) {
        // bind throws when a lookup fails, so a slot-2 view that lacks any required nav ID stops
        // construction; when slot 2 is null, headerBinding is null.
        super(view, (ComposeView) bindings[17], bindings[2] != null ? ProfileHeaderBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[1], (ComposeView) bindings[12], (ComposeView) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[6], (ImageButton) bindings[9], (ImageButton) bindings[8], (ViewPager2) bindings[14], (TabLayout) bindings[13], (TextView) bindings[5]);
        // Type checks for the bound views that have no field
        TextView textView = (TextView) bindings[16];
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        // R.id.viewMoreBtn sits at slot 10 and must inflate as a ConstraintLayout, or this cast
        // throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[10];
        LinearLayout linearLayout2 = (LinearLayout) bindings[15];
        LinearLayout linearLayout3 = (LinearLayout) bindings[11];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[3];
        // linearQ and relativeT hold slots 1 and 0, so these lines clear the tags on the two views
        // that viewIdIndex does not place.
        linearQ.setTag(null);
        relativeT.setTag(null);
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }
}
