/*
 * Runs the listen screen's button and share callbacks, with kind choosing the branch. Kinds 0 and
 * 1 pause the player and go back, kind 2 opens the next entry, and kind 3 hides the player. Any
 * other kind also shows a share-failed toast before hiding the player.
 */
package app.callbacks

import android.widget.Toast
import app.navigation.actions.ActionMelriFenListen
import app.navigation.navigateBackSafely
import com.example.compass.R
import navigation.navigateSafely
import com.example.compass.models.MelriFen
import com.example.compass.ui.screen.melrifen.listen.MelriFenListenFragment
import com.example.compass.utility.tryWithoutCatch

class MelriFenListenAction(val fragment: MelriFenListenFragment , val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when(kind){

            0 -> {
                fragment.uiState.player.apply {
                    // The player is paused through PlayerAction kind 0 before navigating back.
                    tryWithoutCatch(PlayerAction(this , 0))
                }
                fragment.navigateBackSafely()
            }

            1 -> {
                fragment.uiState.player.apply {
                    tryWithoutCatch(PlayerAction(this , 0))
                }
                fragment.navigateBackSafely()

            }

            2 ->{
                val deens: List<MelriFen> = MelriFen.entries
                val position: Int = deens.indexOf(fragment.uiState.deen)
                val nextPosition: Int = position + 1
                // indexOf gives -1 when the current deen is not in entries, so the next index is
                // 0. Going past the last entry falls back to MelriFen.default.
                val deen: MelriFen = if (nextPosition >= 0 && nextPosition < deens.size) {
                    deens[nextPosition]
                } else {
                    MelriFen.getDefault()
                }

                // The chosen entry is handed to the navigation action by its enum name.
                fragment.navigateSafely(ActionMelriFenListen(deen.name))
            }

            3 ->{
                fragment.showPlayer.value = false
            }

            else ->{
                // Reached by kind 4, which FragmentCallback's share branch passes as the failure
                // callback, and by any other unmatched kind.
                Toast.makeText(fragment.requireContext(), R.string.daily_deen_share_failed, Toast.LENGTH_SHORT).show()
                fragment.showPlayer.value = false
            }
        }
    }


}
