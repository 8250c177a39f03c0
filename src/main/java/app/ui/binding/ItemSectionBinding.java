/*
 * Groups the views of a section item so that three different layouts can share one binding class.
 * Each constructor sets layoutVariant to 0, 1 or 2 and stores views of different concrete types
 * into fields typed as View, ViewGroup or ImageView. getRoot always returns the root
 * ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSectionBinding implements ViewBinding {

    /**
     * Read this before casting any View-typed field, because the same field holds different
     * classes in different variants.
     */
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final View actionButton;
    public final View secondaryView;
    public final ViewGroup container;
    public final ImageView imageView;
    public final View titleView;
    public final View thirdView;
    /**
     * A CircleProgressBar in variant 0, a RecyclerView in variant 1 and a ConstraintLayout in
     * variant 2.
     */
    public final View progressView;
    public final ViewGroup footerContainer;

    /**
     * Variant 0: titleView is a TextView, thirdView a MaterialTextView, and actionButton a
     * ConstraintLayout rather than a button.
     */
    public ItemSectionBinding(ConstraintLayout rootLayout, TextView titleView, ImageView imageView, ConstraintLayout actionButton, MaterialTextView thirdView, TextView secondaryView, CircleProgressBar progressView, LinearLayout container, LinearLayout footerContainer) {
        layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.thirdView = thirdView;
        this.secondaryView = secondaryView;
        this.progressView = progressView;
        this.container = container;
        this.footerContainer = footerContainer;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Variant 1: imageView receives an ImageButton, which is a subclass of ImageView, and
     * thirdView is a FrameLayout.
     */
    public ItemSectionBinding(ConstraintLayout rootLayout, ImageButton actionButton, ComposeView secondaryView, LinearLayout container, ImageButton imageView, TextView titleView, FrameLayout thirdView, RecyclerView progressView, LinearLayout footerContainer) {
        layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.container = container;
        this.imageView = imageView;
        this.titleView = titleView;
        this.thirdView = thirdView;
        this.progressView = progressView;
        this.footerContainer = footerContainer;
    }

    /**
     * Variant 2: titleView is a ComposeView and every other non-image field is a ConstraintLayout.
     */
    public ItemSectionBinding(ConstraintLayout rootLayout, ImageView imageView, ComposeView titleView, ConstraintLayout actionButton, ConstraintLayout secondaryView, ConstraintLayout thirdView, ConstraintLayout progressView, ConstraintLayout container, ConstraintLayout footerContainer) {
        layoutVariant = 2;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.secondaryView = secondaryView;
        this.thirdView = thirdView;
        this.progressView = progressView;
        this.container = container;
        this.footerContainer = footerContainer;
    }
}
