/*
 * Handles taps for two callers chosen by the constructor: the heart on a MixedListAdapter
 * favourites row, and a step of the hajj tracker in TrackHajjFragment. The favourite path flips
 * the entity's flag, passes the entity to the callback that MixedListAdapter keeps in prayerTimes
 * and redraws that one row. The track path lets the user complete only the current step or undo
 * the step just before it. It recolours the step's lines, circles and track from the
 * TrackViewState and saves the new step index in AppPreferences; a tap on any other step shows a
 * toast.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.chapter.FavouriteEntity
import prefs.AppPreferences
import app.journey.TrackViewState
import app.lansalor.FragmentNavigation
import com.example.compass.R
import com.example.compass.fragments.hajj_fragment.TrackHajjFragment
import com.example.compass.utility.App_Utilities

class OptionClickListener : View.OnClickListener {

    /**
     * 0 for a favourite heart, 1 for a hajj step. other and listener hold different types in each
     * mode and are cast back by the matching handler.
     */
    val callerType: Int
    val other: Any?
    val listener: Any?
    val position: Int

    constructor(
        item: FavouriteEntity,
        adapter: MixedListAdapter,
        position: Int
    ) {
        callerType = 0
        this.other = item
        this.listener = adapter
        this.position = position
    }

    constructor(
        hajjFragment: TrackHajjFragment,
        position: Int,
        listener: TrackViewState
    ) {
        this.callerType = 1
        this.other = hajjFragment
        this.position = position
        this.listener = listener
    }

    override fun onClick(view: View) {
        when(callerType) {
            0 -> onClickFavorite(view)
            else -> onClickTrack(view)
        }
    }

    private fun onClickFavorite(view: View) {
        val item = other as FavouriteEntity
        val adapter = listener as MixedListAdapter

        // The entity is changed in place before the callback runs, so the callback receives the
        // new value, for example true after false.
        item.isFavourite = !item.isFavourite
        (adapter.prayerTimes as ((FavouriteEntity) -> Unit)?)
            ?.invoke(item)
        // Rebinding only this row redraws its heart from the new isFavourite.
        adapter.notifyItemChanged(position)
    }

    private fun onClickTrack(view: View) {
        val fragment = other as TrackHajjFragment
        val config = listener as TrackViewState
        val index = fragment.stepIndex
        val currentTrackWay = config.trackToChange
        val currentTrackIA = config.nextCircle
        val activeCircle = config.currentCircle
        val lines = config.linesToTint

        // With stepIndex 3, tapping step 3 completes it and moves to 4, tapping step 2 undoes it
        // back to 2, and tapping any other step shows the toast.
        if (position == index) {
            // The first tap on step 0 is recorded in the fragment and in preferences, so this hint
            // update runs only while hasTappedStep0 is false.
            if (position == 0 && !fragment.hasTappedStep0) {
                fragment.hasTappedStep0 = true
                fragment.hasSeenJourneyScreen = true
                AppPreferences.getInstance().putBoolean("hasTappedStep0", true)
                fragment.updateHintAnimation()
            }
            // mutate gives each line its own drawable state, so the tint does not spread to other
            // views sharing that drawable.
            lines.forEach { line ->
                (line as? ImageView)?.drawable?.mutate()?.setTint(
                    (ContextCompat.getColor(fragment.requireContext(), R.color.teal_200))
                )
            }
            activeCircle.setImageResource(R.drawable.online_theme_circle)
            currentTrackIA?.setImageResource(
                config.nextCircleImageRes
                    ?: 0
            )
            // A missing resource falls back to 0, which for setBackgroundResource removes the
            // background.
            currentTrackWay?.setBackgroundResource(
                config.trackBackgroundRes
                    ?: 0
            )
            // The index is raised before the last-step check and saved under "currentStepIndex".
            fragment.stepIndex += 1
            AppPreferences.getInstance().putInt(fragment.stepIndex, "currentStepIndex")
            // Completing the step at stepConfigs.lastIndex moves on to prepareHajjFragment; with
            // five steps, that is a tap on step 4 while stepIndex is 4.
            val isLastStep = position == fragment.stepConfigs.lastIndex
            if (isLastStep) {
                FragmentNavigation.of(
                    fragment
                ).navigate(R.id.prepareHajjFragment, null, null)
            }
        } else if (position == index - 1) {
            // Undo mirrors completion: lines return to the default tint, both circles to their
            // plain images and the track to its default background, then stepIndex drops by one
            // and is saved.
            lines.forEach { line ->
                (line as? ImageView)?.drawable?.mutate()?.setTint(
                    config.defaultLineTintColor
                )
            }
            activeCircle.setImageResource(R.drawable.circle_gray_background)
            currentTrackIA?.setImageResource(R.drawable.circle_bg)
            currentTrackWay?.setBackgroundResource(
                config.defaultTrackBackgroundRes ?: 0
            )
            fragment.stepIndex -= 1
            AppPreferences.getInstance().putInt(fragment.stepIndex, "currentStepIndex")
        } else {
            App_Utilities.showToast(
                fragment.requireContext(),
                "Please follow the correct order."
            )
        }
    }

}
