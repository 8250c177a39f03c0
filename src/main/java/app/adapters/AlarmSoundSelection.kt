package app.adapters

import com.example.compass.models.AlarmSound

/**
 * Told which alarm sound row was chosen: its position and its sound.
 */
fun interface AlarmSoundSelection {
    fun onSoundSelected(position: Int, sound: AlarmSound)

    /** The row's own sound, by its position in the list of sounds. */
    fun onSoundSelected(position: Int) = onSoundSelected(position, AlarmSound.entries[position])
}
