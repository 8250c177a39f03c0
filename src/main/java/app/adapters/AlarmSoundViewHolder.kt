/*
 * Looks up the title text and the play, pause and select buttons of an alarm sound row once, so
 * AlarmSoundAdapter can bind without repeated view searches.
 */
package app.adapters

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.compass.R

class AlarmSoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleText: TextView = itemView.findViewById(R.id.titleText)
    val playButton: ImageButton = itemView.findViewById(R.id.playButton)
    val pauseButton: ImageButton = itemView.findViewById(R.id.pauseButton)
    val selectButton: ImageButton = itemView.findViewById(R.id.selectButton)
}
