/*
 * Holds the views of a header item: an image, a LinearLayout container, a MaterialTextView and
 * four TextViews, all under a ConstraintLayout root. Unlike the other multi-shape bindings, the
 * layoutVariant value comes from the caller, and getRoot returns the stored root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ItemHeaderBinding implements ViewBinding {

    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout linearContainer;
    public final MaterialTextView messageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView valueView;

    /**
     * layoutVariant is stored exactly as passed and is not checked against the view types, so
     * callers must keep the two consistent.
     */
    public ItemHeaderBinding(ConstraintLayout root, ImageView imageView, LinearLayout container, MaterialTextView messageView, TextView titleView, TextView subtitleView, TextView captionView, TextView valueView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = root;
        this.imageView = imageView;
        this.linearContainer = container;
        this.messageView = messageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.valueView = valueView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
