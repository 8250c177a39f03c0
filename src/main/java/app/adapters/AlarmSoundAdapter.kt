/*
 * Lists every AlarmSound entry as a row with a title and icon, a play or pause button and a
 * radio-style select button. Two indices drive the drawing: playingPosition picks the playable row
 * that shows pause, and selectedPosition picks the filled radio. Each bind attaches new click
 * handlers that carry the row position and an action code.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapters.AlarmSoundSelection
import app.ui.listeners.MultiClickListener

import com.example.compass.R
import com.example.compass.models.AlarmSound

class AlarmSoundAdapter(val alarmSoundClickListener: AlarmSoundSelection) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView runs before any bind, so
     * onBindViewHolder can read it.
     */
    private lateinit var context: Context
    
    /**
     * -1 means no row is playing.
     */
    private var playingPosition: Int = -1
    /**
     * Changing this does not refresh any row by itself; the caller must notify the adapter.
     */
    var selectedPosition: Int = 0
    val sounds = AlarmSound.entries

    /**
     * Rebinds both the old and the new playing rows. For example, moving from 2 to 4 refreshes
     * rows 2 and 4, and the old row is skipped when it was -1.
     */
    fun setPlayingPosition(position: Int) {
        val previousPosition = playingPosition
        playingPosition = position
        if (previousPosition >= 0) notifyItemChanged(previousPosition)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = sounds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.alarm_sound_item, parent, false)
        return AlarmSoundViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val h = (holder as AlarmSoundViewHolder)
        val sound = sounds[position]

        h.titleText.apply {
            setText(this@AlarmSoundAdapter.context.getString(sound.titleId))
            setCompoundDrawablesWithIntrinsicBounds(sound.iconId, 0, 0, 0)
        }

        // Sounds that cannot be previewed hide both buttons; otherwise only the playing row shows
        // pause.
        if (!sound.playable) {
            h.playButton.visibility = View.GONE
            h.pauseButton.visibility = View.GONE
        } else if (playingPosition == position) {
            h.playButton.visibility = View.GONE
            h.pauseButton.visibility = View.VISIBLE
        } else {
            h.playButton.visibility = View.VISIBLE
            h.pauseButton.visibility = View.GONE
        }

        // Select logic
        if (selectedPosition == position) {
            h.selectButton.setImageResource(R.drawable.radio_button_selected)
        } else {
            h.selectButton.setImageResource(R.drawable.radio_button_unselected)
        }

        // Listeners
        h.playButton.setOnClickListener(AlarmSoundClickListener(this, position, 0))
        h.pauseButton.setOnClickListener(MultiClickListener(this, position))
        // Codes 1 and 2 both end in onSoundSelected, while code 0 on the play button starts a
        // preview.
        h.titleText.setOnClickListener(AlarmSoundClickListener(this, position, 1))
        h.selectButton.setOnClickListener(AlarmSoundClickListener(this, position, 2))
    }
}
