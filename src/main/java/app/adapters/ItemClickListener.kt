/*
 * Serves as one click handler for many lists: the action code given at bind time decides which
 * adapter type the stored adapter is cast to and what the click does. Branches write shared state,
 * such as the selected purpose or category, playback speed, reciter name or a preference. They
 * then either open a screen or refresh the adapter so rows redraw from that state. A mismatch
 * between code and adapter, or between a field and its expected contents, ends in a
 * ClassCastException at click time.
 */
package app.adapters

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.compass.analytics.AppComposeUtils
import app.callbacks.DispatchAction
import app.dua.listeners.DuaItemClickListener
import app.learning.ui.MultiLambda
import app.ui.listeners.NearbyMosqueLocation
import prefs.AppPreferences
import app.ui.DuaFragment
import app.compass.wrapper.DuaCategoryClickListener

import com.example.compass.activities.AllAyatAndDua
import com.example.compass.activities.DuaCategories
import com.example.compass.activities.QuranPak
import com.example.compass.activities.ShowDuas
import com.example.compass.fragments.AyatFragment
import com.example.compass.models.DuaCategoryModel
import com.example.compass.models.quran.RecitationModel
import com.example.compass.nearby.Item
import com.example.compass.prayer_times_models.Datetime
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.RecitationHandler

class ItemClickListener(
    private val position: Int,
    private val adapter: RecyclerView.Adapter<*>,
    private val action: Int
) : View.OnClickListener {

    /**
     * Same fields, with the adapter given before the position.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, action: Int) : this(position, adapter, action)

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val listAdapter = adapter as DuaAyatNearbyAdapter
                val listener = listAdapter.listener as DuaItemClickListener
                // The adapter's data must be a list of strings. The clicked string becomes the
                // selected purpose before ShowDuas is opened from the owning DuaFragment.
                val category = (listAdapter.data as ArrayList<*>)[position] as String
                App_Utilities.setSelectedPurpose(category)
                val fragment = listener.owner as DuaFragment
                fragment.startActivity(Intent(fragment.requireContext(), ShowDuas::class.java))
            }

            1 -> {
                val listAdapter = adapter as DuaAyatNearbyAdapter
                // The index is stored statically and then every row is rebound, so each row can
                // redraw against the new index.
                AyatFragment.lastAyatIndex = position
                listAdapter.notifyDataSetChanged()
            }

            2 -> {
                val adapter = (adapter as CategoryLanguageDateAdapter)
                val listener = adapter.selectedDate as DuaCategoryClickListener
                // In this branch, cache holds DuaCategoryModel items and selectedDate holds the
                // click listener whose owner opens the next screen.
                val category = (adapter.cache as ArrayList<*>)[position] as DuaCategoryModel
                App_Utilities.setSelectedDuaCategory(category)
                AppComposeUtils.logEvent(null, category.eventName)
                val activity = listener.owner as DuaCategories
                activity.startActivity(Intent(activity, AllAyatAndDua::class.java))
            }

            3 -> {
                val adapter = adapter as DuaAyatNearbyAdapter
                // In this branch, data holds the location source and listener holds the list of
                // Item venues. The dialog gets the user's and the venue's coordinates as strings.
                val listener = adapter.data as NearbyMosqueLocation
                val listItem = (adapter.listener as List<*>)[position] as Item
                AppComposeUtils.logEvent(null, "mosque_scr_mosque_click")
                val activity = listener.activity
                AllDialogs.showLeaveAppDialog(
                    activity,
                    activity,
                    listener.latitude.toString(),
                    listener.longitude.toString(),
                    listItem.venue.location.lat.toString(),
                    listItem.venue.location.lng.toString()
                )
            }

            4 -> {
                val adapter = adapter as MultiTypeListAdapter
                // Any Number works, so 1.5 becomes 1.5f. The listener runs before the rebind that
                // redraws the speed choices.
                QuranPak.playbackSpeed = (adapter.items[position] as Number).toFloat()
                (adapter.listener as () -> Any?).invoke()
                adapter.notifyDataSetChanged()
            }

            5 -> {
                val adapter = adapter as MethodListAdapter
                // The row position itself is the value stored under the method_position key.
                AppPreferences.getInstance().putInt(position, "method_position")
                adapter.notifyDataSetChanged()
            }

            6 -> {
                val adapter = adapter as CalendarAdapter
                val day = position
                // Works like a radio group: with day 3 selected, clicking 7 rebinds rows 3 and 7,
                // then calls onDayClick with 7 if it is set. The position serves as both the day
                // and the row index.
                val previousSelectedDay = adapter.selectedDay
                adapter.selectedDay = day
                adapter.notifyItemChanged(previousSelectedDay)
                adapter.notifyItemChanged(day)
                adapter.onDayClick?.invoke(day)
            }

            7 -> {
                val adapter = adapter as VerseAdapter
                AppComposeUtils.logEvent(null, "quran_scr_play_audio")
                adapter.onPlayClick.invoke(position)
            }

            8 -> {
                val adapter = adapter as CategoryLanguageDateAdapter
                // The key is "sehr" followed by the row's Gregorian date. The stored value, or an
                // empty string, is only logged, and no state changes.
                val sehralarmTime =
                    "sehr" + (adapter.items[position] as Datetime).date.gregorian
                Log.d(
                    "_time_",
                    AppPreferences.getInstance()
                        .getString(sehralarmTime, "")
                )
            }

            else -> {
                // Every code other than 0 to 8 lands here: the reciter name is saved and passed to
                // the listener, then the list rebinds.
                val adapter = adapter as MultiTypeListAdapter
                AppComposeUtils.logEvent(null, "quran_detail_reciters_choose")
                RecitationHandler.setReciterName(((adapter.items as ArrayList<*>)[position] as RecitationModel).name)
                val name = ((adapter.items as ArrayList<*>)[position] as RecitationModel).name
                (adapter.listener as MultiLambda).invoke(name)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
