/*
 * Holds public final references to the views of a player panel layout, from the cover image and
 * time labels to the play, next and more buttons. A subclass passes the root view and all child
 * views to the constructor, which copies each argument into its field. The uiState field holds
 * another binding object rather than a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerPanelBinding extends ViewDataBinding {
  public final ImageView coverImage;
  public final LinearLayout leftContainer;
  public final LinearLayout centerContainer;
  public final LinearLayout rightContainer;
  public final LinearLayout bottomContainer;
  public final LinearLayout controlsLayout;
  public final TextView timeCurrentText;
  public final TextView timeTotalText;
  public final TextView titleText;
  public final TextView artistText;
  public final ImageView shuffleIcon;
  public final ImageView repeatIcon;
  public final ImageView favoriteIcon;
  public final TextView lyricsText;
  public final ImageView queueIcon;
  public final TextView durationText;
  public final TextView progressText;
  public final TextView speedText;
  public final TextView sleepTimerText;
  public final TextView titleView;
  public final ComposeView composeHeader;
  public final ProfileHeaderBinding uiState;
  public final ImageButton playButton;
  public final ImageButton nextButton;
  public final ConstraintLayout rootLayout;
  public final ImageButton moreButton;
  public final ComposeView miniComposeView;
  /**
   * The parameter order differs from the field order, and many parameters share the TextView,
   * ImageView or LinearLayout types. Callers must follow this exact order, because swapped
   * arguments of one type compile but bind the wrong views. Nothing here checks for null.
   */
  public PlayerPanelBinding(View view, TextView timeCurrentText, ComposeView composeHeader,
      ProfileHeaderBinding uiState, LinearLayout leftContainer, LinearLayout centerContainer,
      LinearLayout rightContainer, LinearLayout bottomContainer, ImageButton playButton,
      ImageButton nextButton, ConstraintLayout rootLayout, LinearLayout controlsLayout,
      TextView timeTotalText, TextView titleText, TextView artistText, ImageView coverImage,
      TextView lyricsText, ImageButton moreButton, ImageView shuffleIcon, ImageView repeatIcon,
      ImageView favoriteIcon, TextView durationText, ImageView queueIcon, TextView progressText,
      TextView speedText, TextView sleepTimerText, TextView titleView,
      ComposeView miniComposeView) {
    // With no binding component and zero local fields, the base class watches no observable data
    // for this binding.
    super(null, view, 0);
    this.coverImage = coverImage;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.bottomContainer = bottomContainer;
    this.controlsLayout = controlsLayout;
    this.timeCurrentText = timeCurrentText;
    this.timeTotalText = timeTotalText;
    this.titleText = titleText;
    this.artistText = artistText;
    this.shuffleIcon = shuffleIcon;
    this.repeatIcon = repeatIcon;
    this.favoriteIcon = favoriteIcon;
    this.lyricsText = lyricsText;
    this.queueIcon = queueIcon;
    this.durationText = durationText;
    this.progressText = progressText;
    this.speedText = speedText;
    this.sleepTimerText = sleepTimerText;
    this.titleView = titleView;
    this.composeHeader = composeHeader;
    // Stored as a binding object, so its views are reached through uiState's own fields.
    this.uiState = uiState;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.moreButton = moreButton;
    this.miniComposeView = miniComposeView;
  }
}
