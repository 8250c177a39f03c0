/*
 * Binds a layout root with two required children. bind looks both up by ID, fails with
 * NullPointerException naming the first missing one, and stores them with rootKind 0. getRoot
 * returns rootLayout whatever rootKind holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.compass.R;

public final class MultiRootBinding implements ViewBinding {
    /**
     * Set to 0 by bind; every branch of getRoot returns rootLayout, so the value does not change
     * the result.
     */
    public final int rootKind;

    public final View firstView;

    public final ConstraintLayout rootLayout;

    public final View secondView;

    public MultiRootBinding(ConstraintLayout rootLayout, View view, View secondView, int rootKind) {
        this.rootKind = rootKind;
        this.rootLayout = rootLayout;
        this.firstView = view;
        this.secondView = secondView;
    }

    /**
     * The theme picker (layout theme_picker_dialog): its background list as firstView and its next
     * button as secondView.
     */
    public static MultiRootBinding bind(View rootView) {
        View recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        View nextButton = ViewBindings.findChildViewById(rootView, R.id.nextButton);
        // When both views are missing, the message names R.id.recyclerView, because that check
        // comes first in the conditional.
        if (recyclerView == null || nextButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources()
                    .getResourceName(recyclerView == null ? R.id.recyclerView : R.id.nextButton));
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout; the two
        // children stay typed as plain View.
        return new MultiRootBinding((ConstraintLayout) rootView, recyclerView, nextButton, 0);
    }

    /** The theme picker's background list. */
    public View getRecyclerView() {
        return firstView;
    }

    /** The theme picker's next button. */
    public View getNextButton() {
        return secondView;
    }

    @Override
    public final View getRoot() {
        switch (this.rootKind) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
