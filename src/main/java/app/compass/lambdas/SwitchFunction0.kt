/*
 * Provides one parameterless callback class that serves many unrelated screens, selecting a body
 * by switchId and unpacking two captured values whose types depend on that id. The bodies forward
 * captured data to a callback, navigate between fragments, build an image disk cache, compute item
 * counts, launch a pager scroll, flip the calendar mode or record an ad impression. A caller must
 * pass captures in the order and types its id expects, because every body casts them with no check
 * and a mismatch fails on the first cast.
 */
package app.compass.lambdas

import app.ads.state.AdLoadState
import app.ads7.InterstitialAdUnit
import app.compass.analytics.AppComposeUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import app.callbacks.PlayerAction
import app.callbacks.AudioPlayerState
import androidx.core.os.bundleOf
import calendar.CalendarMode
import com.elrino.learning.fragments.coursestudy.CourseStudyFragment
import com.elrino.learning.model.Answer
import com.elrino.learning.model.ChapterTest
import com.elrino.learning.model.Course
import com.elrino.learning.model.Lesson
import com.example.compass.R
import com.example.compass.fragments.QuranFragment
import com.example.compass.models.AllDua
import com.example.compass.models.HomeHistoricModel
import com.example.compass.models.KalmaItem
import com.example.compass.models.RamadanRecipe
import com.example.compass.models.RamadanWish
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.ui.screen.ramadanrecipe.RamadanRecipeDetailFragment
import com.example.compass.ui.screen.ramadanrecipe.RamadanRecipeFragment
import com.example.compass.ui.screen.ramadanwishes.RamadanWishesFragment
import com.example.compass.utility.AllDialogs
import com.example.compass.utility.AppUtil
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.tryWithoutCatch
import coroutines.Builders
import kotlinx.coroutines.CoroutineScope
import diskcache.DiskCacheBuilder
import fetch.FetcherFactory
import fileext.FileExtensions
import filepaths.PathConverter
import app.home.callbacks.HomeCaseAction as HomeFragmentAction
import loaderoptions.DecodeOptionsHolder
import nativead.FullscreenNativeKt
import nativebanner.NativeBannerKt
import androidx.compose.foundation.pager.PagerState
import pagerscroll.PagerScrollTask
import paths.PathConstants
import quranlist.ParahFilter
import requestkeys.ImageRequests
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import support.ImageLoaderBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import inappupdate.InAppUpdateConfirmationListener
import java.io.File
import java.util.Date

/**
 * No-argument lambda with two captured values whose body is selected by [switchId].
 */
@OptIn(ExperimentalMaterial3Api::class)
class SwitchFunction0(
    val switchId: Int,
    val capture1: Any?,
    val capture2: Any?
) : Function0<Any?> {

    /**
     * Fixes switchId to 18 and swaps the argument order, so the callback lands in capture1 and the
     * current mode in capture2, as branch 18 reads them.
     */
    constructor(
        value: CalendarMode,
        onCalendarModeChange: Function1<CalendarMode, Unit>
    ) : this(18, onCalendarModeChange, value)

    /**
     * Most branches return Unit, but some return data: 3 the built disk cache, 9 and 10 an Int
     * count, 14 a one-element list, and 17 whatever the dialog call returns.
     */
    override fun invoke(): Any? = when (switchId) {
        0 -> {
            (capture1 as Function1<Any?, Any?>).invoke(capture2 as Lesson)
            Unit
        }
        1 -> {
            (capture1 as Function1<Any?, Any?>).invoke(capture2 as ChapterTest)
            Unit
        }
        2 -> {
            val showAudioPlayerStatusIcon = capture2 as MutableState<Any?>
            (capture1 as AudioPlayerState?)?.let { playerState ->
                if ((playerState.loadingState as State<*>).value as Boolean) return@let

                // Both paths show the status icon first; a playing player gets PlayerAction 0 and
                // a stopped one gets PlayerAction 1.
                if ((playerState.playingState as State<*>).value as Boolean) {
                    showAudioPlayerStatusIcon.value = true
                    tryWithoutCatch(PlayerAction(playerState, 0))
                } else {
                    showAudioPlayerStatusIcon.value = true
                    tryWithoutCatch(PlayerAction(playerState, 1))
                }
            }
            Unit
        }
        3 -> {
            val context = capture1 as Context
            val builder = capture2 as ImageLoaderBuilder
            val diskCacheBuilder = DiskCacheBuilder()
            val separator = PathConstants.separator
            val cacheDir = context.cacheDir
            // The cache lives in an "image_cache" folder under the app cache directory, resolved
            // as a file and then converted to a path.
            diskCacheBuilder.directory =
                PathConverter.toPath(
                    FileExtensions.resolve(
                        cacheDir,
                        "image_cache"
                    )
                )
            val defaultOptions = ImageRequests.defaults
            (builder.options as DecodeOptionsHolder).values.put(ImageRequests.optionKey, true)
            diskCacheBuilder.build()
        }
        4 -> {
            (capture1 as Function1<Any?, Any?>).invoke(capture2 as Answer)
            Unit
        }
        5 -> {
            (capture1 as Function1<Any?, Any?>).invoke((capture2 as HomeHistoricModel).id)
            Unit
        }
        6 -> {
            val randomDua = capture1 as AllDua
            val fragment = capture2 as HomeFragment
            AppComposeUtils.trackEvent(
                null,
                "home_scr_dua_random_card_click"
            )
            // The chosen dua's purpose is stored before navigateWithAd is called, and the false
            // flag and action 14 are passed through unchanged.
            App_Utilities.setSelectedPurpose(randomDua.purpose)
            fragment.navigateWithAd(false, HomeFragmentAction(fragment, 14))
            Unit
        }
        7 -> {
            val onItemClick = capture1 as (Int) -> Unit
            val item = capture2 as HomeHistoricModel
            onItemClick.invoke(item.id)
            Unit
        }
        8 -> {
            (capture1 as Function1<Any?, Any?>).invoke((capture2 as KalmaItem).number)
            Unit
        }
        9 -> {
            val skipFullscreenNative = capture1 as MutableState<Any?>
            val skipFullscreenNative2 = capture2 as MutableState<Any?>
            // Sums two converted flags onto a base of 4: if both toInt calls return 1 the result
            // is 6, if both return 0 it is 4.
            val count = AppUtil.toInt(FullscreenNativeKt.skipFullscreenNative(skipFullscreenNative)) + 4
            AppUtil.toInt(FullscreenNativeKt.skipFullscreenNative2(skipFullscreenNative2)) + count
        }
        10 -> {
            val activity = capture1 as Activity
            val skipFullscreenNative = capture2 as MutableState<Any?>
            // Yields 4 when the network is down or the skip flag is set, otherwise 5.
            4 + if (!App_Utilities.isNetworkAvailable(activity) ||
                NativeBannerKt.isSkipFullscreenNative(skipFullscreenNative)
            ) 0 else 1
        }
        11 -> {
            val coroutineScope = capture1 as CoroutineScope
            val pagerState = capture2 as PagerState
            // The nulls and the final 3 are passed to launch as given; whatever launch returns is
            // discarded and invoke returns Unit.
            Builders.launch(coroutineScope, null, null, PagerScrollTask(pagerState, null), 3)
            Unit
        }
        12 -> {
            val recipeDetailFragment = capture1 as RamadanRecipeDetailFragment
            val selectedRecipe = capture2 as RamadanRecipe
            // Only the recipe name travels in the navigation arguments, under the key "recipe";
            // branch 13 sends the same key from the list screen.
            NavHostFragment.findNavController(recipeDetailFragment)
                .navigate(R.id.action_ramadanRecipeDetailFragment_to_ramadanRecipePlayerFragment, bundleOf("recipe" to selectedRecipe.name), null)
            Unit
        }
        13 -> {
            val recipeFragment = capture1 as RamadanRecipeFragment
            val selectedRecipe = capture2 as RamadanRecipe
            NavHostFragment.findNavController(recipeFragment)
                .navigate(R.id.action_ramadanRecipeFragment_to_ramadanRecipePlayerFragment, bundleOf("recipe" to selectedRecipe.name), null)
            Unit
        }
        // Pairs the factory with the class, keeping either as null if given null, and wraps the
        // pair in a list of one.
        14 -> listOf((capture1 as FetcherFactory?) to (capture2 as kotlin.reflect.KClass<*>?))
        15 -> {
            val wishesFragment = capture1 as RamadanWishesFragment
            val selectedWish = capture2 as RamadanWish
            // The wish is identified in the destination arguments by its name alone, under the key
            // "wish".
            NavHostFragment.findNavController(wishesFragment)
                .navigate(R.id.action_ramadanWishesFragment_to_ramadanWishesDetailFragment, bundleOf("wish" to selectedWish.name), null)
            Unit
        }
        16 -> {
            val fragment = capture1 as QuranFragment
            val s = capture2 as CharSequence
            val parahAdapter = fragment.parahAdapter
            // A new ParahFilter is made on each call and filters the fragment's parah adapter by
            // the typed text.
            ParahFilter(parahAdapter, 1).filter(s)
            Unit
        }
        17 -> {
            val context = capture1 as Context
            val listener = capture2 as InAppUpdateConfirmationListener
            AllDialogs.showInAppInstallationDialog(context, listener)
        }
        18 -> {
            val calendarMode = capture2 as CalendarMode
            val onCalendarModeChange = capture1 as (CalendarMode) -> Unit
            // HIJRI switches to GREGORIAN, and any other mode switches to HIJRI, so repeated taps
            // alternate between the two.
            if (calendarMode == CalendarMode.HIJRI) {
                onCalendarModeChange(CalendarMode.GREGORIAN)
            } else {
                onCalendarModeChange(CalendarMode.HIJRI)
            }
            Unit
        }
        19 -> {
            app.ramadan.shareWishImage(capture1 as Context, capture2 as Bitmap)
            Unit
        }
        20 -> {
            val onConfirm = capture1 as Function2<Any?, Any?, Any?>
            val timePickerState = capture2 as TimePickerState
            // The picked time reaches the callback as two separate values, hour first and minute
            // second.
            onConfirm.invoke(
                timePickerState.hour,
                timePickerState.minute
            )
            Unit
        }
        21 -> {
            val adUnit = capture1 as InterstitialAdUnit
            val adsUnitName = adUnit.adUnitName
            Log.d(
                "InterstitialAdUnit",
                "onAdImpression: " + adsUnitName + " " + adUnit.adUnitId
            )
            val shownState = AdLoadState.Shown
            val loadState = adUnit.loadState
            // The order is log, mark the unit's load state as Shown, report an event named after
            // the unit with a "_view" suffix, and only then run the captured callback.
            loadState.updateState(null, shownState)
            com.facebook.appevents.l_2.h0(adsUnitName + "_view")
            (capture2 as () -> Unit).invoke()
            Unit
        }
        else -> {
            // Every id above 21 or below 0 lands here; it resumes the course at its last content,
            // opening a lesson or a chapter test by runtime type, and shows a short toast when it
            // is neither, including when it is null.
            val course = capture1 as Course
            val fragment = capture2 as CourseStudyFragment
            AppComposeUtils.logEvent(null, "course_detail_scr_continue_click")
            val lastContent = course.lastContent
            if (lastContent is Lesson) {
                fragment.openLesson(lastContent)
            } else if (lastContent is ChapterTest) {
                fragment.openChapterTest(lastContent)
            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.no_more_content),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            Unit
        }
    }
}
