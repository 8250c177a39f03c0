/*
 * Lets the user set the alarm for one prayer, which arrives as a serialized PrayerModel extra; if
 * the extra can't be read, the screen closes at once. The switch, the time card, the preview
 * button and the sound list all hand their work to PrayerTimesViewModel, which schedules or
 * cancels the alarm, shows the time picker and plays sounds. Picking a sound replaces prayerModel
 * with a copy and reschedules, so later previews and switch changes use that sound. A playing
 * preview stops when the alarm is turned off, when the button is pressed again, and in onPause,
 * and each of these clears the adapter's playing mark with -1.
 */
package com.example.compass.activities

import app.adapters.AlarmSoundAdapter
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.example.compass.R
import com.example.compass.models.AlarmSound
import com.example.compass.models.PrayerModel
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.is24Hour
import com.ironsource.mediationsdk.IronSource
import content.PrayerTimesViewModel
import ads.AdManagerProvider
import kotlin.ranges.coerceIn
import utils.AppUtils
import app.ui.binding.ItemCardBinding

class PrayerTimeSetting : AppCompatActivity() {


    /**
     * Reassigned whenever a sound is picked, so every listener reads the value current when it
     * fires, not when it was set up.
     */
    lateinit var prayerModel: PrayerModel

    var mediaPlayer: MediaPlayer? = null
    lateinit var adapter: AlarmSoundAdapter

    lateinit var binding: ItemCardBinding

    // Lowest position the selected alarm sound is clamped to
    private val DEFAULT_POSITION = 0
    private val viewModel: PrayerTimesViewModel by viewModels()

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.configureSystemBars(this)
        AppUtils.runSafelyOnActivity(this, false)

        binding = ScreenBindings.prayerTimeSetting(LayoutInflater.from(this))
        setContentView(binding.root)

        App_Utilities.setContextAndActivity(this, this)

        try {
            prayerModel = intent.getSerializableExtra("prayerModel") as PrayerModel
        } catch (e: Exception) {
            e.printStackTrace()
            with(binding) {
                finish()
                return
            }
        }

        binding.apply {

            subtitleView.text = getString(prayerModel.prayerTimeType.titleId) + " " + getString(
                R.string.alarmTime
            )
            (iconView as SwitchCompat).isChecked = prayerModel.isAlarmEnabled
            (iconView as SwitchCompat).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {

                    viewModel.handleAlarms(prayerModel = prayerModel, isEnabled = true)

                } else {
                    viewModel.handleAlarms(prayerModel = prayerModel, isEnabled = false)
                    if (mediaPlayer?.isPlaying == true) {
                        mediaPlayer?.stop()
                        adapter.setPlayingPosition(-1)
                    }
                }
                // The sound list shows only while the alarm is on, which matches the initial
                // visibility set further down.
                footerView.isGone = !isChecked
            }

            titleView.text = prayerModel.alarmTime.format2(is24Hour())
            cardContainer.setOnClickListener {
                viewModel.showTimePickerDialog(supportFragmentManager, prayerModel)
            }

            actionButton.setOnClickListener {//preview alarm sound
                // Works as a toggle: a press while playing stops the sound, and otherwise it plays
                // the saved sound at the row currently selected in the list.
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop()
                    adapter.setPlayingPosition(-1)
                } else {
                    viewModel.playSound(
                        this@PrayerTimeSetting,
                        prayerModel.alarmSound,
                        adapter.selectedPosition
                    )
                }

            }

            // Tapping a row previews that sound, then saves it as the alarm sound and schedules
            // the alarm as enabled.
            adapter = AlarmSoundAdapter { pos, item ->
                viewModel.playSound(this@PrayerTimeSetting, item, pos)
                prayerModel = prayerModel.copy(alarmSound = item)
                viewModel.handleAlarms(prayerModel = prayerModel, isEnabled = true)
            }
            val previousPosition = adapter.selectedPosition
            // indexOf gives -1 for a sound not in AlarmSound.entries, and the clamp turns that
            // into 0; with four entries, any index stays within 0..3.
            adapter.selectedPosition =
                AlarmSound.entries.indexOf(prayerModel.alarmSound).coerceIn(
                    DEFAULT_POSITION, AlarmSound.entries.size - 1
                )
            // Both the old row and the new row are redrawn, so only one shows as selected.
            adapter.notifyItemChanged(previousPosition)
            adapter.notifyItemChanged(adapter.selectedPosition)
            footerView.isGone = !prayerModel.isAlarmEnabled
            (footerView as RecyclerView).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@PrayerTimeSetting)
            (footerView as RecyclerView).setHasFixedSize(true)
            (footerView as RecyclerView).adapter = adapter

            (previewView as ComposeView).setContent {
                AppScreenPreview()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)

        // Leaving the screen stops any preview, so no sound keeps playing in the background.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
            adapter.setPlayingPosition(-1)
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Requests an ad each time the activity becomes visible again.
        val adManager = AdManagerProvider.getAdManager()
        adManager.loadAd(this)
    }
}
