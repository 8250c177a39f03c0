/*
 * Dispatches click handling for many screens from one class: the kind given at construction picks
 * a branch, and each branch casts target to the type it expects and acts on it. Branches close or
 * go back from activities, dismiss sheets and dialogs, stop alarm sound preview, advance
 * onboarding and manage input-field icons. Kind and target must match, or the cast fails when the
 * click arrives. Kinds with no branch, such as 13, fall to the password-toggle branch.
 */
package app.ui.listeners

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.adapters.AlarmSoundAdapter
import ads.AdManagerProvider
import app.ads.state.AdLoadState
import androidx.navigation.ActionOnlyNavDirections
import app.compass.analytics.trackEvent
import app.inputfield.ClearTextIconDelegate
import app.inputfield.IconClickDelegate
import app.inputfield.PasswordToggleDelegate
import app.onboard.OnboardLanguageLaunchCoroutine
import app.quran.settings.ReciterSelectionSheet
import app.quran.settings.TitleVerseBottomSheetFragment
import app.onboard.SessionStartNextDirections
import app.sessionstart.SessionStartLaunchCoroutine
import app.ui.dialogs.FontSettingsDialogFragment
import app.ui.dialogs.ThemePickerDialogFragment
import util.DbUtil
import com.example.compass.R
import com.example.compass.activities.AllAyatAndDua
import com.example.compass.activities.AllLansalor
import com.example.compass.activities.AzkarActivity
import com.example.compass.activities.MapsActivity
import com.example.compass.activities.PrayerTimeSetting
import com.example.compass.activities.RamazanAlarm
import com.example.compass.activities.ShowDuas
import com.example.compass.activities.SubDetailsActivity
import com.example.compass.ui.screen.onboard.OnboardLanguageFragment
import com.example.compass.ui.screen.sessionstart.SessionStartFragment
import android.app.Dialog
import java.util.Locale
import kotlinx.coroutines.launch

class MultiClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> ((target as AllAyatAndDua)).finish()
            1 -> ((target as AllLansalor)).onBackPressed()
            2 -> {
        trackEvent(
            null as Bundle?,
            "azkar_scr_back_click"
        )
        (target as AzkarActivity).showInterBackOrFinish()
            }
            // Goes through a static helper on MapsActivity instead of calling a method on the
            // instance.
            3 -> MapsActivity.callSuperOnBackPressed(target as MapsActivity)
            4 -> ((target as RamazanAlarm)).onBackPressed()
            5 -> (target as ShowDuas).showInterBackOrFinish()
            6 -> (target as SubDetailsActivity).finish()
            7 -> {
        // The adapter's rows sit in a PrayerTimeSetting, whose view context it is. A playing
        // position of -1 clears the playing marker after playback stops.
        val setting = view.context as PrayerTimeSetting
        setting.mediaPlayer?.stop()
        setting.adapter.setPlayingPosition(-1)
            }
            8 -> (target as ReciterSelectionSheet).dismiss()
            9 -> (target as TitleVerseBottomSheetFragment).dismiss()
            10 -> {
        val fragment = target as OnboardLanguageFragment
        trackEvent(
            null as Bundle?,
            "language_fo_scr_next_click"
        )
        // With no language picked, only a toast is shown, and the locale stays as it was with no
        // navigation.
        if (fragment.selectedLanguageCode.isEmpty()) {
            Toast.makeText(
                fragment.requireContext(),
                R.string.please_select_language,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Applies the choice to the fragment's Resources configuration so strings loaded
            // afterwards follow it; a code of "fr", for example, becomes Locale("fr").
            val locale =
                Locale(fragment.selectedLanguageCode)
            val resources = fragment.resources
            val displayMetrics = resources.displayMetrics
            val configuration = resources.configuration
            configuration.locale = locale
            resources.updateConfiguration(configuration, displayMetrics)
            // If an ad has finished loading, the coroutine takes over the next step; otherwise
            // navigation goes straight to the viewpager destination.
            if (AdManagerProvider.loader().getLoadState() == AdLoadState.Ready) {
                fragment.lifecycleScope.launch(
                    block = OnboardLanguageLaunchCoroutine(
                        fragment, null
                    )
                )
            } else {
                DbUtil.navigate(
                    fragment,
                    ActionOnlyNavDirections(R.id.action_onboardLanguageFragment_to_viewpagerFragment)
                )
            }
        }
            }
            11 -> {
        val fragment2 = target as SessionStartFragment
        trackEvent(
            null as Bundle?,
            "session_start_scr_continue_click"
        )
        // Same choice as the language screen: a loaded ad hands off to the coroutine, and any
        // other load state navigates directly.
        if (AdManagerProvider.loader().getLoadState() == AdLoadState.Ready) {
            fragment2.lifecycleScope.launch(
                block = SessionStartLaunchCoroutine(
                    fragment2
                )
            )
        } else {
            DbUtil.navigate(
                fragment2,
                SessionStartNextDirections(null))
        }
            }
            12 -> {
        val dialogFragment = target as ThemePickerDialogFragment
        dialogFragment.dismiss()
        val fontDialog = FontSettingsDialogFragment()
        // The font dialog is shown through the picker's parent manager under the tag
        // QuranFontDialog, so the picker's own dismissal doesn't affect it.
        val parentManager = dialogFragment.parentFragmentManager
        fontDialog.show(parentManager, "QuranFontDialog")
            }
            14 -> (target as Dialog).cancel()
            17 -> {
        val holder = target as ClearTextIconDelegate
        // Does nothing when the delegate holds no field; after clearing, the icon state is
        // refreshed so it matches the now empty text.
        holder.editText?.let {
            it.text?.clear()
            holder.refreshIconState()
        }
            }
            18 -> (target as IconClickDelegate).onIconClicked()
            else -> {
        // Shows or hides a password by swapping the field's transformation method, then refreshes
        // the toggle icon.
        val holder2 = target as PasswordToggleDelegate
        holder2.textField?.let { tv ->
            val start = tv.selectionEnd
            // Masked text becomes plain, and any other state, including no method, becomes masked.
            if (tv.transformationMethod is PasswordTransformationMethod) {
                tv.transformationMethod = null
            } else {
                tv.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            if (start >= 0) {
                tv.setSelection(start)
            }
            holder2.refreshIconState()
        }
            }
        }
    }
    /**
     * Ignores its Int argument and always builds a kind 7 listener, the branch that stops sound
     * preview.
     */
    constructor(target: AlarmSoundAdapter, i: Int) : this(target as Any, 7)
}
