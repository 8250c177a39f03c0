/*
 * Shows one ayat or dua in the shared DialogBinding layout and reports a screen event for it.
 * onCreate reads the "type" extra and fills the text fields from the item App_Utilities currently
 * holds as selected. If the type or the item is missing, it shows a toast and calls finish. The
 * three buttons all use ReadAyatActionClickListener. The lifecycle hooks forward pause and resume
 * to IronSource, and start to the activity ad manager.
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
import app.compass.analytics.AppComposeUtils
import app.ui.binding.DialogBinding
import app.ui.listeners.AyatScreenContent
import app.ui.listeners.ReadAyatActionClickListener
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource

/**
 * Screen for one ayat or dua, chosen by the "type" extra and read from App_Utilities.getSelectedAyat()
 * or selectedDua.
 */
class ReadAyat : AppCompatActivity() {
    /**
     * DialogBinding is shared with screens that put different view types under the same field
     * names. Each field is therefore cast here to the type this layout uses, such as actionView to
     * TextView.
     */
    lateinit var binding: DialogBinding
    var contentType: String? = null
    var screenName = ""

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The immersive flag with hide-navigation keeps the navigation bar hidden until the user
        // swipes it back in.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        val inflater = LayoutInflater.from(this)
        binding = DialogBinding.inflate(inflater)

        setContentView(binding.root)

        AppComposeUtils.findRemoteConfig("compass_bottom_banner")

        App_Utilities.setContextAndActivity(this, this)


        // If extras exist but lack "type", the default empty string sends control to the final
        // else branch, which shows an error toast and finishes.
        contentType = intent?.extras?.getString("type", "")

        if (contentType != "") {
            if (contentType.equals("ayat0") || contentType.equals("ayat1")) {
                // Ayat screens have no reference line, so bodyView is hidden; the dua branch below
                // turns it back on.
                binding.bodyView.visibility = View.GONE

                // "ayat0" gets the "of the day" heading and "ayat1" the plain one. Both then fill
                // the same fields from the selected ayat.
                if (contentType.equals("ayat0")) {
                    (binding.actionView as TextView).text = "Ayat of the day"
                } else {
                    (binding.actionView as TextView).text = "Ayat"
                }

                binding.iconView.setImageResource(R.drawable.verse_icon)

                // The reference is split on commas: part 0 becomes the subtitle and part 1 the
                // footer. For example, "Al-Baqarah,255" shows "Al-Baqarah" above and "255" below.
                if (App_Utilities.getSelectedAyat() != null) {
                    binding.titleView.text = App_Utilities.getSelectedAyat()?.ayat
                    (binding.footerDividerView as TextView).text =
                        App_Utilities.getSelectedAyat()?.reference?.split(",")!![1]
                    (binding.progressView as TextView).text =
                        App_Utilities.getSelectedAyat()?.engTranslation
                    (binding.dividerView as TextView).text =
                        App_Utilities.getSelectedAyat()?.urduTranslation
                    binding.subtitleView.text =
                        App_Utilities.getSelectedAyat()?.reference?.split(",")!![0]
                } else {
                    App_Utilities.showToast(this, "Unexpected error fetching Ayat, please try again")
                    finish()
                }

                // screenName is only read by the trackEvent call after both type checks.
                screenName = "ayat_of_the_day_scr"

            }

            if (contentType.equals("dua")) {
                // The dua branch uses bodyView for its "Reference:" line, so it must be visible
                // here.
                binding.bodyView.visibility = View.VISIBLE

                (binding.actionView as TextView).text = "Dua of the day"
                binding.iconView.setImageResource(R.drawable.calendar_icon)

                if (App_Utilities.getSelectedDua() != null) {
                    binding.subtitleView.text = App_Utilities.getSelectedDua()?.category
                    (binding.footerDividerView as TextView).text =
                        App_Utilities.getSelectedDua()?.purpose
                    binding.titleView.text = App_Utilities.getSelectedDua()?.dua
                    (binding.progressView as TextView).text =
                        App_Utilities.getSelectedDua()?.translation
                    (binding.dividerView as TextView).text = App_Utilities.getSelectedDua()?.roman
                    binding.bodyView.text =
                        "Reference: " + App_Utilities.getSelectedDua()?.reference

                } else {
                    App_Utilities.showToast(this, "Unexpected error fetching Dua, please try again")
                    finish()
                }

                screenName = "dua_of_the_day_scr"
            }

            // One screen event per onCreate, named by whichever branch matched the type.
            AppComposeUtils.trackEvent(null, screenName)

        } else {
            App_Utilities.showToast(this, "Unexpected error, please try again")
            finish()
        }

        // The second argument picks which action the shared listener class performs: 0 for
        // closeButton, 1 for pagerView and 2 for contentView.
        binding.closeButton.setOnClickListener(ReadAyatActionClickListener(this, 0))
        (binding.pagerView as ImageButton).setOnClickListener(ReadAyatActionClickListener(this, 1))
        (binding.contentView as ImageButton).setOnClickListener(ReadAyatActionClickListener(this, 2))
        binding.composeView.setContent(AyatScreenContent.content)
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

        // Runs on every start, including returns from the background, not only the first launch.
        ActivityAdManager.onActivityStarted(AdManagerProvider.adManager(), this@ReadAyat, false, 6)
    }

    // Runs the default back handling, bypassing any override
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        // Used by the action click listener to leave the screen
        @JvmStatic
        fun navigateBack(activity: ReadAyat) {
            // The companion can call this private helper because a companion object may access
            // private members of its enclosing class.
            activity.superOnBackPressed()
        }
    }
}
