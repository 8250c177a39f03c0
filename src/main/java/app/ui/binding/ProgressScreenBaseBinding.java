/*
 * Declares the view references of a data-binding screen with progress indicators, text rows, two
 * lists, buttons and a nested header binding. A subclass passes them all to the constructor once;
 * the fields are final, so none can be replaced after that.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.progressbar.CircleProgressBar;

public abstract class ProgressScreenBaseBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView summaryText;

  public final TextView statusText;

  public final TextView hintText;

  /**
   * A ring-shaped progress view from the com.dinuscxj.progressbar library, separate from the two
   * platform ProgressBar fields loadingBar and spinner.
   */
  public final CircleProgressBar progressRing;

  public final LinearLayout footer;

  public final ImageView iconView;

  public final ProgressBar loadingBar;

  public final LinearLayout bottomPanel;

  public final RecyclerView secondaryList;

  public final TextView emptyText;

  public final ImageView badgeView;

  public final ProgressBar spinner;

  public final AppCompatButton actionButton;

  public final ImageButton closeButton;

  public final TextView captionText;

  public final TextView footnoteText;

  public final View divider;

  public final ConstraintLayout container;

  /**
   * A nested binding object, not a view.
   */
  public final ProfileHeaderBinding headerBinding;

  public final LinearLayout panel;

  public final RecyclerView list;

  /**
   * The parameter order differs from the field order, opening with headerBinding, panel, list and
   * container; with several TextView, LinearLayout and ProgressBar parameters side by side, a
   * swapped argument compiles and lands in the wrong field.
   */
  public ProgressScreenBaseBinding(View view, ProfileHeaderBinding headerBinding,
      LinearLayout panel, RecyclerView list, ConstraintLayout container, TextView titleText,
      TextView subtitleText, TextView detailText, TextView summaryText, TextView statusText,
      TextView hintText, CircleProgressBar progressRing, LinearLayout footer, ImageView iconView,
      ProgressBar loadingBar, LinearLayout bottomPanel, RecyclerView secondaryList,
      TextView emptyText, ImageView badgeView, ProgressBar spinner, AppCompatButton actionButton,
      ImageButton closeButton, TextView captionText, TextView footnoteText, View divider) {
    // ViewDataBinding gets no binding component and zero observed local fields, so nothing here is
    // watched for changes.
    super(null, view, 0);
    this.headerBinding = headerBinding;
    this.panel = panel;
    this.list = list;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.hintText = hintText;
    this.progressRing = progressRing;
    this.footer = footer;
    this.iconView = iconView;
    this.loadingBar = loadingBar;
    this.bottomPanel = bottomPanel;
    this.secondaryList = secondaryList;
    this.emptyText = emptyText;
    this.badgeView = badgeView;
    this.spinner = spinner;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.divider = divider;
  }
}
