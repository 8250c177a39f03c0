/*
 * Declares a data-binding base class that holds typed references to six child views of a card
 * layout, all passed in by a subclass or factory. The constructor hands the root view to
 * ViewDataBinding and stores each view reference unchanged.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView imageView;
    public final ComposeView composeView;
    public final ConstraintLayout layoutView;
    public final TextView subtitleView;
    public final ImageView iconView;

    /**
     * Passing a null binding component and 0 local fields to ViewDataBinding means this binding
     * tracks no observable fields and relies on the default component.
     */
    public CardBinding(View root, TextView titleView, ImageView imageView, ComposeView composeView, ConstraintLayout layoutView, TextView subtitleView, ImageView iconView) {
        super(null, root, 0);
        this.titleView = titleView;
        this.imageView = imageView;
        this.composeView = composeView;
        this.layoutView = layoutView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }
}
