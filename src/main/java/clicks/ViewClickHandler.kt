package clicks

import android.view.View

/** Clicks a view from a coroutine; callers launch it on the main thread. */
object ViewClickHandler {
    fun handle(view: View) {
        view.performClick()
    }
}
