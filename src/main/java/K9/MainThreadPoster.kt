package K9

import android.os.Handler
import app.ads6.AdDispatcher
import java.util.concurrent.Executor

/**
 * The main-thread executor of a task-executor AdDispatcher (kind 1): each task is posted to the
 * dispatcher's main-looper handler, kept in its secondary field.
 */
class MainThreadPoster(private val owner: AdDispatcher, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        (owner.secondary as Handler).post(command)
    }
}
