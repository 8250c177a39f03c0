/*
 * Handles taps on an EventAdapter row: it toggles selectedPosition, rebinds every row and passes
 * the tapped event to the callback. Either value of data runs the same steps, and a deselecting
 * tap still reports the event.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.View
import app.hijri.HijriEvent

class PositionClickListener(val adapter: EventAdapter, val position: Int, val data : Int): View.OnClickListener  {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        when(data){
            0 -> {
                val selectedPosition = adapter.selectedPosition
                // For example, with selectedPosition 2, tapping row 2 gives -1 and no highlight,
                // while tapping row 5 gives 5.
                adapter.selectedPosition = if (position == selectedPosition) -1 else position
                adapter.notifyDataSetChanged()
                adapter.callback.onEventSelected(adapter.events!![position] as HijriEvent)
            }
            else -> {

                val selectedPosition = adapter.selectedPosition
                adapter.selectedPosition = if (position == selectedPosition) -1 else position
                adapter.notifyDataSetChanged()
                adapter.callback.onEventSelected(adapter.events!![position] as HijriEvent)
            }
        }
    }

}
