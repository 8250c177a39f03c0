package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * View-binding holder for a header layout. bind() builds it only when every required child is
 * present.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final AppCompatImageView avatarView;

    public final RelativeLayout headerLayout;

    public final FrameLayout frameLayout;

    public final View dividerView;

    public final AppCompatImageView actionIconView;

    public final TextView titleText;

    public final LinearLayout actionsLayout;

    public final AppCompatImageView actionIconTwo;

    public final LinearLayout secondLayout;

    public final TextView secondText;

    public final LinearLayout thirdLayout;

    public final AppCompatImageView thirdIcon;

    public final TextView thirdText;

    public final ConstraintLayout footerLayout;

    public final AppCompatImageView footerIcon;

    public final TextView footerText;

    /**
     * Assigns arguments without checks. bind() only calls this after every view has been found
     * non-null.
     */
    public ProfileHeaderBinding(
            ConstraintLayout rootLayout,
            ImageView iconView,
            AppCompatImageView avatarView,
            RelativeLayout headerLayout,
            FrameLayout frameLayout,
            View dividerView,
            AppCompatImageView actionIconView,
            TextView titleText,
            LinearLayout actionsLayout,
            AppCompatImageView actionIconTwo,
            LinearLayout secondLayout,
            TextView secondText,
            LinearLayout thirdLayout,
            AppCompatImageView thirdIcon,
            TextView thirdText,
            ConstraintLayout footerLayout,
            AppCompatImageView footerIcon,
            TextView footerText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.frameLayout = frameLayout;
        this.dividerView = dividerView;
        this.actionIconView = actionIconView;
        this.titleText = titleText;
        this.actionsLayout = actionsLayout;
        this.actionIconTwo = actionIconTwo;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
        this.thirdLayout = thirdLayout;
        this.thirdIcon = thirdIcon;
        this.thirdText = thirdText;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.footerText = footerText;
    }

    /**
     * Looks up 19 children of root in a fixed order and stops at the first one missing. root must
     * be a ConstraintLayout, or the cast throws ClassCastException before any lookup. A child of
     * the wrong type also throws ClassCastException rather than the missing-view exception below.
     */
    public static ProfileHeaderBinding bind(View root) {
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // res always holds the id about to be looked up, so the exception names the id that
        // failed. Each step must set res before its lookup; setting it afterwards would report the
        // previous id.
        int res = 2131362143;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, 2131362143);
        if (iconView != null) {
            res = 2131362193;
            AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362193);
            if (avatarView != null) {
                res = 2131362276;
                RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131362276);
                if (headerLayout != null) {
                    res = 2131362277;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, 2131362277);
                    if (frameLayout != null) {
                        res = 2131362387;
                        // Kept as a plain View, so any view type is accepted for this id.
                        View dividerView = ViewBindings.findChildViewById(root, 2131362387);
                        if (dividerView != null) {
                            res = 2131362506;
                            AppCompatImageView actionIconView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362506);
                            if (actionIconView != null) {
                                res = 2131362628;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131362628);
                                if (titleText != null) {
                                    res = 2131362629;
                                    LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362629);
                                    if (actionsLayout != null) {
                                        res = 2131362640;
                                        AppCompatImageView actionIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362640);
                                        if (actionIconTwo != null) {
                                            res = 2131362638;
                                            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362638);
                                            if (secondLayout != null) {
                                                res = 2131362641;
                                                TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131362641);
                                                if (secondText != null) {
                                                    res = 2131362919;
                                                    // Required but kept in no field; only its presence
                                                    // is checked. The same applies to the
                                                    // ConstraintLayout checked further down.
                                                    if ((LinearLayout) ViewBindings.findChildViewById(root, 2131362919) != null) {
                                                        res = 2131362976;
                                                        LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362976);
                                                        if (thirdLayout != null) {
                                                            res = 2131362979;
                                                            AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362979);
                                                            if (thirdIcon != null) {
                                                                res = 2131362980;
                                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(root, 2131362980);
                                                                if (thirdText != null) {
                                                                    res = 2131363359;
                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131363359) != null) {
                                                                        res = 2131363552;
                                                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131363552);
                                                                        if (footerLayout != null) {
                                                                            res = 2131363556;
                                                                            AppCompatImageView footerIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131363556);
                                                                            if (footerIcon != null) {
                                                                                res = 2131363557;
                                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(root, 2131363557);
                                                                                if (footerText != null) {
                                                                                    // Reached only when all 19 lookups found a view.
                                                                                    // Seventeen of them plus root fill the 18 fields.
                                                                                    return new ProfileHeaderBinding(rootLayout, iconView, avatarView, headerLayout, frameLayout, dividerView, actionIconView, titleText, actionsLayout, actionIconTwo, secondLayout, secondText, thirdLayout, thirdIcon, thirdText, footerLayout, footerIcon, footerText);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Signals a missing view with a NullPointerException. getResourceName turns res into the
        // resource entry name for the message, and throws Resources.NotFoundException if res is
        // not a known id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(res)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
