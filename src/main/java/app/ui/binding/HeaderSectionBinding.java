/*
 * Declares a data-binding base class that holds six child views of a header section: four
 * TextViews, a ComposeView and an ImageView. HeaderSectionBindingImpl supplies these views after
 * resolving them from the inflated root.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

public abstract class HeaderSectionBinding extends ViewDataBinding {

    public final TextView captionView;
    public final TextView titleView;
    public final TextView valueView;
    public final ComposeView composeView;
    public final ImageView iconView;
    public final TextView subtitleView;

    /**
     * The parameter order defines which looked-up view lands in which field, so the subclass must
     * pass its array slots in this same order.
     */
    public HeaderSectionBinding(View root, TextView captionView, TextView titleView, TextView valueView, ComposeView composeView, ImageView iconView, TextView subtitleView) {
        super(null, root, 0);
        this.captionView = captionView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.composeView = composeView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
