/*
 * Declares final references for a data-binding layout holding text views, icons, two lists, an
 * input field, a radio group, a progress bar, a Compose host and a nested header binding, all set
 * once by the constructor. Subclasses look the views up and pass them in; this class only stores
 * them.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FormBaseBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView icon;

  public final ComposeView composeView;

  public final LinearLayout panel;

  public final TextView subtitleText;

  public final ImageView iconTwo;

  public final TextView summaryText;

  public final ImageView iconThree;

  public final ConstraintLayout root;

  public final ImageView badgeView;

  public final TextView captionText;

  public final ProgressBar progressBar;

  public final RadioGroup optionGroup;

  public final EditText inputField;

  public final ImageButton actionButton;

  /**
   * A nested binding object rather than a view; it is stored as given, and nothing here reaches
   * into its views.
   */
  public final ProfileHeaderBinding headerBinding;

  public final RecyclerView list;

  public final TextView hintText;

  public final RecyclerView secondList;

  /**
   * Arguments come in a different order from the field declarations, with headerBinding fifth;
   * since five parameters are TextView and four are ImageView, a misplaced argument compiles and
   * only shows up as the wrong view in a field.
   */
  public FormBaseBinding(View view, TextView titleText, ImageView icon, ComposeView composeView,
      ProfileHeaderBinding headerBinding, LinearLayout panel, TextView subtitleText,
      ImageView iconTwo, TextView summaryText, ImageView iconThree, ConstraintLayout root,
      RecyclerView list, TextView hintText, ImageView badgeView, TextView captionText,
      ProgressBar progressBar, RadioGroup optionGroup, RecyclerView secondList,
      EditText inputField, ImageButton actionButton) {
    // No binding component and zero observed local fields go to ViewDataBinding, so no observable
    // data is tracked.
    super(null, view, 0);
    this.titleText = titleText;
    this.icon = icon;
    this.composeView = composeView;
    this.headerBinding = headerBinding;
    this.panel = panel;
    this.subtitleText = subtitleText;
    this.iconTwo = iconTwo;
    this.summaryText = summaryText;
    this.iconThree = iconThree;
    this.root = root;
    this.list = list;
    this.hintText = hintText;
    this.badgeView = badgeView;
    this.captionText = captionText;
    this.progressBar = progressBar;
    this.optionGroup = optionGroup;
    this.secondList = secondList;
    this.inputField = inputField;
    this.actionButton = actionButton;
  }
}
