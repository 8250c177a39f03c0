package app.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EventAdapter
import app.events.callbacks.EventSelectionCallback
import app.hijri.HijriEvent
import com.example.compass.R

/**
 * Second page of the calendar screen: the Islamic events of the year with their Hijri and
 * Gregorian dates. A picked event stays highlighted.
 */
class EventsFragment : Fragment(R.layout.fragment_events), EventSelectionCallback {

    var eventAdapter: EventAdapter? = null
    var selectedEvent: HijriEvent? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.eventsList)
        list.layoutManager = LinearLayoutManager(requireContext())
        eventAdapter = EventAdapter(requireContext(), this)
        list.adapter = eventAdapter
    }

    override fun onEventSelected(event: HijriEvent) {
        selectedEvent = event
    }
}
