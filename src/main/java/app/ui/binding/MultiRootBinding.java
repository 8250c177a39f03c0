package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * rootKind is stored, but every branch of getRoot returns rootLayout, so the result never depends
 * on it.
 */
public final class MultiRootBinding implements ViewBinding {
    public final int rootKind;

    public final View firstView;

    public final ConstraintLayout rootLayout;

    public final View secondView;

    /**
     * Argument order differs from field order: view goes to firstView, and rootKind comes last.
     */
    public MultiRootBinding(ConstraintLayout rootLayout, View view, View secondView, int rootKind) {
        this.rootKind = rootKind;
        this.rootLayout = rootLayout;
        this.firstView = view;
        this.secondView = secondView;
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
