package runnables

import app.core.TexturePool
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Posted by a bottom-sheet TexturePool once per animation frame: clears the posted flag and moves
 * the sheet to the latest state the pool recorded (its counter), unless it is already there.
 */
class SwitchingRunnable(private val pool: TexturePool, private val kind: Int) : Runnable {
    override fun run() {
        pool.flag = false
        val behavior = pool.secondary as? BottomSheetBehavior<*> ?: return
        val target = pool.counter
        if (behavior.state != target && target != BottomSheetBehavior.STATE_SETTLING && target != BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = target
        }
    }
}
