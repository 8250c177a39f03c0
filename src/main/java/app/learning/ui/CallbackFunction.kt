/*
 * Adapts many screen callbacks into one function object. The constructor's integer label picks a
 * branch in invoke, and the stored target is cast to that branch's screen, scope, state holder or
 * lambda. Callers build an instance with a target and label and pass it where a one-argument
 * lambda is expected. Each invocation reads the argument, updates the target's views, state or
 * navigation, and returns Unit. The one exception is the branch that runs a wrapped no-argument
 * function and returns its result.
 */
package app.learning.ui

import app.adapters.ContentAdapter as AzkarAdapter
import app.adapters.DuaAyatNearbyAdapter as DuaPurposeAdapter
import analytics.AnalyticsHelper as EventLogger
import android.location.Location
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clicks.ViewClickHandler
import com.elrino.learning.fragments.lesson.LessonQuizFragment
import com.elrino.learning.model.Answer
import com.example.compass.R
import com.example.compass.activities.AllLansalor
import com.example.compass.activities.AzkarActivity
import com.example.compass.activities.HistoricPlacesActivity
import com.example.compass.activities.LanguageSettingsActivity
import com.example.compass.activities.MainActivity
import com.example.compass.activities.MapsActivity
import com.example.compass.activities.NearbyMosquesActivity
import com.example.compass.models.AllDua
import com.example.compass.models.Azkar
import com.example.compass.models.NameOfAllah
import com.example.compass.models.RamadanRecipe
import com.example.compass.ui.screen.iap.exclusivestore.ExclusiveStoreFragment
import com.example.compass.ui.screen.namesofallah.NamesOfAllahFragment
import com.example.compass.ui.screen.onboard.OnboardContentFragment
import com.example.compass.ui.screen.onboard.OnboardContentFragment2
import com.example.compass.ui.screen.onboard.OnboardPrayerTimeFragment
import com.example.compass.ui.screen.onboard.OnboardTOSFragment
import com.example.compass.ui.screen.ramadanbackground.RamadanBackgroundFragment
import com.example.compass.ui.screen.ramadanrecipe.RamadanRecipeDetailFragment
import com.example.compass.ui.screen.sessionstart.SessionStartFragment
import com.example.compass.ui.screen.splash.SplashFragment
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.tryWithoutCatch
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import config.RemoteFlags
import app.ui.binding.RecyclerBindingBase2 as DuaListBinding
import databinding.EveningAzkarBinding
import databinding.MorningAzkarBinding
import app.quran.settings.TitleVerseBottomSheetFragment as TextContentDialog
import app.quran.settings.appendInChunks
import diskcache.JournalDiskCache
import app.ui.DuaFragment as DuaPurposesFragment
import fragments.EveningAzkarFragment
import fragments.MorningAzkarFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.dua.listeners.DuaItemClickListener as DuaPurposeClickListener
import app.ui.listeners.MapMarkerClickListener as LocationMarkerClickListener
import names.NameOfAllahItem
import navigation.navigateTo
import navigation.navigateWithOptions
import app.onboard.PrayerTimeNextDirections
import prefs.AppPreferences
import screens.popBackStack
import learningviewmodels.LessonQuizViewModel
import app.onboard.SessionStartNextDirections
import state.BooleanStateHolder
import app.ui.dialogs.ThemePickerDialogFragment as ThemePicker

// Shared callback that dispatches on [label] to one of several screen handlers.
class CallbackFunction(
    @JvmField val target: Any?,
    @JvmField val label: Int
) : (Any?) -> Any? {

    /**
     * Wraps a no-argument function under label 19, so invoke ignores its argument and returns
     * whatever the function returns.
     */
    constructor(function: Function0<*>) : this(function, 19)

    /**
     * Both casts in each branch must match the label: a wrong target or argument type throws
     * ClassCastException. Labels 0 to 28 have their own branches, and any other value, negative
     * included, reaches the morning azkar branch.
     */
    override fun invoke(obj: Any?): Any? {
        when (label) {
            0 -> {
                // Receives the chosen answer for the current quiz question. The index is only
                // logged here; saving is left to the view model.
                val answer = obj as Answer
                val fragment = target as LessonQuizFragment
                val viewModel: LessonQuizViewModel = fragment.quizViewModel
                val logTag = viewModel.logTag
                Log.d(logTag, "updateAnswer -------------")
                Log.d(logTag, "updateAnswer")
                Log.d(logTag, "updateAnswer - current index = " + viewModel.currentIndex)
                // Launching in viewModelScope on the IO dispatcher keeps the save off the main
                // thread. The save is tied to the view model's lifetime, not the fragment's view.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.saveAnswer(answer)
                }
                return Unit
            }
            1 -> {
                // Here the target must itself be a CoroutineScope, and the click is handled on the
                // Main dispatcher because it touches a view.
                val view = obj as View
                (target as CoroutineScope).launch(Dispatchers.Main) {
                    ViewClickHandler.handle(view)
                }
                return Unit
            }
            2 -> {
                val list = obj as List<*>?
                val activity = target as AllLansalor
                // A null or empty list leaves the list view untouched. Otherwise the items are
                // copied into a new ArrayList before being given to the adapter.
                if (list != null && !list.isEmpty()) {
                    (activity.binding.list as RecyclerView).adapter = AzkarAdapter(activity, ArrayList<Any>(list as List<Any>))
                    (activity.binding.list as RecyclerView).setHasFixedSize(true)
                    (activity.binding.list as RecyclerView).layoutManager = LinearLayoutManager(activity)
                }
                return Unit
            }
            3 -> {
                val activity = target as AzkarActivity
                EventLogger.logEvent(null, "azkar_scr_back_click")
                // The analytics event is logged before the back action, so it is recorded whether
                // an interstitial shows or the activity just finishes.
                activity.showInterBackOrFinish()
                return Unit
            }
            4 -> {
                val activity = target as HistoricPlacesActivity
                activity.showInterBackOrFinish()
                return Unit
            }
            5 -> {
                val query = obj as String
                val activity = target as LanguageSettingsActivity
                // The chosen code is stored even when empty, and the done button's visibility
                // follows its length.
                activity.languageCode = query
                // INVISIBLE keeps the done button's layout space while no language code is chosen,
                // so the layout does not shift once one is.
                if (query.length == 0) {
                    (activity.binding.secondView as ImageButton).visibility = View.INVISIBLE
                } else {
                    (activity.binding.secondView as ImageButton).visibility = View.VISIBLE
                }
                return Unit
            }
            6 -> {
                val message = obj as String
                val activity = target as MainActivity
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            7 -> {
                val location = obj as Location?
                val activity = target as MapsActivity
                // A null location does nothing, and the observer stays attached so a later fix can
                // still place the markers.
                if (location != null) {
                    val latLng = LatLng(location.latitude, location.longitude)
                    // Every call to the map goes through a safe call, so if the map is not ready
                    // yet, the markers and camera moves are skipped without error.
                    activity.googleMap?.addMarker(MarkerOptions().position(latLng).title("You are here"))
                    activity.googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                    activity.googleMap?.animateCamera(CameraUpdateFactory.zoomTo(12.0f))
                    activity.googleMap?.setOnMarkerClickListener(LocationMarkerClickListener(activity, location))
                    // The nearby repository is read twice, once for the emptiness check and once
                    // to iterate. If nothing is cached, a toast is shown instead of mosque
                    // markers.
                    if (App_Utilities.getNearbyRepoInstance().getNearbyMosquesIfAvailable().isNotEmpty()) {
                        for (item in App_Utilities.getNearbyRepoInstance().getNearbyMosquesIfAvailable()) {
                            activity.googleMap?.addMarker(
                                MarkerOptions()
                                    .position(
                                        LatLng(
                                            item.venue.location.lat.toDouble(),
                                            item.venue.location.lng.toDouble()
                                        )
                                    )
                                    .title(item.venue.name)
                            )
                        }
                    } else {
                        App_Utilities.showToast(activity, "Failed to load nearby Mosques, please try again")
                    }
                    // Removing the observers after the first non-null location makes this a
                    // one-time setup: later location updates add no duplicate markers.
                    GlobalVariables.lastLocation.removeObservers(activity)
                }
                return Unit
            }
            8 -> {
                val activity = target as NearbyMosquesActivity
                EventLogger.logEvent(null, "mosque_scr_back_click")
                activity.showInterBackOrFinish()
                return Unit
            }
            9 -> {
                val message = obj as String
                val fragment = target as ExclusiveStoreFragment
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                return Unit
            }
            10 -> {
                val text = obj as String?
                val dialog = target as TextContentDialog
                if (text != null) {
                    (dialog.binding.progressBar as ProgressBar).visibility = View.GONE
                    // Integer division: a 450-character text gives 4 and anything under 100
                    // characters gives 0. That value is passed as the third argument to
                    // appendInChunks.
                    val chunkCount = text.length / 100
                    val viewLifecycleOwner = dialog.viewLifecycleOwner
                    // The appending runs on the Default dispatcher in the view lifecycle scope, so
                    // it is cancelled when the dialog's view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                        appendInChunks(dialog, text, chunkCount)
                    }
                } else {
                    // A null text means nothing was loaded. The toast text depends on whether a
                    // network is available, and the dialog is then dismissed either way.
                    val context = dialog.requireContext()
                    if (!App_Utilities.isNetworkAvailable(context)) {
                        Toast.makeText(dialog.requireContext(), dialog.getString(2132018094), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(dialog.requireContext(), dialog.getString(2132017619), Toast.LENGTH_SHORT).show()
                    }
                    dialog.dismiss()
                }
                return Unit
            }
            11 -> {
                val fragment = target as NamesOfAllahFragment
                // After the back interstitial the screen is left, as the fragment's other ad
                // callbacks do.
                fragment.lifecycleScope.launch {
                    // The refresh runs in the fragment's lifecycle scope, so it does not start
                    // after the fragment is destroyed.
                    fragment.refresh()
                }
                return Unit
            }
            12 -> {
                val value = obj as Boolean
                // A null holder makes this a no-op. Otherwise its state is treated as a
                // MutableState of Boolean, so writing it triggers recomposition of its readers.
                val holder = target as BooleanStateHolder?
                if (holder != null) {
                    @Suppress("UNCHECKED_CAST")
                    (holder.state as MutableState<Boolean>).value = value
                }
                return Unit
            }
            13 -> {
                val scope = obj as LazyListScope
                val currentNameIndex = target as MutableIntState
                val entries = NameOfAllah.entries
                // One lazy item per enum entry, keyed by the entry's name so item identity holds
                // across recompositions. Every item shares the same index state.
                scope.items(entries, key = { it.name }) { name ->
                    NameOfAllahItem(name, currentNameIndex)
                }
                return Unit
            }
            14 -> {
                val page = obj as Int
                val fragment = target as OnboardContentFragment
                fragment.pageIndex = page
                // The last onboarding page shifts with the ad flag: page 3 when enabled, page 4
                // when disabled. Reaching it navigates to the survey and pops everything up to and
                // including the splash destination, so back cannot return to onboarding.
                if (RemoteFlags.onboardAdFlag().isEnabled() && fragment.pageIndex == 3) {
                    fragment.navigateWithOptions(
                        ActionOnlyNavDirections(R.id.action_viewpager_to_onboardSurveyFragment),
                        NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
                    )
                } else if (!RemoteFlags.onboardAdFlag().isEnabled() && fragment.pageIndex == 4) {
                    fragment.navigateWithOptions(
                        ActionOnlyNavDirections(R.id.action_viewpager_to_onboardSurveyFragment),
                        NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
                    )
                }
                return Unit
            }
            15 -> {
                val page = obj as Int
                val fragment = target as OnboardContentFragment2
                fragment.pageIndex = page
                Log.d(fragment.tag, "ComposeView - current page = $page")
                // Each enabled ad flag removes one page before the dialog. Both enabled shows it
                // on page 3, exactly one enabled on page 4, neither on page 5. Any other page
                // returns early.
                val firstEnabled = RemoteFlags.onboardAdFlag().isEnabled()
                val secondEnabled = RemoteFlags.onboardSecondAdFlag().isEnabled()
                if (firstEnabled && secondEnabled) {
                    if (fragment.pageIndex != 3) {
                        return Unit
                    }
                    fragment.showDialog()
                } else if (firstEnabled && !secondEnabled) {
                    if (fragment.pageIndex != 4) {
                        return Unit
                    }
                    fragment.showDialog()
                } else if (!firstEnabled && secondEnabled) {
                    if (fragment.pageIndex != 4) {
                        return Unit
                    }
                    fragment.showDialog()
                } else {
                    if (fragment.pageIndex != 5) {
                        return Unit
                    }
                    fragment.showDialog()
                }
                return Unit
            }
            16 -> {
                val fragment = target as OnboardPrayerTimeFragment
                fragment.navigateTo(PrayerTimeNextDirections())
                return Unit
            }
            17 -> {
                (target as OnboardTOSFragment).goNext()
                return Unit
            }
            18 -> {
                // True when an interstitial was shown, so only then is the global shown-ads
                // counter increased. The back-stack pop happens in both cases.
                val adShown = obj as Boolean
                val fragment = target as RamadanBackgroundFragment
                if (adShown) {
                    GlobalVariables.increaseInterstitialAdsShowed()
                }
                tryWithoutCatch { fragment.popBackStack() }
                return Unit
            }
            19 -> {
                // The only branch that returns the callee's result instead of Unit, and it ignores
                // the argument.
                return (target as Function0<*>).invoke()
            }
            20 -> {
                val recipe = obj as RamadanRecipe
                val fragment = target as RamadanRecipeDetailFragment
                // The assignment goes through tryWithoutCatch.
                tryWithoutCatch { fragment.recipe = recipe }
                return Unit
            }
            21 -> {
                val receiver = obj as SemanticsPropertyReceiver
                // Builds accessibility semantics: the target string is the content description,
                // and the element is announced with the Image role.
                receiver.contentDescription = target as String
                receiver.role = Role.Image
                return Unit
            }
            22 -> {
                val fragment = target as SessionStartFragment
                fragment.navigateTo(SessionStartNextDirections(null))
                return Unit
            }
            23 -> {
                (target as JournalDiskCache).hasJournalErrors = true
                return Unit
            }
            24 -> {
                val theme = obj as Int
                val picker = target as ThemePicker
                // A null current theme falls back to the first Quran theme drawable, so the
                // comparison below always has a value.
                val currentTheme = picker.viewModel.currentTheme.value ?: R.drawable.quran_theme1
                picker.selectedIcon = theme
                // The selected icon is always recorded. The view model state and the saved
                // "currentTheme" preference change only when the pick differs from the current
                // theme, so picking the same theme writes nothing.
                if (theme != currentTheme) {
                    val viewModel = picker.viewModel
                    val selected = picker.selectedIcon
                    viewModel.currentThemeState.value = selected
                    AppPreferences.getInstance().saveInt("currentTheme", selected)
                }
                return Unit
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val remoteConfigSet = target as MutableStateFlow<Boolean?>
                // compareAndSet only replaces null. Once the flow holds true or false, later calls
                // leave it unchanged, so the first result wins.
                remoteConfigSet.compareAndSet(null, true)
                return Unit
            }
            26 -> {
                (target as SplashFragment).gotoNextScreen()
                return Unit
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val list = obj as ArrayList<AllDua>?
                val fragment = target as DuaPurposesFragment
                // A null or empty result leaves the adapter and purposes untouched. Otherwise the
                // adapter and layout manager are set up before any data is filtered.
                if (list != null && list.size > 0) {
                    val context = fragment.requireContext()
                    fragment.adapter = DuaPurposeAdapter(context, DuaPurposeClickListener(fragment))
                    (fragment.binding as DuaListBinding).recyclerView.setHasFixedSize(true)
                    val recyclerView = (fragment.binding as DuaListBinding).recyclerView
                    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                    (fragment.binding as DuaListBinding).recyclerView.adapter = fragment.adapter
                    // The selected category must be set before this runs: the non-null assertion
                    // throws if it is null.
                    val selectedDuaCategory = App_Utilities.selectedDuaCategory
                    val categoryName = selectedDuaCategory!!.categoryName
                    ArrayList<String>()
                    fragment.purposes = ArrayList()
                    // "all" matches case-insensitively and keeps the purposes of every dua.
                    // Otherwise only duas whose category equals the name, ignoring case, are
                    // considered.
                    if (categoryName.equals("all", true)) {
                        for (dua in list) {
                            var exists = false
                            // A linear scan keeps purposes unique while preserving first-seen
                            // order. For purposes A, B, A the result is A, B.
                            for (purpose in fragment.purposes!!) {
                                if (dua.purpose == purpose) exists = true
                            }
                            if (!exists) {
                                fragment.purposes?.add(dua.purpose)
                            }
                        }
                    } else {
                        for (dua in list) {
                            if (dua.category.equals(categoryName, true)) {
                                var exists = false
                                for (purpose in fragment.purposes!!) {
                                    if (dua.purpose == purpose) exists = true
                                }
                                if (!exists) {
                                    fragment.purposes?.add(dua.purpose)
                                }
                            }
                        }
                    }
                    // The adapter gets data and is notified only when at least one purpose was
                    // collected. An empty result leaves it with no data set here.
                    val purposes = fragment.purposes
                    if (purposes != null) {
                        if (!purposes.isEmpty()) {
                            val adapter = fragment.adapter
                            if (adapter != null) {
                                adapter.data = fragment.purposes!!
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                return Unit
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val list = (obj as ArrayList<Azkar>?)!!
                val fragment = target as EveningAzkarFragment
                // Only "Both" and "Evening" items are appended, in input order, to the fragment's
                // azkar list.
                for (azkar in list) {
                    if (azkar.category != "Both" && azkar.category != "Evening") {
                        continue
                    }
                    fragment.azkarList.add(azkar)
                }
                // The adapter is attached when the incoming list is non-empty, even if none of its
                // items passed the category filter.
                if (!list.isEmpty()) {
                    val recyclerView = (fragment.binding as EveningAzkarBinding).recyclerView
                    recyclerView.adapter = AzkarAdapter(fragment.azkarList as ArrayList<Any>, fragment.requireContext())
                }
                return Unit
            }
            else -> {
                // Mirrors the evening branch with "Morning" in place of "Evening", and a null list
                // throws here too.
                @Suppress("UNCHECKED_CAST")
                val list = (obj as ArrayList<Azkar>?)!!
                val fragment = target as MorningAzkarFragment
                // Only "Both" and "Morning" items are appended, in input order, to the fragment's
                // azkar list.
                for (azkar in list) {
                    if (azkar.category != "Both" && azkar.category != "Morning") {
                        continue
                    }
                    fragment.azkarList.add(azkar)
                }
                // The adapter is attached when the incoming list is non-empty, even if none of its
                // items passed the category filter.
                if (!list.isEmpty()) {
                    val recyclerView = (fragment.binding as MorningAzkarBinding).recyclerView
                    recyclerView.adapter = AzkarAdapter(fragment.azkarList as ArrayList<Any>, fragment.requireContext())
                }
                return Unit
            }
        }
    }
}
