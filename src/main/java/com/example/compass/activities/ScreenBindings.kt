package com.example.compass.activities

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.Button
import app.ui.binding.CardItemBinding
import app.ui.binding.DialogButtonsBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.ListItemBinding2
import app.ui.binding.ProgressListBinding
import com.example.compass.R

/**
 * Builds the view bindings of activity layouts whose shared binding classes hold no inflate of
 * their own: each inflates its layout and hands the views to the binding.
 */
internal object ScreenBindings {

    /** The Ramadan alarms screen: back button and the list of dates. */
    @JvmStatic
    fun ramazanAlarm(inflater: LayoutInflater): ListItemBinding2 {
        val root = inflater.inflate(R.layout.activity_ramazan_alarm, null, false) as ConstraintLayout
        return ListItemBinding2(root, root.findViewById(R.id.ramazanAlarmBack), root.findViewById(R.id.ramazanAlarmList), 0)
    }

    /** The duas of one purpose: back button, banner slot, list of duas and title. */
    @JvmStatic
    fun showDuas(inflater: LayoutInflater): CardItemBinding {
        val root = inflater.inflate(R.layout.activity_show_duas, null, false) as ConstraintLayout
        return CardItemBinding(
            root, root.findViewById(R.id.showDuasBack), root.findViewById(R.id.showDuasBanner),
            root.findViewById(R.id.showDuasList), root.findViewById(R.id.showDuasTitle), 0
        )
    }

    /** The sehri and iftar times screen (the binding's layout variant 1). */
    @JvmStatic
    fun seharAftar(inflater: LayoutInflater): ProgressListBinding {
        val root = inflater.inflate(R.layout.activity_sehar_aftar, null, false) as ConstraintLayout
        return ProgressListBinding(
            root, root.findViewById<ImageView>(R.id.seharBack), root.findViewById<TextView>(R.id.seharTitle),
            root.findViewById<TextView>(R.id.seharSubtitle), root.findViewById<TextView>(R.id.seharDetail), root.findViewById<TextView>(R.id.seharStatus),
            root.findViewById<ProgressBar>(R.id.seharProgress), root.findViewById<RecyclerView>(R.id.seharList), root.findViewById<TextView>(R.id.seharEmpty),
            root.findViewById<TextView>(R.id.seharDivider), root.findViewById<ImageView>(R.id.seharPickDate), root.findViewById<TextView>(R.id.seharFooter),
            root.findViewById<View>(R.id.seharOverlay), root.findViewById<View>(R.id.seharOverlay)
        )
    }

    /** One prayer's alarm settings (the binding's layout variant 1). */
    @JvmStatic
    fun prayerTimeSetting(inflater: LayoutInflater): ItemCardBinding {
        val root = inflater.inflate(R.layout.activity_prayer_time_setting, null, false) as ConstraintLayout
        return ItemCardBinding(
            root, root.findViewById<SwitchCompat>(R.id.prayerAlarmSwitch), root.findViewById<ConstraintLayout>(R.id.prayerAlarmTimeCard),
            root.findViewById<TextView>(R.id.prayerAlarmTime), root.findViewById<ImageButton>(R.id.prayerAlarmPreview),
            root.findViewById<ComposeView>(R.id.prayerAlarmBanner), root.findViewById<RecyclerView>(R.id.prayerAlarmSounds),
            root.findViewById<TextView>(R.id.prayerAlarmLabel)
        )
    }

    /** The test screen shown over the lock screen: open and close buttons. */
    @JvmStatic
    fun testLockscreen(inflater: LayoutInflater): DialogButtonsBinding {
        val root = inflater.inflate(R.layout.lockscreen_test, null, false)
        return LockscreenButtons(
            root, root.findViewById(R.id.testLockscreenOpen), root.findViewById(R.id.testLockscreenClose),
            root.findViewById(R.id.testLockscreenButtons)
        )
    }

    private class LockscreenButtons(root: View, open: Button, close: Button, bar: ConstraintLayout) :
        DialogButtonsBinding(root, open, close, bar)

    /** The azkar screen: back button, bottom bar, morning/evening tabs and their pages. */
    @JvmStatic
    fun azkar(inflater: LayoutInflater): CardItemBinding {
        val root = inflater.inflate(R.layout.activity_azkar, null, false) as ConstraintLayout
        return CardItemBinding(
            root, root.findViewById(R.id.azkarBack), root.findViewById(R.id.azkarBottomBar),
            root.findViewById(R.id.azkarTabs), root.findViewById(R.id.azkarPages), 1
        )
    }
}
