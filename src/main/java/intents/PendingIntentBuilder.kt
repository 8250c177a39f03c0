package intents

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import android.content.ComponentName
import com.example.compass.R

/**
 * Builds the PendingIntent that opens MainActivity's main navigation graph at a destination with
 * arguments (a navigation deep link), as the notifications and lock screens use it. The callers
 * name the same steps in three ways: setDefaultGraph/reset, setDefaultActivity/setup/setNewTask/
 * setClearTop, toIntentWithModule/setTarget/setDestination and setExtras/putExtras.
 */
class PendingIntentBuilder(private val context: Context) {
    private val builder = NavDeepLinkBuilder(context)

    /** The app's main navigation graph. */
    fun setDefaultGraph() {
        builder.setGraph(MAIN_GRAPH)
    }

    /** The launcher activity that hosts the main graph; the deep link starts it in a new task. */
    fun setDefaultActivity() {
        // Named, so that the deep link does not need the activity class at compile time.
        builder.setComponentName(ComponentName(context, MAIN_ACTIVITY))
    }

    fun reset() = setDefaultGraph()

    fun setup() = setDefaultActivity()

    fun setNewTask() = setDefaultGraph()

    fun setClearTop() = setDefaultActivity()

    fun setTarget(destinationId: Int) {
        builder.setDestination(destinationId)
    }

    fun setExtras(extras: Bundle?) {
        builder.setArguments(extras)
    }

    fun putExtras(extras: Bundle?) = setExtras(extras)

    fun build(): PendingIntent = builder.createPendingIntent()

    companion object {
        /** R.navigation.main_graph as the first commit numbers it. */
        const val MAIN_GRAPH = R.xml.main_graph

        const val MAIN_ACTIVITY = "com.example.compass.activities.MainActivity"

        @JvmStatic
        fun toIntentWithModule(builder: PendingIntentBuilder, destinationId: Int) = builder.setTarget(destinationId)

        @JvmStatic
        fun setDestination(builder: PendingIntentBuilder, destinationId: Int) = builder.setTarget(destinationId)
    }
}
