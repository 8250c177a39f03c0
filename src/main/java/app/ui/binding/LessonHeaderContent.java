package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding base of activity_test_lockscreen: two buttons in a bar. */
public abstract class LessonHeaderContent extends ViewDataBinding {
    public final Button secondButton;
    public final Button firstButton;
    public final ConstraintLayout buttonBar;

    protected LessonHeaderContent(View root, Button secondButton, Button firstButton, ConstraintLayout buttonBar) {
        super(null, root, 0);
        this.secondButton = secondButton;
        this.firstButton = firstButton;
        this.buttonBar = buttonBar;
    }
}
