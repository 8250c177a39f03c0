package app.ayat.listeners

import com.example.compass.models.AyatModel

/**
 * Told which ayat row became current. The two-argument form, called by the ayat adapter with the
 * row's model, passes the position on.
 */
fun interface AyatClickListener {
    fun onAyatSelected(position: Int)

    fun onAyatSelected(position: Int, ayat: AyatModel) = onAyatSelected(position)
}
