/*
 * Launches ShowAfterLocationCoroutine in the fragment's lifecycleScope on every invoke, so that
 * work is cancelled once the fragment's lifecycle is destroyed.
 */
package app.home.callbacks

import androidx.lifecycle.lifecycleScope
import com.example.compass.ui.screen.home.HomeFragment
import kotlinx.coroutines.launch

class ShowAfterLocationAction(
    val fragment: HomeFragment,
    val flag: Boolean,
    val onNextAction: () -> Unit
) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch(
            block = ShowAfterLocationCoroutine(fragment, flag, onNextAction)
        )
    }

}
