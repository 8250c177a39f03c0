package callbacks

import app.core.TexturePool
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Posted by a side-sheet TexturePool once per animation frame: clears the posted flag and moves
 * the sheet to the latest state the pool recorded (its counter), unless it is already there.
 */
class StateRunnable(private val pool: TexturePool, private val kind: Int) : Runnable {
    override fun run() {
        pool.flag = false
        val behavior = pool.secondary as? SideSheetBehavior<*> ?: return
        val target = pool.counter
        if (behavior.state != target && target != SideSheetBehavior.STATE_SETTLING && target != SideSheetBehavior.STATE_DRAGGING) {
            behavior.state = target
        }
    }
}
