/*
 * Holds the views of a screen with a back button, a title, a ComposeView and seven LinearLayout
 * rows. Six of the rows are paired with a SwitchCompat, while fifthRow has none. Every field is
 * final and assigned once in the constructor, after ViewDataBinding is built with no binding
 * component and zero observed fields.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;

public abstract class SwitchRowsBindingBase extends ViewDataBinding {

    public final LinearLayout firstRow;

    public final SwitchCompat firstSwitch;

    public final ComposeView composeView;

    public final ImageButton backButton;

    public final TextView titleView;

    public final LinearLayout secondRow;

    public final SwitchCompat secondSwitch;

    public final LinearLayout thirdRow;

    public final SwitchCompat thirdSwitch;

    public final LinearLayout fourthRow;

    public final SwitchCompat fourthSwitch;

    /**
     * The only row without its own switch field.
     */
    public final LinearLayout fifthRow;

    public final LinearLayout sixthRow;

    /**
     * The sixth row's switch, named differently from the others but of the same type.
     */
    public final SwitchCompat sixthSwitchInfo;

    public final LinearLayout seventhRow;

    public final SwitchCompat seventhSwitch;

    /**
     * The 16 view parameters interleave rows and switches, with composeView, backButton and
     * titleView placed between firstSwitch and secondRow. Callers must follow this order rather
     * than the field order implied by the names.
     */
    public SwitchRowsBindingBase(View view, LinearLayout firstRow
        , SwitchCompat firstSwitch, ComposeView composeView, ImageButton backButton
        , TextView titleView, LinearLayout secondRow, SwitchCompat secondSwitch
        , LinearLayout thirdRow, SwitchCompat thirdSwitch, LinearLayout fourthRow
        , SwitchCompat fourthSwitch, LinearLayout fifthRow, LinearLayout sixthRow
        , SwitchCompat sixthSwitchInfo, LinearLayout seventhRow, SwitchCompat seventhSwitch
    ) {
        super(null, view, 0);
        this.firstRow = firstRow;
        this.firstSwitch = firstSwitch;
        this.composeView = composeView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.secondRow = secondRow;
        this.secondSwitch = secondSwitch;
        this.thirdRow = thirdRow;
        this.thirdSwitch = thirdSwitch;
        this.fourthRow = fourthRow;
        this.fourthSwitch = fourthSwitch;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.sixthSwitchInfo = sixthSwitchInfo;
        this.seventhRow = seventhRow;
        this.seventhSwitch = seventhSwitch;
    }
}
