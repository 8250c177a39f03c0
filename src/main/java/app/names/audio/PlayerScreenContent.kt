/*
 * Draws one of two parts of the audio player screen, and the constructor that is called picks
 * which one. The header is a coloured bar with a back button, two labels and a switch that only
 * displays a value. The controls are rewind, play/pause and forward buttons, elapsed and total
 * time labels, a progress slider and a footer. Both parts read the shared ComposableStateHolder.
 * tickPlaybackPosition writes the seconds and the slider fraction into it, and the thumb's gesture
 * handler writes the dragging flag that the ticker checks.
 */
package app.names.audio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.names.audio.ComposableStateHolder
import com.example.compass.R
import components.FooterSection
import content.defaultFooterContent
import theme.PrimaryColor
import theme.textStyle

/**
 * branch is 0 for the header and 1 for the controls. The constructor is private, so only the two
 * secondary constructors set it, and they differ only in the order of their parameters.
 */
class PlayerScreenContent private constructor(
    private val branch: Int,
    private val onAction: () -> Unit,
    private val state: ComposableStateHolder?,
) {

    /**
     * Putting the action first selects the header. There, the action runs when the back button is
     * tapped.
     */
    constructor(onAction: () -> Unit, state: ComposableStateHolder?) : this(0, onAction, state)

    /**
     * Putting the state first selects the controls. There, the action runs when the play/pause
     * image is tapped.
     */
    constructor(state: ComposableStateHolder?, onAction: () -> Unit) : this(1, onAction, state)

    @Composable
    operator fun invoke() {
        // Any value other than 0 draws the controls, but only 0 or 1 can reach this point.
        when (branch) {
            0 -> PlayerHeader()
            else -> PlayerControls()
        }
    }

    @Composable
    private fun PlayerHeader() {
        // The background comes before statusBarsPadding, so the primary colour also fills the area
        // behind the status bar while the content sits below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(PrimaryColor, RectangleShape)
                .statusBarsPadding()
                .padding(horizontal = 12.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button hands the tap to the caller's action and does nothing else here.
            IconButton(
                onClick = { onAction() },
                modifier = Modifier.size(32.dp),
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }

            // weight(1f) lets this title take the width that is left over, which pushes the second
            // label and the switch to the end of the row.
            Text(
                text = stringResource(R.string.text_watch_allah),
                modifier = Modifier.weight(1f),
                style = textStyle(18, 700, Color.White),
            )
            Text(
                text = stringResource(R.string.sub_last_name),
                modifier = Modifier.padding(end = 8.dp),
                style = textStyle(14, 400, Color.White),
            )

            // The switch is disabled, so it only shows isSwitchChecked. A user tap does not toggle
            // it, and with a null state it shows unchecked and the change handler does nothing.
            Switch(
                checked = state != null && state.isSwitchChecked.value,
                onCheckedChange = { checked -> state?.isSwitchChecked?.value = checked },
                modifier = Modifier.height(28.dp),
                thumbContent = {
                    Icon(
                        Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize),
                    )
                },
                enabled = false,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = PrimaryColor,
                    checkedTrackColor = Color.White,
                ),
            )
        }
    }

    /**
     * The opt-in is needed for the Slider overload that takes a SliderState.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PlayerControls() {
        // It is remembered so the slider and its custom thumb keep sharing the same interaction
        // source across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // With a null state nothing is drawn, not even the footer.
        if (state != null) {
            Column {
                // The padded column stacks the button row above the time row, 12 dp apart, and
                // keeps them centred.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The title takes the remaining width, so the three buttons sit together
                        // at the end of the row.
                        Text(
                            text = stringResource(R.string.text_watch_allah),
                            modifier = Modifier.weight(1f),
                            style = textStyle(14, 700, Color(0xFF071214)),
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_launcher_background),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                                .clickable {
                                    // This rewinds 10 seconds by taking the position in
                                    // milliseconds minus 10 000, floored at 0. At 4 000 ms it
                                    // seeks to 0 rather than to -6 000.
                                    state.audioPlayer.seekTo(
                                        (state.audioPlayer.currentPosition - 10_000).coerceAtLeast(0)
                                    )
                                },
                            tint = PrimaryColor,
                        )
                        // Play/pause toggle, icon follows the playing state
                        Image(
                            painter = painterResource(if (state.isPlaying.value) R.drawable.names_pause else R.drawable.names_play),
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .clickable { onAction() },
                        )
                        Icon(
                            painter = painterResource(R.drawable.names_forward),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape)
                                .clickable {
                                    // This skips ahead 10 seconds, capped at the track's duration.
                                    // At 295 000 ms of 300 000 it seeks to 300 000.
                                    state.audioPlayer.seekTo(
                                        (state.audioPlayer.currentPosition + 10_000)
                                            .coerceAtMost(state.audioPlayer.duration)
                                    )
                                },
                            tint = PrimaryColor,
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Elapsed seconds are shown as m:ss with only the seconds zero-padded. For
                        // example, 125 gives 2:05, and minutes never roll into hours, so 3 725
                        // gives 62:05.
                        Text(
                            text = "${state.currentSeconds.intValue / 60}:" +
                                "%02d".format(state.currentSeconds.intValue % 60),
                            style = textStyle(12, 400, PrimaryColor),
                        )
                        // The slider is disabled, so taps on the track do not move it. Its
                        // position comes only from sliderState, which the ticker sets to elapsed
                        // divided by duration.
                        Slider(
                            state = state.sliderState,
                            modifier = Modifier
                                .weight(1f)
                                .height(20.dp),
                            enabled = false,
                            colors = SliderDefaults.colors(
                                activeTrackColor = PrimaryColor,
                                inactiveTrackColor = Color(0xFFD3D3D3),
                            ),
                            interactionSource = interactionSource,
                            thumb = {
                                SliderDefaults.Thumb(
                                    interactionSource = interactionSource,
                                    modifier = Modifier.pointerInput(Unit) {
                                        // For each gesture on the thumb, isDragging is true from
                                        // the first press until every pointer is up. During that
                                        // time the ticker leaves the slider fraction alone.
                                        // requireUnconsumed = false means the press is still seen
                                        // even if another handler has already consumed it.
                                        awaitEachGesture { collectLoadingState(state) }
                                    },
                                )
                            },
                        )
                        // The total duration uses the same m:ss format, so 300 seconds gives 5:00.
                        Text(
                            text = "${state.durationSeconds.intValue / 60}:" +
                                "%02d".format(state.durationSeconds.intValue % 60),
                            style = textStyle(12, 400, PrimaryColor),
                        )
                    }
                }
                // The footer sits below the padded controls column, outside its padding and
                // spacing.
                FooterSection(defaultFooterContent())
            }
        }
    }
}
