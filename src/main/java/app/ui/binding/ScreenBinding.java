package app.ui.binding;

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

import com.google.android.material.imageview.ShapeableImageView;

import app.util3.u0_2;

/**
 * Binds one screen layout's views to DetailBinding's fields. Each cast below throws
 * ClassCastException if the view in that slot has another type. An empty slot casts to null.
 */
public final class ScreenBinding extends DetailBinding {
    /**
     * Maps view ids to slots in the array returned by V(). Slots run from 3 to 84. Slots 0 to 2
     * have no entry here and are read directly below.
     */
    public static final SparseIntArray sViewIdToIndex;
    /**
     * -1 sets every bit. The constructor narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewIdToIndex = sparseArray;
        sparseArray.put(2131362964, 3);
        sparseArray.put(2131362139, 4);
        sparseArray.put(2131363302, 5);
        sparseArray.put(2131362064, 6);
        sparseArray.put(2131361989, 7);
        sparseArray.put(2131363521, 8);
        sparseArray.put(2131363677, 9);
        sparseArray.put(2131362965, 10);
        sparseArray.put(2131363012, 11);
        sparseArray.put(2131363013, 12);
        sparseArray.put(2131363482, 13);
        sparseArray.put(2131362191, 14);
        sparseArray.put(2131364008, 15);
        sparseArray.put(2131362468, 16);
        sparseArray.put(2131362631, 17);
        sparseArray.put(2131363387, 18);
        sparseArray.put(2131363388, 19);
        sparseArray.put(2131363386, 20);
        sparseArray.put(2131361979, 21);
        sparseArray.put(2131364014, 22);
        sparseArray.put(2131362375, 23);
        sparseArray.put(2131362374, 24);
        sparseArray.put(2131363401, 25);
        sparseArray.put(2131363374, 26);
        sparseArray.put(2131363545, 27);
        sparseArray.put(2131362355, 28);
        sparseArray.put(2131362655, 29);
        sparseArray.put(2131362218, 30);
        sparseArray.put(2131362559, 31);
        sparseArray.put(2131362935, 32);
        sparseArray.put(2131363376, 33);
        sparseArray.put(2131362231, 34);
        sparseArray.put(2131363512, 35);
        sparseArray.put(2131362560, 36);
        sparseArray.put(2131364007, 37);
        sparseArray.put(2131362426, 38);
        sparseArray.put(2131363828, 39);
        sparseArray.put(2131362041, 40);
        sparseArray.put(2131363338, 41);
        sparseArray.put(2131363297, 42);
        sparseArray.put(2131363566, 43);
        sparseArray.put(2131362674, 44);
        sparseArray.put(2131362473, 45);
        sparseArray.put(2131362221, 46);
        sparseArray.put(2131362341, 47);
        sparseArray.put(2131363567, 48);
        sparseArray.put(2131363564, 49);
        sparseArray.put(2131363572, 50);
        sparseArray.put(2131363571, 51);
        sparseArray.put(2131362345, 52);
        sparseArray.put(2131362346, 53);
        sparseArray.put(2131362332, 54);
        sparseArray.put(2131362646, 55);
        sparseArray.put(2131362647, 56);
        sparseArray.put(2131362333, 57);
        sparseArray.put(2131363287, 58);
        sparseArray.put(2131363288, 59);
        sparseArray.put(2131362334, 60);
        sparseArray.put(2131363665, 61);
        sparseArray.put(2131363666, 62);
        sparseArray.put(2131363565, 63);
        sparseArray.put(2131363573, 64);
        sparseArray.put(2131363568, 65);
        sparseArray.put(2131363952, 66);
        sparseArray.put(2131362945, 67);
        sparseArray.put(2131363457, 68);
        sparseArray.put(2131363950, 69);
        sparseArray.put(2131363035, 70);
        sparseArray.put(2131363037, 71);
        sparseArray.put(2131363038, 72);
        sparseArray.put(2131363040, 73);
        sparseArray.put(2131363039, 74);
        sparseArray.put(2131363269, 75);
        sparseArray.put(2131363270, 76);
        sparseArray.put(2131363271, 77);
        sparseArray.put(2131363273, 78);
        sparseArray.put(2131363272, 79);
        sparseArray.put(2131362914, 80);
        sparseArray.put(2131364010, 81);
        sparseArray.put(2131362915, 82);
        sparseArray.put(2131362471, 83);
        sparseArray.put(2131362066, 84);
    }

    public ScreenBinding(View view) {
        // 85 is one past the highest mapped slot, 84. A new entry at slot 85 needs this count
        // raised to 86.
        Object[] bindings = b2.e_2.V(view, 85, sViewIdToIndex);
        TextView textView21 = (TextView) bindings[21];
        TextView textView7 = (TextView) bindings[7];
        TextView textView40 = (TextView) bindings[40];
        ShapeableImageView imageView6 = (ShapeableImageView) bindings[6];
        ComposeView composeView84 = (ComposeView) bindings[84];
        Object profileHeaderRoot = bindings[4];
        // The header is bound only when slot 4 holds a view. Otherwise the field is null.
        ProfileHeaderBinding profileHeader = profileHeaderRoot != null ? ProfileHeaderBinding.bind((View) profileHeaderRoot) : null;
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        RelativeLayout relativeLayout14 = (RelativeLayout) bindings[14];
        Guideline guideline30 = (Guideline) bindings[30];
        View boundView46 = (View) bindings[46];
        ComposeView composeView34 = (ComposeView) bindings[34];
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        TextView textView54 = (TextView) bindings[54];
        TextView textView57 = (TextView) bindings[57];
        TextView textView60 = (TextView) bindings[60];
        TextView textView47 = (TextView) bindings[47];
        LinearLayout linearLayout52 = (LinearLayout) bindings[52];
        TextView textView53 = (TextView) bindings[53];
        TextView textView28 = (TextView) bindings[28];
        ImageView imageView24 = (ImageView) bindings[24];
        RelativeLayout relativeLayout23 = (RelativeLayout) bindings[23];
        TextView textView38 = (TextView) bindings[38];
        TextView textView16 = (TextView) bindings[16];
        ComposeView composeView83 = (ComposeView) bindings[83];
        TextView textView45 = (TextView) bindings[45];
        FrameLayout frameLayout31 = (FrameLayout) bindings[31];
        LinearLayout linearLayout36 = (LinearLayout) bindings[36];
        TextView textView17 = (TextView) bindings[17];
        LinearLayout linearLayout55 = (LinearLayout) bindings[55];
        TextView textView56 = (TextView) bindings[56];
        ImageView imageView29 = (ImageView) bindings[29];
        ConstraintLayout constraintLayout44 = (ConstraintLayout) bindings[44];
        TextView textView80 = (TextView) bindings[80];
        ComposeView composeView82 = (ComposeView) bindings[82];
        ImageView imageView32 = (ImageView) bindings[32];
        TextView textView67 = (TextView) bindings[67];
        Object includedRoot = bindings[3];
        IncludedLayoutBinding includedLayout;
        // Binds the included layout; every required child must be present
        bindIncluded: {
            if (includedRoot != null) {
                View includedView = (View) includedRoot;
                // missingId always holds the id checked next, so the exception names the first
                // child found null. For example, if the first four children resolve and 2131362586
                // does not, the message names 2131362586.
                int missingId = 2131361804;
                if ((ShapeableImageView) u0_2.r(2131361804, includedView) != null) {
                    missingId = 2131361805;
                    if ((TextView) u0_2.r(2131361805, includedView) != null) {
                        missingId = 2131362493;
                        if ((TextView) u0_2.r(2131362493, includedView) != null) {
                            missingId = 2131362580;
                            if ((Guideline) u0_2.r(2131362580, includedView) != null) {
                                missingId = 2131362586;
                                if ((TextView) u0_2.r(2131362586, includedView) != null) {
                                    // Only this child and the root are kept. The other children
                                    // are only checked for presence.
                                    TextView labelView = (TextView) u0_2.r(2131362601, includedView);
                                    if (labelView != null) {
                                        if ((TextView) u0_2.r(2131363527, includedView) != null) {
                                            // Throws ClassCastException if the included root is
                                            // not a ConstraintLayout.
                                            includedLayout = new IncludedLayoutBinding((ConstraintLayout) includedView, labelView, 1);
                                            break bindIncluded;
                                        }
                                        // Reached only when the last child is null. It is set
                                        // after the check because the success path leaves the
                                        // block first.
                                        missingId = 2131363527;
                                    } else {
                                        missingId = 2131362601;
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName throws Resources.NotFoundException for an id unknown to these
                // resources, and that exception replaces the NullPointerException.
                String resourceName = includedView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // A missing included root is allowed and leaves the field null. Only a present root
            // with a missing child throws.
            includedLayout = null;
        }
        LinearLayout linearLayout10 = (LinearLayout) bindings[10];
        ImageView imageView11 = (ImageView) bindings[11];
        ProgressBar progressBar12 = (ProgressBar) bindings[12];
        ConstraintLayout constraintLayout70 = (ConstraintLayout) bindings[70];
        ShapeableImageView imageView71 = (ShapeableImageView) bindings[71];
        ImageView imageView72 = (ImageView) bindings[72];
        ShapeableImageView imageView74 = (ShapeableImageView) bindings[74];
        TextView textView73 = (TextView) bindings[73];
        ConstraintLayout constraintLayout75 = (ConstraintLayout) bindings[75];
        ShapeableImageView imageView76 = (ShapeableImageView) bindings[76];
        ImageView imageView77 = (ImageView) bindings[77];
        ShapeableImageView imageView79 = (ShapeableImageView) bindings[79];
        TextView textView78 = (TextView) bindings[78];
        LinearLayout linearLayout58 = (LinearLayout) bindings[58];
        TextView textView59 = (TextView) bindings[59];
        TextView textView42 = (TextView) bindings[42];
        MotionLayout motionLayout5 = (MotionLayout) bindings[5];
        TextView textView41 = (TextView) bindings[41];
        ImageView imageView26 = (ImageView) bindings[26];
        NestedScrollView scrollView33 = (NestedScrollView) bindings[33];
        TextView textView20 = (TextView) bindings[20];
        LinearLayout linearLayout18 = (LinearLayout) bindings[18];
        TextView textView19 = (TextView) bindings[19];
        ImageView imageView25 = (ImageView) bindings[25];
        ComposeView composeView68 = (ComposeView) bindings[68];
        TextView textView13 = (TextView) bindings[13];
        ComposeView composeView35 = (ComposeView) bindings[35];
        TextView textView8 = (TextView) bindings[8];
        ImageView imageView27 = (ImageView) bindings[27];
        ShapeableImageView imageView49 = (ShapeableImageView) bindings[49];
        LinearLayout linearLayout63 = (LinearLayout) bindings[63];
        ConstraintLayout constraintLayout43 = (ConstraintLayout) bindings[43];
        ConstraintLayout constraintLayout48 = (ConstraintLayout) bindings[48];
        LinearLayout linearLayout65 = (LinearLayout) bindings[65];
        LinearLayout linearLayout51 = (LinearLayout) bindings[51];
        TextView textView50 = (TextView) bindings[50];
        LinearLayout linearLayout64 = (LinearLayout) bindings[64];
        LinearLayout linearLayout61 = (LinearLayout) bindings[61];
        // Argument order must match DetailBinding's constructor. Neighbouring arguments of the
        // same type, such as the many TextViews, compile in either order and would silently bind
        // to the wrong field.
        super(view, textView7, textView40, imageView6, composeView84, profileHeader, linearLayout2, boundView46,
                composeView34, constraintLayout0, textView54, textView57, textView60, linearLayout52,
                textView53, textView28, imageView24, textView38, textView16, composeView83, frameLayout31, textView17,
                textView56, imageView29, textView80, composeView82, imageView32,
                includedLayout, progressBar12, constraintLayout70, textView73, constraintLayout75, textView78,
                textView59, textView42, textView41, imageView26, scrollView33, textView20, textView19,
                imageView25, composeView68, textView13, composeView35, textView8, imageView27, imageView49,
                constraintLayout43, constraintLayout48, linearLayout65, linearLayout51, textView50,
                linearLayout64, (TextView) bindings[62], (ImageButton) bindings[9], (TextView) bindings[39],
                (TextView) bindings[69], (TextView) bindings[66], (View) bindings[37], (View) bindings[15],
                (TextView) bindings[81], (TextView) bindings[22]);
        // contentLayout and rootLayout are superclass fields, so these calls must follow
        // super(...).
        contentLayout.setTag(null);
        rootLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        X(view);
        synchronized (this) {
            // Set to 1 before W() runs, so T() returns true from here until S() clears it.
            mDirtyFlags = 0x1l;
        }
        W();
    }

    @Override
    public final boolean T() {
        // Reads under the same lock as the writes, so a value set on another thread is seen.
        // Returns true while any bit is set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S() {
        // Clears every bit. T() then returns false until a bit is set again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
