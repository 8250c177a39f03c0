package app.ramadan

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.prayer_times_models.Date
import com.example.compass.prayer_times_models.Datetime
import com.example.compass.prayer_times_models.Times
import com.example.compass.utility.TimeUtils
import com.example.compass.utility.toSimpleDate
import helpers.PrayerTimeMath
import prefs.AppPreferences
import app.prayer.model.TimeOfDay
import java.time.LocalDate

/**
 * The Ramadan timetable: the days from the stored start date ("ramazan_date", year-month-day, the date picker's
 * form) to 30 days after it, each with the day's times at the given place worked out on the device (sehri ends
 * at fajr, iftar is at maghrib), in the "hh:mm AM" form the Ramadan alarms read.
 */
object RamadanTimetable {

    private fun startDate(): LocalDate {
        val parts = AppPreferences.getInstance().getString("ramazan_date", "2022-04-02").split("-")
        return LocalDate.of(parts[0].trim().toInt(), parts[1].trim().toInt(), parts[2].trim().toInt())
    }

    fun days(latitude: Double, longitude: Double): ArrayList<Datetime> {
        val list = ArrayList<Datetime>()
        var day = startDate()
        val end = day.plusDays(30)
        while (day.isBefore(end)) {
            val times = PrayerTimeMath.computePrayerTimes(latitude, longitude, day.toSimpleDate())
            list += Datetime().apply {
                date = Date().apply { gregorian = day.toString() }
                this.times = Times().apply {
                    fajr = format(times.fajar)
                    imsak = format(times.fajar)
                    sunrise = format(times.sunrise)
                    dhuhr = format(times.zuhur)
                    asr = format(times.asar)
                    maghrib = format(times.maghrib)
                    sunset = format(times.maghrib)
                    isha = format(times.isha)
                }
            }
            day = day.plusDays(1)
        }
        return list
    }

    private fun format(time: TimeOfDay) = TimeUtils.convertTimeFrom24To12Hours("${time.hour}:${time.minute}")

    /** Shows [days] in [list], a row each: the day's date, its sehri time and its iftar time. */
    fun show(list: RecyclerView, days: List<Datetime>) {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = Adapter(days)
    }

    class Adapter(val days: List<Datetime>) : RecyclerView.Adapter<Adapter.Row>() {
        class Row(val view: LinearLayout) : RecyclerView.ViewHolder(view) {
            val texts = List(4) { TextView(view.context).also { t -> view.addView(t, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) } }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LinearLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(24, 16, 24, 16)
            })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val day = days[position]
            holder.texts[0].text = (position + 1).toString()
            holder.texts[1].text = day.date.gregorian
            holder.texts[2].text = day.times.fajr
            holder.texts[3].text = day.times.maghrib
        }

        override fun getItemCount() = days.size
    }
}
