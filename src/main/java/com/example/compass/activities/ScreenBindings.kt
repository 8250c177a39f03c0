package com.example.compass.activities

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardItemBinding
import app.ui.binding.ListItemBinding2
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
}
