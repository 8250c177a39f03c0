/*
 * Declares a data-binding base class for a two-button bar, holding both buttons and their
 * ConstraintLayout container as supplied by a subclass. DEFAULT_FLAG is a shared constant fixed at
 * 0 when the class loads.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final Button firstButton;
    public final Button secondButton;
    public final ConstraintLayout buttonBar;

    static {
        // This assignment runs once, at class initialisation, and the final modifier prevents any
        // later change.
        DEFAULT_FLAG = 0;
    }

    /**
     * Null binding component, root view and 0 observed fields go to ViewDataBinding, and the three
     * views are stored as given.
     */
    public DialogButtonsBinding(View root, Button firstButton, Button secondButton, ConstraintLayout buttonBar) {
        super(null, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.buttonBar = buttonBar;
    }
}
