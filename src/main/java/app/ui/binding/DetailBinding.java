/*
 * Holds one public final reference for each view of a detail screen layout, so code that fills the
 * screen reads views from fields instead of looking them up by id. A subclass passes the root view
 * and every child view to the single constructor, which stores each argument in the field of the
 * same name. Two fields, sheetState and pageState, hold other binding classes rather than views.
 * Beyond this wiring the class has no behaviour, and because it is abstract, executeBindings and
 * hasPendingBindings are left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
  /**
   * Every field is public and final, so it is fixed once at construction and read directly by
   * callers, with no setter to swap a view later.
   */
  public final ShapeableImageView avatarImage;
  public final ShapeableImageView posterImage;
  public final ImageView thumbnailImage;
  public final ImageView arrowIcon;
  public final ImageView logoImage;
  public final ImageView closeIcon;
  public final ImageView sortIcon;
  public final ImageView badgeIcon;
  public final TextView headerTitle;
  public final TextView headerSubtitle;
  public final TextView infoText;
  public final TextView ratingText;
  public final TextView reviewCountText;
  public final TextView priceText;
  public final TextView codeText;
  public final TextView labelText;
  public final TextView nameText;
  public final TextView authorText;
  public final TextView publishedText;
  public final TextView genreText;
  public final TextView extraText;
  public final TextView dateText;
  public final TextView descriptionText;
  public final TextView statusText;
  public final TextView countdownText;
  public final ProgressBar loadingSpinner;
  public final TextView emptyStateText;
  public final TextView errorText;
  public final TextView retryText;
  public final TextView sortText;
  public final TextView filterText;
  public final TextView summaryText;
  public final TextView captionText;
  public final TextView versionText;
  public final TextView hintText;
  public final TextView tagText;
  public final TextView noteText;
  public final View divider;
  public final View separatorTop;
  public final View separatorBottom;
  /**
   * Each ComposeView field can host Jetpack Compose content inside this view-based layout; this
   * class only stores them and sets no content.
   */
  public final ComposeView actionsCompose;
  public final ComposeView banner;
  public final ComposeView chartCompose;
  public final ComposeView footerCompose;
  public final ComposeView toolbarCompose;
  public final ComposeView bottomSheetCompose;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout emptyStateLayout;
  public final ConstraintLayout errorLayout;
  public final ConstraintLayout detailsLayout;
  public final ConstraintLayout mediaLayout;
  public final LinearLayout infoContainer;
  public final LinearLayout actionRow;
  public final LinearLayout leftPanel;
  public final LinearLayout rightPanel;
  public final LinearLayout footerRow;
  public final NestedScrollView scrollContainer;
  public final FrameLayout adContainer;
  /**
   * Typed as a SimpleRowBinding object, not a view, so code reaches the views it wraps through
   * that binding's own fields.
   */
  public final SimpleRowBinding sheetState;
  public final ProfileHeaderBinding pageState;
  public final ImageButton backButton;
  public static final int DEFAULT_STATE = 0;
  /**
   * The parameters come in a different order from the field declarations, and many share the
   * TextView type. A caller that swaps two TextView arguments still compiles but wires the wrong
   * view to each field, so match this parameter order, not the field list. Null arguments are
   * stored as they are, with no check.
   */
  public DetailBinding(View view, TextView headerTitle, TextView headerSubtitle,
      ShapeableImageView avatarImage, ComposeView actionsCompose, ProfileHeaderBinding pageState,
      LinearLayout infoContainer, View divider, ComposeView banner, ConstraintLayout contentLayout,
      TextView infoText, TextView ratingText, TextView reviewCountText, LinearLayout actionRow,
      TextView priceText, TextView codeText, ImageView thumbnailImage, TextView labelText,
      TextView nameText, ComposeView chartCompose, FrameLayout adContainer, TextView authorText,
      TextView publishedText, ImageView arrowIcon, TextView genreText, ComposeView footerCompose,
      ImageView logoImage, SimpleRowBinding sheetState, ProgressBar loadingSpinner,
      ConstraintLayout emptyStateLayout, TextView extraText, ConstraintLayout errorLayout,
      TextView dateText, TextView descriptionText, TextView statusText, TextView countdownText,
      ImageView closeIcon, NestedScrollView scrollContainer, TextView emptyStateText,
      TextView errorText, ImageView sortIcon, ComposeView toolbarCompose, TextView retryText,
      ComposeView bottomSheetCompose, TextView sortText, ImageView badgeIcon,
      ShapeableImageView posterImage, ConstraintLayout detailsLayout, ConstraintLayout mediaLayout,
      LinearLayout leftPanel, LinearLayout rightPanel, TextView filterText, LinearLayout footerRow,
      TextView summaryText, ImageButton backButton, TextView captionText, TextView versionText,
      TextView hintText, View separatorTop, View separatorBottom, TextView tagText,
      TextView noteText) {
    // Passes no binding component and a local field count of zero, so the base class observes no
    // data fields for this binding; the root view is kept by the base class, apart from the child
    // fields.
    super(null, view, 0);
    // Each assignment below copies one argument into its matching field; their order does not
    // matter because the fields are independent, but the language requires every final field to be
    // set exactly once before the constructor returns.
    this.avatarImage = avatarImage;
    this.posterImage = posterImage;
    this.thumbnailImage = thumbnailImage;
    this.arrowIcon = arrowIcon;
    this.logoImage = logoImage;
    this.closeIcon = closeIcon;
    this.sortIcon = sortIcon;
    this.badgeIcon = badgeIcon;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.infoText = infoText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.priceText = priceText;
    this.codeText = codeText;
    this.labelText = labelText;
    this.nameText = nameText;
    this.authorText = authorText;
    this.publishedText = publishedText;
    this.genreText = genreText;
    this.extraText = extraText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.countdownText = countdownText;
    this.loadingSpinner = loadingSpinner;
    this.emptyStateText = emptyStateText;
    this.errorText = errorText;
    this.retryText = retryText;
    this.sortText = sortText;
    this.filterText = filterText;
    this.summaryText = summaryText;
    this.captionText = captionText;
    this.versionText = versionText;
    this.hintText = hintText;
    this.tagText = tagText;
    this.noteText = noteText;
    this.divider = divider;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.actionsCompose = actionsCompose;
    this.banner = banner;
    this.chartCompose = chartCompose;
    this.footerCompose = footerCompose;
    this.toolbarCompose = toolbarCompose;
    this.bottomSheetCompose = bottomSheetCompose;
    this.contentLayout = contentLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.errorLayout = errorLayout;
    this.detailsLayout = detailsLayout;
    this.mediaLayout = mediaLayout;
    this.infoContainer = infoContainer;
    this.actionRow = actionRow;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerRow = footerRow;
    this.scrollContainer = scrollContainer;
    this.adContainer = adContainer;
    // Nested bindings are stored as whole objects, so their own views stay reachable through them
    // after construction.
    this.sheetState = sheetState;
    this.pageState = pageState;
    this.backButton = backButton;
  }
}
