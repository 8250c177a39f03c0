/*
 * Holds the views of one layout for view binding. The constructor takes 74 views in a fixed order
 * and stores each in a public final field, and getRoot hands back the first of them. Nothing is
 * looked up here, so the caller must find every view and pass it in the parameter order below. The
 * parameters run in blocks, most of them a ConstraintLayout followed by the ImageViews listed
 * after it, and each field receives the argument at its own position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class MainGridBinding implements ViewBinding {

    /**
     * Receives the first constructor argument and is what getRoot returns.
     */
    public final ConstraintLayout rootLayout;

    /**
     * imageB and imageC take arguments 2 and 3; composeD takes argument 4, the only ComposeView.
     */
    public final ImageView imageB;

    public final ImageView imageC;

    public final ComposeView composeD;

    public final ImageView imageE;

    public final ImageView imageF;

    public final ImageView imageG;

    /**
     * Argument 8, a ConstraintLayout; arguments 9 to 13 (imageView6 to imageView10) fill imageI
     * through imageM.
     */
    public final ConstraintLayout layoutH;

    public final ImageView imageI;

    public final ImageView imageJ;

    public final ImageView imageK;

    public final ImageView imageL;

    public final ImageView imageM;

    /**
     * Argument 14; arguments 15 to 19 (imageView11 to imageView15) fill imageO through imageS.
     */
    public final ConstraintLayout layoutN;

    public final ImageView imageO;

    public final ImageView imageP;

    public final ImageView imageQ;

    public final ImageView imageR;

    public final ImageView imageS;

    /**
     * Argument 20. After it come imageU and imageV (arguments 21 and 22) and the two Lottie
     * animation views, lottieW and lottieX (arguments 23 and 24).
     */
    public final ConstraintLayout layoutT;

    public final ImageView imageU;

    public final ImageView imageV;

    public final LottieAnimationView lottieW;

    public final LottieAnimationView lottieX;

    /**
     * Argument 25; arguments 26 to 28 fill imageZ, extraImageA and extraImageB.
     */
    public final ConstraintLayout layoutY;

    public final ImageView imageZ;

    public final ImageView extraImageA;

    public final ImageView extraImageB;

    /**
     * Holds a ConstraintLayout (argument 29), not an ImageView; arguments 30 to 34 fill
     * extraImageD through extraImageH.
     */
    public final ConstraintLayout extraImageC;

    public final ImageView extraImageD;

    public final ImageView extraImageE;

    public final ImageView extraImageF;

    public final ImageView extraImageG;

    public final ImageView extraImageH;

    /**
     * Argument 35. extraImageJ and extraImageK take 36 and 37, scrollViewL takes the only
     * ScrollView at 38, and extraImageM to extraImageO take 39 to 41.
     */
    public final ConstraintLayout extraLayoutI;

    public final ImageView extraImageJ;

    public final ImageView extraImageK;

    public final ScrollView scrollViewL;

    public final ImageView extraImageM;

    public final ImageView extraImageN;

    public final ImageView extraImageO;

    /**
     * Argument 42; arguments 43 to 47 fill extraImageQ through extraImageU.
     */
    public final ConstraintLayout extraLayoutP;

    public final ImageView extraImageQ;

    public final ImageView extraImageR;

    public final ImageView extraImageS;

    public final ImageView extraImageT;

    public final ImageView extraImageU;

    /**
     * Argument 48; arguments 49 to 53 fill extraImageW through extraImageZ and then imageA0.
     */
    public final ConstraintLayout extraLayoutV;

    public final ImageView extraImageW;

    public final ImageView extraImageX;

    public final ImageView extraImageY;

    public final ImageView extraImageZ;

    public final ImageView imageA0;

    /**
     * Argument 54; arguments 55 to 59 fill imageC0 through imageG0.
     */
    public final ConstraintLayout layoutB0;

    public final ImageView imageC0;

    public final ImageView imageD0;

    public final ImageView imageE0;

    public final ImageView imageF0;

    public final ImageView imageG0;

    /**
     * Argument 60; arguments 61 to 65 fill imageI0 through imageM0.
     */
    public final ConstraintLayout layoutH0;

    public final ImageView imageI0;

    public final ImageView imageJ0;

    public final ImageView imageK0;

    public final ImageView imageL0;

    public final ImageView imageM0;

    /**
     * Argument 66; arguments 67 to 71 fill imageO0 through imageS0.
     */
    public final ConstraintLayout layoutN0;

    public final ImageView imageO0;

    public final ImageView imageP0;

    public final ImageView imageQ0;

    public final ImageView imageR0;

    public final ImageView imageS0;

    /**
     * Argument 72; the last two arguments, 73 and 74, fill imageU0 and imageV0.
     */
    public final ConstraintLayout layoutT0;

    public final ImageView imageU0;

    public final ImageView imageV0;

    /**
     * Only assigns and checks nothing. A null argument leaves its field null, and a view passed in
     * the wrong position lands in the wrong field without error as long as its type matches.
     * Changing the layout means editing this signature, the field list and the assignments
     * together so that the positions stay aligned.
     */
    public MainGridBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ComposeView composeView, ImageView imageView3, ImageView imageView4, ImageView imageView5, ConstraintLayout constraintLayout2, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ConstraintLayout constraintLayout3, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ConstraintLayout constraintLayout4, ImageView imageView16, ImageView imageView17, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, ConstraintLayout constraintLayout5, ImageView imageView18, ImageView imageView19, ImageView imageView20, ConstraintLayout constraintLayout6, ImageView imageView21, ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25, ConstraintLayout constraintLayout7, ImageView imageView26, ImageView imageView27, ScrollView scrollView, ImageView imageView28, ImageView imageView29, ImageView imageView30, ConstraintLayout constraintLayout8, ImageView imageView31, ImageView imageView32, ImageView imageView33, ImageView imageView34, ImageView imageView35, ConstraintLayout constraintLayout9, ImageView imageView36, ImageView imageView37, ImageView imageView38, ImageView imageView39, ImageView imageView40, ConstraintLayout constraintLayout10, ImageView imageView41, ImageView imageView42, ImageView imageView43, ImageView imageView44, ImageView imageView45, ConstraintLayout constraintLayout11, ImageView imageView46, ImageView imageView47, ImageView imageView48, ImageView imageView49, ImageView imageView50, ConstraintLayout constraintLayout12, ImageView imageView51, ImageView imageView52, ImageView imageView53, ImageView imageView54, ImageView imageView55, ConstraintLayout constraintLayout13, ImageView imageView56, ImageView imageView57) {
        this.rootLayout = constraintLayout;
        this.imageB = imageView;
        this.imageC = imageView2;
        this.composeD = composeView;
        this.imageE = imageView3;
        this.imageF = imageView4;
        this.imageG = imageView5;
        this.layoutH = constraintLayout2;
        this.imageI = imageView6;
        this.imageJ = imageView7;
        this.imageK = imageView8;
        this.imageL = imageView9;
        this.imageM = imageView10;
        this.layoutN = constraintLayout3;
        this.imageO = imageView11;
        this.imageP = imageView12;
        this.imageQ = imageView13;
        this.imageR = imageView14;
        this.imageS = imageView15;
        this.layoutT = constraintLayout4;
        this.imageU = imageView16;
        this.imageV = imageView17;
        this.lottieW = lottieAnimationView;
        this.lottieX = lottieAnimationView2;
        this.layoutY = constraintLayout5;
        this.imageZ = imageView18;
        this.extraImageA = imageView19;
        this.extraImageB = imageView20;
        this.extraImageC = constraintLayout6;
        this.extraImageD = imageView21;
        this.extraImageE = imageView22;
        this.extraImageF = imageView23;
        this.extraImageG = imageView24;
        this.extraImageH = imageView25;
        this.extraLayoutI = constraintLayout7;
        this.extraImageJ = imageView26;
        this.extraImageK = imageView27;
        this.scrollViewL = scrollView;

        this.extraImageM = imageView28;
        this.extraImageN = imageView29;
        this.extraImageO = imageView30;
        this.extraLayoutP = constraintLayout8;
        this.extraImageQ = imageView31;
        this.extraImageR = imageView32;
        this.extraImageS = imageView33;
        this.extraImageT = imageView34;
        this.extraImageU = imageView35;
        this.extraLayoutV = constraintLayout9;
        this.extraImageW = imageView36;
        this.extraImageX = imageView37;
        this.extraImageY = imageView38;
        this.extraImageZ = imageView39;
        this.imageA0 = imageView40;
        this.layoutB0 = constraintLayout10;
        this.imageC0 = imageView41;
        this.imageD0 = imageView42;
        this.imageE0 = imageView43;
        this.imageF0 = imageView44;
        this.imageG0 = imageView45;
        this.layoutH0 = constraintLayout11;
        this.imageI0 = imageView46;
        this.imageJ0 = imageView47;
        this.imageK0 = imageView48;
        this.imageL0 = imageView49;
        this.imageM0 = imageView50;
        this.layoutN0 = constraintLayout12;
        this.imageO0 = imageView51;
        this.imageP0 = imageView52;
        this.imageQ0 = imageView53;
        this.imageR0 = imageView54;
        this.imageS0 = imageView55;
        this.layoutT0 = constraintLayout13;
        this.imageU0 = imageView56;
        this.imageV0 = imageView57;
    }

    /**
     * Returns the same ConstraintLayout given as the first constructor argument on every call.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
