/*
 * Lists the Ramadan days, with their times at the location that App_Utilities returns, in a
 * full-screen list with a back button that closes the screen.
 */
package com.example.compass.activities

import app.adapters.CategoryLanguageDateAdapter
import app.ramadan.RamadanTimetable
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource
import java.util.ArrayList
import app.ui.binding.ListItemBinding2
import com.example.compass.prayer_times_models.Datetime

class RamazanAlarm : AppCompatActivity() {

    lateinit var binding: ListItemBinding2

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    companion object {
        /**
         * Held in the companion, so the list outlives the activity and is shared by every
         * instance; it is cleared and refilled only when a location is available.
         */
        private val alarmList = ArrayList<Datetime>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the navigation bar; with sticky immersive mode, a swipe shows it only for a short
        // time.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        binding = ScreenBindings.ramazanAlarm(layoutInflater)
        setContentView(binding.root)


        binding.imageView.setOnClickListener { finish() }

        // The Ramadan days from the chosen start date, with their times at the current place.
        App_Utilities.getLocation()?.let {
            alarmList.clear()
            alarmList.addAll(RamadanTimetable.days(it.latitude, it.longitude))
        }
        binding.listView.layoutManager = LinearLayoutManager(this)
        // With no location, the adapter gets whatever the list already holds, which may be days
        // from an earlier screen or nothing.
        binding.listView.adapter = CategoryLanguageDateAdapter(this, alarmList)

    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this);

    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this);
    }
}
