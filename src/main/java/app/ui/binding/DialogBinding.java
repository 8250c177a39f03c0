/*
 * Wraps an inflated layout in fixed, typed view references so screens can reach its children
 * without repeated lookups. There are two shapes of field set: the factory inflates
 * R.layout.dialog_reader and fills variant 0, while a second constructor fills variant 1 with
 * different view types in the same fields. Shared fields are typed as View or TextView so that
 * both shapes fit, and layoutVariant records which constructor ran. getRoot always returns the
 * root ConstraintLayout whichever constructor built the object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.compass.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBindings;

public final class DialogBinding implements ViewBinding {

    /**
     * Set to 0 by the constructor taking the reader views and to 1 by the constructor taking a
     * CircularProgressBar and ViewPager2, so callers can tell which concrete view types sit behind
     * the wider field types.
     */
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final ImageButton closeButton;
    public final ComposeView composeView;
    /**
     * Holds a TextView (the readerRomanText view) in variant 0 and a CircularProgressBar in
     * variant 1, which is why its declared type is View.
     */
    public final View progressView;
    public final TextView titleView;
    public final TextView bodyView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final View actionView;
    public final TextView dividerView;
    public final View footerDividerView;
    public final View contentView;
    public final View pagerView;

    /**
     * Parameter order follows the order in which inflate finds the views, not the field order. For
     * example, contentView receives the share ImageButton and pagerView receives the copy
     * ImageButton.
     */
    public DialogBinding(ConstraintLayout root, TextView titleView, ImageView iconView, ImageButton closeButton, ComposeView composeView, ImageButton contentView, TextView bodyView, TextView subtitleView, ImageButton pagerView, TextView dividerView, TextView progressView, TextView actionView, TextView footerDividerView) {
        layoutVariant = 0;
        this.rootLayout = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.composeView = composeView;
        this.contentView = contentView;
        this.bodyView = bodyView;
        this.subtitleView = subtitleView;
        this.pagerView = pagerView;
        this.dividerView = dividerView;
        this.progressView = progressView;
        this.actionView = actionView;
        this.footerDividerView = footerDividerView;
    }

    /**
     * Looks up each required child in a fixed order and returns a variant-0 binding only when
     * every lookup succeeds. missingId is updated before each lookup, so if any step finds
     * nothing, the id still held is the one that failed. For example, if readerIcon is absent,
     * missingId is R.id.readerIcon and the exception names that resource.
     */
    public static DialogBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root. With no parent, the
        // root's layout_* attributes are not applied against any container.
        View view = inflater.inflate(R.layout.dialog_reader, null, false);
        int missingId = R.id.readerTitleText;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.readerTitleText);
        if (titleView != null) {
            missingId = R.id.readerIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.readerIcon);
            if (iconView != null) {
                missingId = R.id.readerCloseButton;
                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.readerCloseButton);
                if (closeButton != null) {
                    missingId = R.id.bannerCompose;
                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.bannerCompose);
                    if (composeView != null) {
                        missingId = R.id.readerShareButton;
                        ImageButton contentView = (ImageButton) ViewBindings.findChildViewById(view, R.id.readerShareButton);
                        if (contentView != null) {
                            missingId = R.id.readerScroll;
                            // The scroll view is only checked for presence and is not stored, so a
                            // layout without it still fails even though no field uses it.
                            if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.readerScroll) != null) {
                                missingId = R.id.readerArabicText;
                                TextView bodyView = (TextView) ViewBindings.findChildViewById(view, R.id.readerArabicText);
                                if (bodyView != null) {
                                    missingId = R.id.readerTranslationText;
                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.readerTranslationText);
                                    if (subtitleView != null) {
                                        missingId = R.id.readerCopyButton;
                                        ImageButton pagerView = (ImageButton) ViewBindings.findChildViewById(view, R.id.readerCopyButton);
                                        if (pagerView != null) {
                                            missingId = R.id.textView_82b;
                                            TextView dividerView = (TextView) ViewBindings.findChildViewById(view, R.id.textView_82b);
                                            if (dividerView != null) {
                                                missingId = R.id.topBar;
                                                // topBar, like readerScroll, is required but not
                                                // kept.
                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.topBar) != null) {
                                                    missingId = R.id.readerRomanText;
                                                    TextView progressView = (TextView) ViewBindings.findChildViewById(view, R.id.readerRomanText);
                                                    if (progressView != null) {
                                                        missingId = R.id.readerUrduText;
                                                        TextView actionView = (TextView) ViewBindings.findChildViewById(view, R.id.readerUrduText);
                                                        if (actionView != null) {
                                                            missingId = R.id.readerDateText;
                                                            TextView footerDividerView = (TextView) ViewBindings.findChildViewById(view, R.id.readerDateText);
                                                            if (footerDividerView != null) {
                                                                // The cast assumes the layout's root is a
                                                                // ConstraintLayout; any other root type throws
                                                                // ClassCastException here rather than the
                                                                // missing-view error.
                                                                return new DialogBinding((ConstraintLayout) view, titleView, iconView,
                                                                        closeButton, composeView, contentView, bodyView, subtitleView, pagerView,
                                                                        dividerView, progressView, actionView, footerDividerView);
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
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // exception message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Variant-1 shape: contentView is a ConstraintLayout, pagerView a ViewPager2, and actionView
     * and footerDividerView are AppCompatImageButtons. Code that reads these fields must check
     * layoutVariant before casting to the narrower types.
     */
    public DialogBinding(ConstraintLayout root, ImageButton closeButton, ComposeView composeView, CircularProgressBar progressView, TextView titleView, TextView bodyView, ImageView iconView, TextView subtitleView, AppCompatImageButton actionView, TextView dividerView, AppCompatImageButton footerDividerView, ConstraintLayout contentView, ViewPager2 pagerView) {
        layoutVariant = 1;
        this.rootLayout = root;
        this.closeButton = closeButton;
        this.composeView = composeView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.dividerView = dividerView;
        this.footerDividerView = footerDividerView;
        this.contentView = contentView;
        this.pagerView = pagerView;
    }
}
