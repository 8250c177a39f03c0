/*
 * Routes an integer UI action for NamesOfAllahFragment: codes 0 and 1 navigate back, and 2 toggles
 * playback through NamesAudioAction. Any other code launches RefreshFragmentJob in the fragment's
 * lifecycle scope, so that job is tied to the fragment's lifecycle.
 */
package app.names.audio

import androidx.lifecycle.lifecycleScope
import com.example.compass.ui.screen.namesofallah.NamesOfAllahFragment
import com.example.compass.utility.tryWithoutCatch
import kotlinx.coroutines.launch

internal class NamesFragmentAction(
    private val fragment: NamesOfAllahFragment,
    private val action: Int,
) :
    () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.goBack()
            1 -> fragment.goBack()
            2 -> {
                // The current isPlayingState picks the opposite command: playing maps to action 0,
                // which pauses, and stopped maps to action 3, which starts.
                if (fragment.viewModel.uiState.isPlayingState.value) {
                    tryWithoutCatch(block = NamesAudioAction(
                        fragment.viewModel.uiState,
                        0
                    )::invoke)
                } else {
                    tryWithoutCatch(block = NamesAudioAction(
                        fragment.viewModel.uiState,
                        3
                    )::invoke)
                }
            }

            else -> fragment.lifecycleScope.launch(
                block = RefreshFragmentJob(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            )
        }

    }

}
