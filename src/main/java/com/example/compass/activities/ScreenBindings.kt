package com.example.compass.activities

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardItemBinding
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
            root, root.findViewById(R.id.seharBack), root.findViewById(R.id.seharTitle),
            root.findViewById(R.id.seharSubtitle), root.findViewById(R.id.seharDetail), root.findViewById(R.id.seharStatus),
            root.findViewById(R.id.seharProgress), root.findViewById(R.id.seharList), root.findViewById(R.id.seharEmpty),
            root.findViewById(R.id.seharDivider), root.findViewById(R.id.seharPickDate), root.findViewById(R.id.seharFooter),
            root.findViewById(R.id.seharOverlay), root.findViewById(R.id.seharOverlay)
        )
    }
}
