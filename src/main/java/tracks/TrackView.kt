package tracks

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/** Shows one line per track entry. */
class TrackView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }

    companion object {
        @JvmStatic
        fun render(view: TrackView, entries: List<Any?>) {
            view.removeAllViews()
            for (entry in entries) {
                view.addView(TextView(view.context).apply { text = entry.toString() })
            }
        }
    }
}
