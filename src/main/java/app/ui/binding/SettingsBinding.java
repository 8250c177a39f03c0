/*
 * Declares a data-binding base class that holds the widgets of a settings screen: four
 * SwitchCompats, a back ImageButton, a ComposeView, text labels, ten LinearLayout rows and two
 * ConstraintLayouts. SettingsBindingImpl looks these views up and hands them to this constructor,
 * which only stores them.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * The four SwitchCompat fields are notifySwitch, switchTwo, switchThree and switchFour. Each
     * reference is fixed at construction and cannot be reassigned.
     */
    public final SwitchCompat notifySwitch;
    public final ImageButton backButton;
    public final ComposeView composeView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView headerView;
    public final LinearLayout rowOne;
    public final SwitchCompat switchTwo;
    public final ConstraintLayout layoutTwo;
    public final TextView descriptionView;
    public final LinearLayout rowTwo;
    public final SwitchCompat switchThree;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final SwitchCompat switchFour;
    public final LinearLayout rowSix;
    public final ConstraintLayout layoutThree;
    public final LinearLayout rowSeven;
    public final LinearLayout rowEight;
    public final LinearLayout rowNine;
    public final LinearLayout rowTen;

    /**
     * headerView is the last parameter even though it is declared earlier among the fields, so
     * callers must follow this parameter order and not the field order.
     */
    public SettingsBinding(View root, SwitchCompat notifySwitch, ImageButton backButton, ComposeView composeView, TextView labelOne, TextView labelTwo, LinearLayout rowOne, SwitchCompat switchTwo, ConstraintLayout layoutTwo, TextView descriptionView, LinearLayout rowTwo, SwitchCompat switchThree, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, SwitchCompat switchFour, LinearLayout rowSix, ConstraintLayout layoutThree, LinearLayout rowSeven, LinearLayout rowEight, LinearLayout rowNine, LinearLayout rowTen, TextView headerView) {
        // The cast picks the ViewDataBinding constructor that takes an Object component; null with
        // 0 local fields means no observables are tracked.
        super((Object) null, root, 0);
        this.notifySwitch = notifySwitch;
        this.backButton = backButton;
        this.composeView = composeView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.rowOne = rowOne;
        this.switchTwo = switchTwo;
        this.layoutTwo = layoutTwo;
        this.descriptionView = descriptionView;
        this.rowTwo = rowTwo;
        this.switchThree = switchThree;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.switchFour = switchFour;
        this.rowSix = rowSix;
        this.layoutThree = layoutThree;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.headerView = headerView;
    }
}
