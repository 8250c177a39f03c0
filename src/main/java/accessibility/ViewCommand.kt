package accessibility

import android.view.View

/** An accessibility action performed on [view]; true when it was handled. */
fun interface ViewCommand {
    fun g(view: View): Boolean
}
