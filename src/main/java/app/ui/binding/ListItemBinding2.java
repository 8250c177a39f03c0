/*
 * Holds the root ConstraintLayout of a list item together with its ImageView and RecyclerView, and
 * returns that root from getRoot.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding2 implements ViewBinding {

    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final RecyclerView listView;

    /**
     * layoutVariant is stored as passed, so which layout produced these views depends entirely on
     * the caller.
     */
    public ListItemBinding2(ConstraintLayout root, ImageView imageView, RecyclerView listView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = root;
        this.imageView = imageView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
