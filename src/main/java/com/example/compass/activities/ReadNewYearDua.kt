/*
 * Shows the new-year dua using only strings stored in AppPreferences, laid out in the same
 * DialogBinding as the daily ayat and dua screen. onCreate inflates the binding, fills each text
 * field from a fixed preference key and wires the close button and two image buttons to
 * DuaActionListener. The integer argument passed to that listener selects the action. Pause and
 * resume are forwarded to IronSource, and start to the activity ad manager, as in the other
 * reading screens.
 */
package com.example.compass.activities

import ads.AdManagerProvider
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.load.ActivityAdManager
import app.ui.binding.DialogBinding
import app.ui.listeners.DuaActionListener
import app.ui.listeners.NewYearDuaContent
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource
import prefs.AppPreferences

class ReadNewYearDua : AppCompatActivity() {
    lateinit var binding: DialogBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the navigation bar in immersive mode until the user swipes it back in.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        val inflater = LayoutInflater.from(this)
        binding = DialogBinding.inflate(inflater)
        setContentView(binding.root)

        // Uses the same calendar icon as the daily dua screen.
        binding.iconView.setImageResource(R.drawable.calendar_icon)

        (binding.footerDividerView as TextView).text =
            AppPreferences.getInstance().getString("new_year_dua_verse_reference")
        (binding.actionView as TextView).text = AppPreferences.getInstance().getString("new_year_dua_large_title")
        // Keys are read on every onCreate, so changed preference values appear the next time the
        // screen opens.
        binding.subtitleView.text = AppPreferences.getInstance().getString("new_year_dua_small_title")
        binding.titleView.text = AppPreferences.getInstance().getString("new_year_dua_arabic")
        (binding.dividerView as TextView).text = AppPreferences.getInstance().getString("new_year_dua_urdu")
        (binding.progressView as TextView).text = AppPreferences.getInstance().getString("new_year_dua_english")
        binding.bodyView.text = AppPreferences.getInstance().getString("new_year_dua_reference")

        // DuaActionListener indices: 0 for closeButton, 1 for pagerView and 2 for contentView,
        // both of which are image buttons in this layout.
        binding.closeButton.setOnClickListener(DuaActionListener(this, 0))
        (binding.pagerView as ImageButton).setOnClickListener(DuaActionListener(this, 1))
        (binding.contentView as ImageButton).setOnClickListener(DuaActionListener(this, 2))
        binding.composeView.setContent(NewYearDuaContent.content)

    }

    override fun onPause() {
        super.onPause()
        // IronSource expects the activity's pause and resume to be forwarded to it.
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()

        // Notifies the ad manager on every start, with the same arguments as the other reading
        // screens.
        ActivityAdManager.onActivityStarted(AdManagerProvider.adManager(), this@ReadNewYearDua, false, 6)
    }
}
