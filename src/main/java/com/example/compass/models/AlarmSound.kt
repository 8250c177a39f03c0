/*
 * Lists the alarm sound choices, and each pairs a title string, a raw audio resource and an icon
 * drawable with a flag saying whether it can be played.
 */
package com.example.compass.models

import com.example.compass.R

enum class AlarmSound(val titleId: Int, val resourceId: Int, val iconId: Int, val playable: Boolean = true) {
    /**
     * Silent is the only entry with playable false, and its resourceId is 0, which is not a valid
     * Android resource id, so it names no audio to load.
     */
    Silent(
            titleId = R.string.silent,
            resourceId = 0,
            iconId = R.drawable.ic_unchecked,
            playable = false
    ), Beep(
            titleId = R.string.beep,
            resourceId = R.raw.beep,
            iconId = R.drawable.ic_compass_setting
    ), Azaan1(
            titleId = R.string.azaan_1,
            resourceId = R.raw.sound_1,
            iconId = R.drawable.ic_compass_setting
    ), Azaan2(
            titleId = R.string.azaan_2,
            resourceId = R.raw.sound_2,
            iconId = R.drawable.ic_compass_setting
    ), Azaan3(
            titleId = R.string.azaan_3,
            resourceId = R.raw.sound_3,
            iconId = R.drawable.ic_compass_setting
    )
}
