/*
 * Binds a large screen layout. The constructor maps 85 slots from the view tree, casts most of
 * them to their widget types and passes them to DetailBinding. Along the way it binds a nested
 * ProfileHeaderBinding and a SimpleRowBinding for two included layouts. It then clears the tags on
 * three containers, registers itself on the root view, marks itself dirty and requests a rebind.
 * executeBindings only resets the dirty flag, so nothing is written to the views.
 * bindIncludedLayout requires the included row to have all seven required children before it is
 * bound.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.example.compass.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class ScreenBinding extends DetailBinding {
    /**
     * Maps 82 view ids to slots 3 through 84; slots 0 to 2 are filled by mapBindings without this
     * table.
     */
    public static final SparseIntArray sViewIdToIndex;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewIdToIndex = sparseArray;
        // Some entries use raw resource ids and others use R.id names; both are plain ints and are
        // mapped the same way.
        sparseArray.put(2131362964, 3);
        sparseArray.put(R.id.bottom_nav, 4);
        sparseArray.put(R.id.viewMoreBtn, 5);
        sparseArray.put(2131362064, 6);
        sparseArray.put(R.id.homeTitle, 7);
        sparseArray.put(R.id.homeShortcutNames, 8);
        sparseArray.put(R.id.homeSettingsButton, 9);
        sparseArray.put(2131362965, 10);
        sparseArray.put(2131363012, 11);
        sparseArray.put(R.id.homeCityProgress, 12);
        sparseArray.put(R.id.homeCheckInButton, 13);
        sparseArray.put(2131362191, 14);
        sparseArray.put(2131364008, 15);
        sparseArray.put(R.id.homeAyatText, 16);
        sparseArray.put(R.id.homeAyatReference, 17);
        sparseArray.put(R.id.tvCountdownTitle, 18);
        sparseArray.put(R.id.homeShortcutAyat, 19);
        sparseArray.put(R.id.homeShortcutTasbih, 20);
        sparseArray.put(2131361979, 21);
        sparseArray.put(R.id.homeShortcutHistoric, 22);
        sparseArray.put(2131362375, 23);
        sparseArray.put(2131362374, 24);
        sparseArray.put(2131363401, 25);
        sparseArray.put(R.id.homeQiblaNeedle, 26);
        sparseArray.put(R.id.hajjCompleteConstraintLayout2, 27);
        sparseArray.put(R.id.homeDuaPurpose, 28);
        sparseArray.put(2131362655, 29);
        sparseArray.put(R.id.splashGuideline, 30);
        sparseArray.put(2131362559, 31);
        sparseArray.put(R.id.homeCompassDial, 32);
        sparseArray.put(R.id.homeScroll, 33);
        sparseArray.put(2131362231, 34);
        sparseArray.put(2131363512, 35);
        sparseArray.put(2131362560, 36);
        sparseArray.put(2131364007, 37);
        sparseArray.put(R.id.homeDuaText, 38);
        sparseArray.put(R.id.homeNextPrayerTitle, 39);
        sparseArray.put(R.id.homeShortcutWishes, 40);
        sparseArray.put(R.id.homeShortcutCompass, 41);
        sparseArray.put(R.id.homeShortcutPrayerTimes, 42);
        sparseArray.put(R.id.homeAyatCard, 43);
        sparseArray.put(2131362674, 44);
        sparseArray.put(2131362473, 45);
        sparseArray.put(2131362221, 46);
        sparseArray.put(R.id.daysTv, 47);
        sparseArray.put(R.id.homeDuaCard, 48);
        sparseArray.put(2131363564, 49);
        sparseArray.put(R.id.homeShortcutDuas, 50);
        sparseArray.put(R.id.homeCountdownPanel, 51);
        sparseArray.put(2131362345, 52);
        sparseArray.put(R.id.homeShortcutRecipes, 53);
        sparseArray.put(R.id.d1, 54);
        sparseArray.put(R.id.hoursTv, 55);
        sparseArray.put(R.id.homeShortcutQibla, 56);
        sparseArray.put(R.id.d2, 57);
        sparseArray.put(R.id.minutesTv, 58);
        sparseArray.put(2131363288, 59);
        sparseArray.put(R.id.d3, 60);
        sparseArray.put(R.id.secondsTv, 61);
        sparseArray.put(R.id.homeNextPrayerTime, 62);
        sparseArray.put(2131363565, 63);
        sparseArray.put(2131363573, 64);
        sparseArray.put(R.id.homeShortcuts, 65);
        sparseArray.put(R.id.homeShortcutPremium, 66);
        sparseArray.put(2131362945, 67);
        sparseArray.put(2131363457, 68);
        sparseArray.put(R.id.homeCityText, 69);
        sparseArray.put(2131363035, 70);
        sparseArray.put(R.id.hajjScreenShapeableImageView3, 71);
        sparseArray.put(2131363038, 72);
        sparseArray.put(2131363040, 73);
        sparseArray.put(2131363039, 74);
        sparseArray.put(2131363269, 75);
        sparseArray.put(2131363270, 76);
        sparseArray.put(2131363271, 77);
        sparseArray.put(2131363273, 78);
        sparseArray.put(2131363272, 79);
        sparseArray.put(R.id.homeShortcutMakkahLive, 80);
        sparseArray.put(R.id.homeShortcutMadinahLive, 81);
        sparseArray.put(2131362915, 82);
        sparseArray.put(2131362471, 83);
        sparseArray.put(R.id.bannerCompose, 84);
    }

    public ScreenBinding(View view) {
        // 85 is one past the highest slot, 84, used in sViewIdToIndex.
        this(view, ViewDataBinding.mapBindings(view, 85, sViewIdToIndex));
    }

    private ScreenBinding(View view, Object[] bindings) {
        // The argument order must match DetailBinding's constructor parameter by parameter. The
        // slot numbers are not in order (slot 7 comes first and slot 40 second), so a new view
        // needs its slot placed at its parameter's position. Slot 4 is bound as a
        // ProfileHeaderBinding only when present and is otherwise null. Slot 3 goes through
        // bindIncludedLayout, which can throw.
        super(view, (TextView) bindings[7], (TextView) bindings[40], (ShapeableImageView) bindings[6], (ComposeView) bindings[84], bindings[4] != null ? ProfileHeaderBinding.bind((View) bindings[4]) : null, (LinearLayout) bindings[2], (View) bindings[46],
                (ComposeView) bindings[34], (ConstraintLayout) bindings[0], (TextView) bindings[54], (TextView) bindings[57], (TextView) bindings[60], (LinearLayout) bindings[52],
                (TextView) bindings[53], (TextView) bindings[28], (ImageView) bindings[24], (TextView) bindings[38], (TextView) bindings[16], (ComposeView) bindings[83], (FrameLayout) bindings[31], (TextView) bindings[17],
                (TextView) bindings[56], (ImageView) bindings[29], (TextView) bindings[80], (ComposeView) bindings[82], (ImageView) bindings[32],
                bindIncludedLayout(bindings[3]), (ProgressBar) bindings[12], (ConstraintLayout) bindings[70], (TextView) bindings[73], (ConstraintLayout) bindings[75], (TextView) bindings[78],
                (TextView) bindings[59], (TextView) bindings[42], (TextView) bindings[41], (ImageView) bindings[26], (NestedScrollView) bindings[33], (TextView) bindings[20], (TextView) bindings[19],
                (ImageView) bindings[25], (ComposeView) bindings[68], (TextView) bindings[13], (ComposeView) bindings[35], (TextView) bindings[8], (ImageView) bindings[27], (ShapeableImageView) bindings[49],
                (ConstraintLayout) bindings[43], (ConstraintLayout) bindings[48], (LinearLayout) bindings[65], (LinearLayout) bindings[51], (TextView) bindings[50],
                (LinearLayout) bindings[64], (TextView) bindings[62], (ImageButton) bindings[9], (TextView) bindings[39],
                (TextView) bindings[69], (TextView) bindings[66], (View) bindings[37], (View) bindings[15],
                (TextView) bindings[81], (TextView) bindings[22]);
        // contentLayout and infoContainer were set by the super call; their tags and the tag of
        // slot 1 are cleared once mapping is done.
        contentLayout.setTag(null);
        infoContainer.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        synchronized (this) {
            // Replaces the -1 from the field initializer, which runs after super returns; the 1
            // keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    /** Binds the included layout; every required child must be present. A missing root gives null. */
    private static SimpleRowBinding bindIncludedLayout(Object includedRoot) {
        // Assigned on exactly two paths: the successful bind just before the break, or null when
        // there is no included root.
        SimpleRowBinding includedLayout;
        // Binds the included layout; every required child must be present
        bindIncluded: {
            // A non-null root either breaks out with a binding or falls through to the throw
            // below; it never reaches the null assignment.
            if (includedRoot != null) {
                // The included root only needs to be a View here; the successful path later casts
                // it to ConstraintLayout.
                View includedView = (View) includedRoot;
                // missingId always holds the id checked next, so the exception names the first
                // child found null. For example, if the first four children resolve and R.id.hajjScreenTextView2
                // does not, the message names R.id.hajjScreenTextView2.
                int missingId = R.id.hajjScreenShapeableImageView1;
                // Each lookup only tests for presence; the found views are discarded, except
                // labelView, which SimpleRowBinding receives.
                if ((ShapeableImageView) ViewBindings.findChildViewById(includedView, R.id.hajjScreenShapeableImageView1) != null) {
                    missingId = R.id.hajjScreenTextView1;
                    if ((TextView) ViewBindings.findChildViewById(includedView, R.id.hajjScreenTextView1) != null) {
                        missingId = 2131362493;
                        if ((TextView) ViewBindings.findChildViewById(includedView, 2131362493) != null) {
                            missingId = R.id.hajjScreenGuideline1;
                            if ((Guideline) ViewBindings.findChildViewById(includedView, R.id.hajjScreenGuideline1) != null) {
                                missingId = R.id.hajjScreenTextView2;
                                if ((TextView) ViewBindings.findChildViewById(includedView, R.id.hajjScreenTextView2) != null) {
                                    // From here missingId is set after a failed check rather than
                                    // before the next one. For example, if the label lookup fails,
                                    // missingId moves from R.id.hajjScreenTextView2 to 2131362601
                                    // before the throw.
                                    TextView labelView = (TextView) ViewBindings.findChildViewById(includedView, 2131362601);
                                    if (labelView != null) {
                                        if ((TextView) ViewBindings.findChildViewById(includedView, 2131363527) != null) {
                                            // Only the root and labelView are handed to
                                            // SimpleRowBinding; the root cast throws
                                            // ClassCastException if the included layout's root is
                                            // not a ConstraintLayout.
                                            includedLayout = new SimpleRowBinding((ConstraintLayout) includedView, labelView, 1);
                                            // Leaves the labeled block, skipping both the throw
                                            // and the null assignment.
                                            break bindIncluded;
                                        }
                                        // Reached when labelView exists but the last required
                                        // child does not.
                                        missingId = 2131363527;
                                    } else {
                                        missingId = 2131362601;
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName yields a package:type/entry string, so the message names the
                // exact missing child.
                String resourceName = includedView.getResources().getResourceName(missingId);
                // Any missing child aborts the whole ScreenBinding construction, since this runs
                // inside the constructor's argument list.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Only reached when includedRoot is null, so a layout without the include binds with a
            // null SimpleRowBinding instead of failing.
            includedLayout = null;
        }
        return includedLayout;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, since nothing else here sets the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag without touching any view, so the views keep whatever the layout
            // inflated.
            mDirtyFlags = 0L;
        }
    }

}
