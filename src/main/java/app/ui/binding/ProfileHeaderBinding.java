/*
 * Binds a navigation layout by ID. bind looks up nineteen child views in a fixed order, nesting
 * each lookup inside the previous null check, and builds the binding only when all of them are
 * found. Seventeen are stored in fields next to the root, while nav_tabs and nav_bar only have to
 * exist. On the first missing view it throws NullPointerException naming that view's resource.
 * TabsBinding calls bind on the view in its slot 2, and getRoot returns the root bind was given.
 */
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
import com.example.compass.R;

public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * The view bind was called on, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Filled from R.id.nav_badge, the first ID bind checks.
     */
    public final ImageView iconView;

    /**
     * Filled from R.id.nav_background, the second lookup.
     */
    public final AppCompatImageView avatarView;

    /**
     * Filled from R.id.nav_container, third in lookup order.
     */
    public final RelativeLayout headerLayout;

    /**
     * Filled from R.id.nav_frame, fourth in lookup order.
     */
    public final FrameLayout frameLayout;

    /**
     * Filled from R.id.nav_divider; it is typed as a plain View, so a view of any type with that
     * ID is accepted.
     */
    public final View dividerView;

    /**
     * Filled from R.id.nav_tab1_icon.
     */
    public final AppCompatImageView actionIconView;

    /**
     * Filled from R.id.nav_tab1_label.
     */
    public final TextView titleText;

    /**
     * Filled from R.id.nav_tab1, the container looked up after its icon and label.
     */
    public final LinearLayout actionsLayout;

    /**
     * Filled from R.id.nav_tab2_icon.
     */
    public final AppCompatImageView actionIconTwo;

    /**
     * Filled from R.id.nav_tab2, looked up before nav_tab2_label, unlike the first tab's order.
     */
    public final LinearLayout secondLayout;

    /**
     * Filled from R.id.nav_tab2_label.
     */
    public final TextView secondText;

    /**
     * Filled from R.id.nav_tab3, looked up right after the nav_tabs check, whose view is not
     * stored.
     */
    public final LinearLayout thirdLayout;

    /**
     * Filled from R.id.nav_tab3_icon.
     */
    public final AppCompatImageView thirdIcon;

    /**
     * Filled from R.id.nav_tab3_label.
     */
    public final TextView thirdText;

    /**
     * Filled from R.id.nav_tab4, a ConstraintLayout, unlike the LinearLayout used for tabs one to
     * three.
     */
    public final ConstraintLayout footerLayout;

    /**
     * Filled from R.id.nav_tab4_icon.
     */
    public final AppCompatImageView footerIcon;

    /**
     * Filled from R.id.nav_tab4_label, the last ID bind checks.
     */
    public final TextView footerText;

    /**
     * Stores each argument by position without checks; going through bind is what guarantees every
     * argument is non-null.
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
     * Needs root to be a ConstraintLayout that contains all nineteen IDs; the result's getRoot
     * returns that same root.
     */
    public static ProfileHeaderBinding bind(View root) {
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // instead of the missing-view error.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // res always holds the ID about to be looked up. When a lookup returns null, control falls
        // out of the nested ifs with res naming that ID.
        int res = R.id.nav_badge;
        // Each cast throws ClassCastException if a view with the ID exists but has another type; a
        // null result casts without error and is caught by the next check.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, R.id.nav_badge);
        if (iconView != null) {
            res = R.id.nav_background;
            AppCompatImageView avatarView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.nav_background);
            if (avatarView != null) {
                res = R.id.nav_container;
                RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.nav_container);
                if (headerLayout != null) {
                    res = R.id.nav_frame;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.nav_frame);
                    if (frameLayout != null) {
                        res = R.id.nav_divider;
                        View dividerView = ViewBindings.findChildViewById(root, R.id.nav_divider);
                        if (dividerView != null) {
                            res = R.id.nav_tab1_icon;
                            AppCompatImageView actionIconView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.nav_tab1_icon);
                            if (actionIconView != null) {
                                res = R.id.nav_tab1_label;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.nav_tab1_label);
                                if (titleText != null) {
                                    res = R.id.nav_tab1;
                                    LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.nav_tab1);
                                    if (actionsLayout != null) {
                                        res = R.id.nav_tab2_icon;
                                        AppCompatImageView actionIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.nav_tab2_icon);
                                        if (actionIconTwo != null) {
                                            res = R.id.nav_tab2;
                                            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.nav_tab2);
                                            if (secondLayout != null) {
                                                res = R.id.nav_tab2_label;
                                                TextView secondText = (TextView) ViewBindings.findChildViewById(root, R.id.nav_tab2_label);
                                                if (secondText != null) {
                                                    res = R.id.nav_tabs;
                                                    // nav_tabs must exist but is not kept; its absence
                                                    // is reported like any other missing view.
                                                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.nav_tabs) != null) {
                                                        res = R.id.nav_tab3;
                                                        LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.nav_tab3);
                                                        if (thirdLayout != null) {
                                                            res = R.id.nav_tab3_icon;
                                                            AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.nav_tab3_icon);
                                                            if (thirdIcon != null) {
                                                                res = R.id.nav_tab3_label;
                                                                TextView thirdText = (TextView) ViewBindings.findChildViewById(root, R.id.nav_tab3_label);
                                                                if (thirdText != null) {
                                                                    res = R.id.nav_bar;
                                                                    // The same presence-only check, for nav_bar.
                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.nav_bar) != null) {
                                                                        res = R.id.nav_tab4;
                                                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.nav_tab4);
                                                                        if (footerLayout != null) {
                                                                            res = R.id.nav_tab4_icon;
                                                                            AppCompatImageView footerIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.nav_tab4_icon);
                                                                            if (footerIcon != null) {
                                                                                res = R.id.nav_tab4_label;
                                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(root, R.id.nav_tab4_label);
                                                                                if (footerText != null) {
                                                                                    // Reached only when all nineteen lookups returned a
                                                                                    // view.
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
        // Worked case: if nav_frame is missing, res was set to R.id.nav_frame just before its
        // lookup, frameLayout is null, and the message becomes the prefix followed by
        // getResourceName of nav_frame. The views already found are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(res)));
    }

    @Override
    public final View getRoot() {
        // Returns the root passed to the constructor, which bind supplies as the same view it
        // searched.
        return this.rootLayout;
    }
}
