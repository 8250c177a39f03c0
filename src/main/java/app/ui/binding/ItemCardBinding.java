/*
 * Wraps the views of a list item card in one binding class that can hold any of four layout
 * shapes. Each constructor fixes layoutVariant to 0, 1, 2 or 3 and stores differently typed views
 * into the same broadly typed fields. getRoot returns the root ConstraintLayout in every variant.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ItemCardBinding implements ViewBinding {

    /**
     * Identifies the shape: 1 when iconView is a SwitchCompat, 0 when actionButton is a
     * MaterialTextView, 3 when cardContainer is a ComposeView, and 2 when actionButton is a
     * ComposeView.
     */
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    /**
     * Declared as View because it holds a SwitchCompat in variant 1 and an ImageView in the other
     * three variants.
     */
    public final View iconView;
    public final View actionButton;
    public final TextView titleView;
    public final View previewView;
    /**
     * A ConstraintLayout in variants 0, 1 and 2 but a ComposeView in variant 3; ViewGroup is the
     * common supertype.
     */
    public final ViewGroup cardContainer;
    public final View footerView;
    public final TextView subtitleView;

    /**
     * Variant 1: footerView is a RecyclerView, previewView a ComposeView and actionButton an
     * ImageButton.
     */
    public ItemCardBinding(ConstraintLayout rootLayout, SwitchCompat iconView, ConstraintLayout cardContainer, TextView titleView, ImageButton actionButton, ComposeView previewView, RecyclerView footerView, TextView subtitleView) {
        layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.cardContainer = cardContainer;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.previewView = previewView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Variant 0: previewView and footerView are both LinearLayouts.
     */
    public ItemCardBinding(ConstraintLayout rootLayout, TextView titleView, ImageView iconView, ConstraintLayout cardContainer, MaterialTextView actionButton, TextView subtitleView, LinearLayout previewView, LinearLayout footerView) {
        layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.cardContainer = cardContainer;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.previewView = previewView;
        this.footerView = footerView;
    }

    /**
     * Variant 3: footerView is a TextView, and previewView and actionButton are ImageViews.
     */
    public ItemCardBinding(ConstraintLayout rootLayout, TextView titleView, ImageView iconView, ComposeView cardContainer, TextView subtitleView, ImageView actionButton, ImageView previewView, TextView footerView) {
        layoutVariant = 3;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.cardContainer = cardContainer;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.previewView = previewView;
        this.footerView = footerView;
    }

    /**
     * Variant 2: footerView and cardContainer are both ConstraintLayouts, so a cast to
     * ConstraintLayout on footerView only succeeds in this variant.
     */
    public ItemCardBinding(ConstraintLayout rootLayout, ImageView iconView, ComposeView actionButton, TextView titleView, ImageView previewView, ConstraintLayout cardContainer, ConstraintLayout footerView, TextView subtitleView) {
        layoutVariant = 2;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.previewView = previewView;
        this.cardContainer = cardContainer;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
    }
}
