package actions

import com.example.compass.ui.screen.sessionstart.SessionStartFragment

/**
 * A delayed step of a screen. kind 10: the session start header turns in (its animation), two
 * seconds after the view is created.
 */
class DelayedAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val fragment = target as? SessionStartFragment ?: return
        if (kind == 10 && fragment.view != null) {
            fragment.view?.startAnimation(fragment.animationIn)
        }
    }
}
