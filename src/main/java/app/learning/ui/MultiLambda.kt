/*
 * Acts as a one-argument function whose behaviour is picked by the integer kind, with first and
 * second as captured values that each branch casts to the types it expects. Several branches add
 * Compose lazy list or grid items. Others detach and return a banner ad view, register a lifecycle
 * observer, set a reciter flag, cancel a posted runnable, forward a wrapped result, load remote
 * config JSON into preferences and a shared list, or log an interstitial ad failure. Every cast is
 * unchecked, so callers must pass an argument and captures that match the kind.
 */
package app.learning.ui

import app.compass.lambdas.ComposeContentLambda
import app.functions.DisposableHandle
import app.home.callbacks.HomeUpdateObserver
import app.ads.ui.BannerAdHolder
import app.ads.ui.LifecycleObserverAdapter
import app.quran.settings.ReciterSelectionSheet
import app.names.audio.ListIndexInvoker
import app.ramadan.BackgroundListContent
import app.sync2.ResultWrapper
import app.sync2.ErrorConsumer
import app.ads7.InterstitialAdUnit
import prefs.AppPreferences
import app.config.AppConstants
import util.LogUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.callbacks.DelayedRunnable
import compass.design.state.CompassDesignUiState
import compass.ui.actions.ListIndexLambda
import compass.ui.actions.ListItemComposable
import com.example.compass.models.CompassDesign
import com.example.compass.models.HistoricDetailModel
import com.example.compass.models.RamadanWishBackground
import com.example.compass.models.RemoteConfig
import com.google.android.gms.ads.AdError
import com.elrino.learning.fragments.lesson.LessonContentFragment
import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import app.compose.core.ComposeUtils

/**
 * Single-argument function that runs one of several lambda bodies, chosen by [kind].
 */
class MultiLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Builds a kind 5 instance with the sheet as first and the string given here as second, so
     * invoke compares this string against the one it receives.
     */
    constructor(realId: String, channel: ReciterSelectionSheet) : this(5, channel, realId)

    /**
     * A mismatch between kind and the runtime types of p1, first or second throws
     * ClassCastException at the first cast. Kind 2 returns a View and kind 3 returns a handle,
     * while every other branch falls through to return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val lazy = p1 as LazyListScope
                val lessonContentFragment = first as LessonContentFragment
                val lesson = second as String
                // The header item is added before the content item, and that order sets their
                // display order in the list.
                ComposeUtils.lazyItem(
                    lazy,
                    null,
                    ComposeUtils.lambdaInstance(
                        1045315496,
                        LessonHeaderContent(lessonContentFragment, 0),
                        true
                    ),
                    3
                )
                ComposeUtils.lazyItem(
                    lazy,
                    null,
                    ComposeUtils.lambdaInstance(
                        2126396959,
                        ComposeContentLambda(
                            2,
                            lessonContentFragment,
                            lesson
                        ),
                        true
                    ),
                    3
                )
            }

            1 -> {
                val lazy = p1 as LazyListScope
                val historicDetailModel = first as HistoricDetailModel
                val mutableIntState = second as MutableIntState
                // Adds one item per image resource, so an empty imageList adds no items.
                val imageList: List<Int> = historicDetailModel.imageList
                val count = imageList.size
                lazy.items(count, null,
                    ListIndexLambda(imageList, 0),
                    { index ->
                        ListItemComposable(
                            0,
                            imageList,
                            mutableIntState, index
                        )
                    }
                )
            }

            2 -> {

                val staticBannerAdHolder = first as BannerAdHolder
                val ds = second as BannerAdHolder?
                val context = p1 as Context

                try {
                    // Locks on the ad view so the detach and the destroy of the other holder's
                    // view run as one step for any thread also synchronizing on it.
                    synchronized(staticBannerAdHolder.adView) {
                        val view = staticBannerAdHolder.adView
                        // Android views accept only one parent, so the view is removed from its
                        // current parent before it is returned for attachment elsewhere.
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeView(view)
                        }

                        Log.d("BannerAdContentInternal",
                            "BannerAdContentInternal: destroy " + ds?.adView.toString()
                        )
                        // Destroys the second holder's view, not the returned one, and does
                        // nothing when ds or its adView is null.
                        ds?.adView?.let { it.destroy() }


                        return view
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure above yields a new empty View, so the caller always receives a
                    // view to attach.
                    return View(context)
                }

            }

            3 -> {

                val let = second as Function2<*, *, *>
                val lo= first as LifecycleOwner

                // Wraps the two-argument callback in an observer and attaches it to the owner's
                // lifecycle. The returned handle is built from the owner and that observer.
                val obs = LifecycleObserverAdapter(let, 0)
                lo.lifecycle.addObserver(obs)
                return DisposableHandle (4,lo, obs)

            }

            4 -> {
                val lazy = p1 as LazyListScope
                val list = first as List<*>
                val invoke = second as HomeUpdateObserver

                // One item per element of the captured list, so an empty list adds nothing.
                val count = list.size
                lazy.items(count, null,
                    ListIndexLambda(list, 2),
                    { index -> ListItemComposable(1, list, invoke, index) }
                )

            }

            5 -> {


                val realId = p1 as String
                val reciterSelectionSheet = first as ReciterSelectionSheet
                val list = second as String


                // For example, a sheet built with "a" and invoked with "b" sets reciterChanged to
                // true, while invoking it with "a" sets it to false.
                if (list != realId) {
                    reciterSelectionSheet.reciterChanged = true
                } else {
                    reciterSelectionSheet.reciterChanged = false
                }


            }

            6-> {

                val lazy = p1 as LazyListScope
                val currentBackground = first as RamadanWishBackground
                val onBackgroundSelect = second as (Any?) -> Unit
                // Shows every enum entry, and each row gets the current background and the
                // selection callback.
                val entries = RamadanWishBackground.entries
                val count = entries.size
                lazy.items(count, null,
                    ListIndexInvoker(entries, 2),
                    { index ->
                        BackgroundListContent(entries, currentBackground,
                            onBackgroundSelect, 0).render(index)
                    }
                )

            }

            7 -> {
                var hostView = first as  View

                // Drops any pending post of this runnable from the view's queue and has no effect
                // if the runnable is not queued.
                hostView.removeCallbacks(second as DelayedRunnable)

            }

            8 ->{
                // Unwraps the result and hands its value to the consumer.
                var aVar = (second as ResultWrapper)
                (first as ErrorConsumer).consume(aVar.value)
            }

            9 ->{

                val remoteConfigSource = (first as FirebaseRemoteConfig)
                val back=second as (Any?) -> Unit

                // One try covers all three sections, so malformed JSON in ayat_tos also skips
                // live_cams and ad_update_config. Items already appended before a failure stay in
                // the list.
                try {

                    val ayat_tos = remoteConfigSource.getString("ayat_tos")
                    val jsonObject = JSONObject(ayat_tos)
                    val ara = jsonObject.getString("arabic")
                    val eng = jsonObject.getString("english")
                    AppPreferences.getInstance().putString("ara", ara)
                    AppPreferences.getInstance().putString("eng", eng)

                    val live_cams = remoteConfigSource.getString("live_cams")
                    val jsonObject2 = JSONObject(live_cams)
                    val makkah = jsonObject2.getString("makkah")
                    val medina = jsonObject2.getString("medina")
                    AppPreferences.getInstance().putString("makkah", makkah)
                    AppPreferences.getInstance().putString("medina", medina)

                    Log.d("TAG:Live:Cams", "setRemoteConfig: $jsonObject2 $makkah  $medina")

                    val ad_update_config = remoteConfigSource.getString("ad_update_config")
                    val jsonObject3 = JSONObject(ad_update_config)
                    val jsonArray = jsonObject3.getJSONArray("items")
                    val length = jsonArray.length()
                    // Items are only appended, and nothing here clears remoteConfigs, so a second
                    // run adds the same items again.
                    for (i in 0 until length) {
                        val jsonObject5 = jsonArray.getJSONObject(i)
                        // name and show are required, and a missing one throws JSONException,
                        // which ends the loop.
                        val name = jsonObject5.getString("name")
                        val show = jsonObject5.getBoolean("show")
                        var id: String? = null
                        // Optional keys default to counter 0, id "", dialog false and dialog_time
                        // 0L. For example, {"name":"x","show":true} becomes RemoteConfig("x",
                        // true, 0, "", false, 0L).
                        if (jsonObject5.has("id")) {
                            id = jsonObject5.getString("id")
                        }
                        var counter: Int? = null
                        if (jsonObject5.has("counter")) {
                            counter = jsonObject5.getInt("counter")
                        }
                        var dialog: Boolean? = null
                        if (jsonObject5.has("dialog_show")) {
                            dialog = jsonObject5.getBoolean("dialog_show")
                        }
                        var dialog_time: Long? = null
                        if (jsonObject5.has("dialog_time")) {
                            dialog_time = jsonObject5.getLong("dialog_time")
                        }
                        AppConstants.remoteConfigs.add(
                            RemoteConfig(
                                name,
                                show,
                                counter ?: 0,
                                id ?: "",
                                dialog ?: false,
                                dialog_time ?: 0L
                            )
                        )
                    }
                } catch (e: JSONException) {
                    LogUtil.log("initRemoteConfig: ", e.message, "jsonException")
                }
                // Runs after success and after a caught JSONException alike. Any other exception
                // propagates and skips this callback.
                back.invoke(true)


            }

            10 ->{

                // The error may be null, in which case the message is logged as "null" and null is
                // passed on.
                val adError=p1 as AdError?
                val interstitialAdUnit = (first as InterstitialAdUnit)
                val invoke = (second as (Any?)-> Unit)

                val groupName= interstitialAdUnit.name
                val message= adError?.message
                val adIndex = interstitialAdUnit.unitId
                Log.e(
                    "InterstitialAdGroup",
                    "showAds: group $groupName $adIndex onAdFailedToShow: $message"
                )
                // Forwards the same error object, or null, to the callback after logging.
                invoke.invoke(adError)


            }


            else ->{
                // Handles every kind outside 0 to 10, negative values included, and fills a lazy
                // grid with all CompassDesign entries.
                val lazy = p1 as LazyGridScope
                val entries = CompassDesign.entries
                val count = entries.size

                lazy.items(count,null,null, ListIndexInvoker(entries, 5)) { index ->
                    BackgroundListContent(
                        entries,
                        first as CompassDesignUiState,
                        second as (Any)-> Unit,
                        2).render(index)
                }
            }
        }
            // Reached by every branch except 2 and 3, which return their own values.
            return Unit
    }
}
