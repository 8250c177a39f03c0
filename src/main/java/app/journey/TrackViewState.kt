/*
 * Groups the views and resource ids used to redraw one track. The hand-written hashCode and
 * toString include fixed drawable ids alongside the fields, while equals stays the data-class
 * default over the constructor fields.
 */
package app.journey

import android.view.View
import android.widget.ImageView
import com.example.compass.R

data class TrackViewState(
    val clickableCircle: View,
    val linesToTint: List<View?>,
    val currentCircle: ImageView,
    val nextCircle: ImageView?,
    val trackToChange: View?,
    val nextCircleImageRes: Int?,
    val trackBackgroundRes: Int?,
    val defaultTrackBackgroundRes: Int?,
    val defaultLineTintColor: Int
) {
    // The current circle, default current circle and default next circle drawables are the same
    // for every track, so they only appear as fixed ids in hashCode and toString.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next part, with nullable fields adding 0 when
        // null.
        var result = clickableCircle.hashCode()
        result = result * 31 + linesToTint.hashCode()
        result = result * 31 + currentCircle.hashCode()
        result = result * 31 + (nextCircle?.hashCode() ?: 0)
        result = result * 31 + (trackToChange?.hashCode() ?: 0)
        // The constants add the same amount to every instance, so equal states still produce equal
        // hashes.
        result = result * 31 + R.drawable.track_circle_current
        result = result * 31 + (nextCircleImageRes?.hashCode() ?: 0)
        result = result * 31 + (trackBackgroundRes?.hashCode() ?: 0)
        result = result * 31 + R.drawable.track_circle_next
        result = result * 31 + R.drawable.track_circle_default_next
        // A null defaultTrackBackgroundRes contributes 0, like the other nullable fields.
        result = result * 31 + (defaultTrackBackgroundRes?.hashCode() ?: 0)
        result = result * 31 + defaultLineTintColor
        return result
    }

    /**
     * Prints the fields with fixed numbers for the shared drawables, under the label
     * TrackActivity.
     */
    override fun toString(): String =
        "TrackActivity(clickableCircle=$clickableCircle, linesToTint=$linesToTint, currentCircle=$currentCircle" +
            ", nextCircle=$nextCircle, trackToChange=$trackToChange" +
            ", currentCircleImageRes=2131233279, nextCircleImageRes=$nextCircleImageRes" +
            ", trackBackgroundRes=$trackBackgroundRes" +
            ", defaultCurrentCircleImageRes=2131233285, defaultNextCircleImageRes=2131233284" +
            ", defaultTrackBackgroundRes=$defaultTrackBackgroundRes, defaultLineTintColor=$defaultLineTintColor)"
}
