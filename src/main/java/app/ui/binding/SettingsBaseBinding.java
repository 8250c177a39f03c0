/*
 * Declares the view references of a data-binding settings layout: rows, switches, buttons, a label
 * and a Compose host, each final and set once from the constructor. Subclasses decide which found
 * view fills each field.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;

public abstract class SettingsBaseBinding extends ViewDataBinding {

  /**
   * Field names do not follow the layout ids; a subclass chooses the view, as
   * SettingsExtendedBinding puts the asarLayout row here.
   */
  public final LinearLayout buttonSettingsViewMoreArrow;

  public final SwitchCompat switchOnNotNull;

  /**
   * In SettingsExtendedBinding the back_btn view fills this field and the checkbox id fills
   * imageSettingsRemoveButton.
   */
  public final ImageButton buttonViewMore;

  public final ComposeView componentTitle;

  public final ImageButton imageSettingsRemoveButton;

  public final TextView row1Label;

  public final LinearLayout row3_setting2;

  public final SwitchCompat switchSetting2;

  public final LinearLayout row_setting3;

  public final SwitchCompat switchSetting;

  public final LinearLayout rowSetting2;

  public final SwitchCompat switchSetting3;

  public final LinearLayout row5_setting2;

  public final LinearLayout row2_setting_card;

  public final SwitchCompat switchSetting5;

  public final LinearLayout row3_setting3;

  public final LinearLayout row4_setting3;

  public final SwitchCompat switchRow2;

  /**
   * Parameters follow the field order exactly; with eight LinearLayout and six SwitchCompat
   * parameters, a swap compiles and puts a row or a toggle in the wrong field.
   */
  public SettingsBaseBinding(View view, LinearLayout buttonSettingsViewMoreArrow,
      SwitchCompat switchOnNotNull, ImageButton buttonViewMore, ComposeView componentTitle,
      ImageButton imageSettingsRemoveButton, TextView row1Label, LinearLayout row3_setting2,
      SwitchCompat switchSetting2, LinearLayout row_setting3, SwitchCompat switchSetting,
      LinearLayout rowSetting2, SwitchCompat switchSetting3, LinearLayout row5_setting2,
      LinearLayout row2_setting_card, SwitchCompat switchSetting5, LinearLayout row3_setting3,
      LinearLayout row4_setting3, SwitchCompat switchRow2) {
    // No binding component and zero observed local fields go to ViewDataBinding.
    super(null, view, 0);
    this.buttonSettingsViewMoreArrow = buttonSettingsViewMoreArrow;
    this.switchOnNotNull = switchOnNotNull;
    this.buttonViewMore = buttonViewMore;
    this.componentTitle = componentTitle;
    this.imageSettingsRemoveButton = imageSettingsRemoveButton;
    this.row1Label = row1Label;
    this.row3_setting2 = row3_setting2;
    this.switchSetting2 = switchSetting2;
    this.row_setting3 = row_setting3;
    this.switchSetting = switchSetting;
    this.rowSetting2 = rowSetting2;
    this.switchSetting3 = switchSetting3;
    this.row5_setting2 = row5_setting2;
    this.row2_setting_card = row2_setting_card;
    this.switchSetting5 = switchSetting5;
    this.row3_setting3 = row3_setting3;
    this.row4_setting3 = row4_setting3;
    this.switchRow2 = switchRow2;
  }
}
