/*
 * Plays one MelriFen item by drawing DeenContent from DeenViewModel's deen and player holder, and
 * keeps that holder in step with the underlying player. onViewCreated prepares the player. onStart
 * launches a loop in the view model's scope that polls every 300 ms and, while the holder says
 * playing, copies position and progress into it. onStop cancels the loop, so the holder is
 * refreshed only while the fragment is started. The screen is kept awake while the holder says
 * playing, and the flag is cleared again on destroy.
 */
package com.example.compass.ui.screen.melrifen.listen

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ads.load.ActivityAdManager
import analytics.AnalyticsHelper as AnalyticsUtils
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.tryWithoutCatch
import app.ui.base.LegacyComposeFragment
import app.callbacks.DeenContent
import app.callbacks.DeenViewModel
import app.callbacks.PlayerAction
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import modifiers.noRippleClickable
import navhelper.closeScreen
import theme.AppColors

class MelriFenListenFragment : LegacyComposeFragment() {

    private val viewModel: DeenViewModel by viewModels()
    /**
     * When true, a half-transparent overlay with a spinner covers the whole content.
     */
    val showPlayer =
        mutableStateOf(false)
    private var contentView: View? = null
    /** What the screen's actions (MelriFenListenAction) read: the deen shown and its player state. */
    class ListenState(val deen: com.example.compass.models.MelriFen, val player: app.callbacks.AudioPlayerState)

    /**
     * Builds a new ListenState on every read from the view model's current values.
     */
    val uiState: ListenState
        get() = ListenState(viewModel.deen, viewModel.playerHolder)

    /** The loop started in onStart; onStop cancels it. */
    private var job: kotlinx.coroutines.Job? = null

    @Composable
    override fun composeContent() {
        BackHandler { closeScreen(this) }
        val isEnab = viewModel.playerHolder.isPlaying.value
        // Keyed on the playing flag, so the effect reruns only when playback starts or stops. It
        // does nothing if the fragment has no activity.
        LaunchedEffect(isEnab) {
            val window = activity?.window ?: return@LaunchedEffect
            if (isEnab) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        DeenContent(
            { closeScreen(this) },
            viewModel.deen,
            viewModel.playerHolder,
            { closeScreen(this) },
            {}
        )

        // Dimmed overlay with a progress indicator that swallows touches
        if (showPlayer.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable {}
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = AppColors.Accent)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App_Utilities.appLanguage(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    override fun onStart() {
        super.onStart()
        val media = viewModel
        // An earlier loop is cancelled first, so repeated starts never leave two loops writing to
        // the same holder.
        job?.cancel()
        job = media.viewModelScope.launch {

            while (isActive) {
                delay(300)
                // The elapsed seconds and the slider follow the player; at the end the screen offers a replay
                // (or starts again when repeating).
                val holder = media.playerHolder
                if (holder.isPlaying.value) {
                    // Integer division truncates, for example 65400 becomes 65.
                    holder.position.intValue = media.player.currentPosition / 1000
                    // The slider is left unchanged until a positive duration is known, which
                    // avoids dividing by zero. For example, 30 of 120 gives 0.25, and coerceIn
                    // caps a position past the duration at 1.
                    if (holder.duration.intValue > 0) {
                        holder.sliderState.value = (holder.position.intValue.toFloat() / holder.duration.intValue).coerceIn(0f, 1f)
                    }
                    // The end is noticed only by polling, so it can be seen up to 300 ms late.
                    if (!media.player.isPlaying) {
                        if (holder.isRepeating.value) tryWithoutCatch(PlayerAction(holder, 7))
                        else { holder.isPlaying.value = false; holder.showReplay.value = true }
                    }
                }
            }
        }
        // The ad manager is told about each start after the loop has been launched.
        ActivityAdManager.get().onScreenStart(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        val media = viewModel
        // Clearing job after cancelling it leaves onStart with no loop to cancel the next time.
        job?.cancel()
        job = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsUtils.logScreen(null, "daily_deen_listen_scr")
        contentView = requireActivity().findViewById(android.R.id.content)
        WeakReference(requireActivity())
        val player = viewModel.player
        tryWithoutCatch {
            player.prepare()
        }

    }
}
