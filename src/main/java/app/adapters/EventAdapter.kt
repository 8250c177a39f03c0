/*
 * Shows hijri events loaded once from App_Utilities.getEvents when the adapter is built, with at
 * most one row selected through selectedPosition, where -1 means none. Taps on a row or its icon
 * go to PositionClickListener, which changes selectedPosition, redraws every row and reports the
 * event to callback.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.events.callbacks.EventSelectionCallback
import app.hijri.HijriEvent
import androidx.appcompat.content.res.AppCompatResources
import com.example.compass.R
import com.example.compass.utility.App_Utilities

class EventAdapter(val context: Context, val callback: EventSelectionCallback)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * The list is replaced in init, and getItemCount treats null as an empty list.
     */
    var events : ArrayList<HijriEvent>? = ArrayList()
    var selectedPosition = -1

    init {
        events = App_Utilities.getEvents(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventViewHolder(LayoutInflater.from(context).inflate(R.layout.time_layout,parent,false))    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

      val eventHolder = holder as EventViewHolder
     // hejriDate splits on "-" and its three parts are passed on reversed and comma-joined. Fewer
     // than three parts throws.
     val date = (events?.get(position) as HijriEvent).hejriDate?.split("-")
     val hijriDate = App_Utilities.convertIslamicDateToHijri2(context,"${date!![2]}" +
             ",${date[1]}," +
             "${date[0]}")
     eventHolder.titleView.text = (events!![position] as HijriEvent).eventName
     eventHolder.titleView.isSelected = true
     eventHolder.subtitleView.text = (events!![position] as HijriEvent).hijriDateWithMonth
     eventHolder.subtitleView.isSelected = true
     App_Utilities.getCurrentIslamicDate()
      eventHolder.hijriView.text = hijriDate
      // eventId is used as a string resource id.
      eventHolder.holidayView.text = context.getString((events!![position] as HijriEvent).eventId!!)

  // Every row not equal to selectedPosition gets the unselected background, so recycled rows never
  // keep an old highlight.
  if (selectedPosition != -1){
      if (selectedPosition == position) {
          eventHolder.rootLayout.background = AppCompatResources.getDrawable(context, R.drawable.radio_selected)
      } else {
          eventHolder.rootLayout.background = AppCompatResources.getDrawable(context, R.drawable.radio_unselected)
      }
  } else{
      eventHolder.rootLayout.background = AppCompatResources.getDrawable(context, R.drawable.radio_unselected)
  }


      eventHolder.rootLayout.setOnClickListener(PositionClickListener(this,position,0))
      eventHolder.actionIcon.setOnClickListener(PositionClickListener(this,position,1))

    }

    override fun getItemCount(): Int {
        return events.let { it?.size ?: 0} }

}
