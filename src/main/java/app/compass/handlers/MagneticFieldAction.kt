/*
 * Unless the activity is finishing, shows a microtesla value on the fragment's panel and launches
 * CompassDataLoader for the reading. The loader runs in a new CoroutineScope on Dispatchers.IO,
 * and that scope is created on every call.
 */
package app.compass.handlers

import app.ui.binding.PlayerPanelBinding
import com.example.compass.ui.screen.compass.CompassFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MagneticFieldAction(
    private val fragment: CompassFragment,
    private val microTesla: Int,
    private val reading: Float
) : () -> Unit {
    override fun invoke() {
        if (!fragment.requireActivity().isFinishing) {
            (fragment.binding as PlayerPanelBinding).artistText.text = "${microTesla}\u00b5T"
            CoroutineScope(Dispatchers.IO).launch {
                CompassDataLoader(fragment, reading).invoke()
            }
        }
    }
}
