/*
 * Defers one of many actions behind a single Runnable. The constructor captures a target, two
 * arguments and an integer kind, and run() casts those values to the types that kind expects
 * before acting on them. The lower kinds do their work inline: they update a playback period
 * queue, forward load data, bitmaps, HTTP outcomes and metadata to listeners, complete a pending
 * session request, turn a location fix into a stored bearing, register a listen target, call into
 * a web view and end a view transition. The higher kinds, and every value without its own branch,
 * pass the three values unchanged to a static helper.
 */
package app.compass.media

import ads.AdsManager
import analytics.PlaybackAnalytics
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.location.Location
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.D0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.m
import androidx.fragment.app.r0_2
import androidx.fragment.app.y0_2
import callback.ResultCallback
import collect.FrozenList
import collect.FrozenListBuilder
import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4_2
import com.applovin.impl.r1_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.w6_2
import com.applovin.impl.x7_2
import com.applovin.impl.y1_2
import com.applovin.impl.z1_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.example.compass.R
import com.example.compass.activities.MapsCompass
import com.example.compass.utility.App_Utilities
import com.example.compass.utility.GlobalVariables
import core.QueryTarget
import app.compass.wrapper.TaggedDelegate
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import local.QueryStore
import local.TargetHolder
import local.TargetPurpose
import local.TargetRecord
import metadata.MetadataSink
import metadata.TrackMetadata
import metadata.TrackState
import net.CallTask
import openads.OpenAdController
import player.MediaItem
import player.PeriodInfo
import player.PlaybackInfo
import queue.PendingIntentBuilder
import session.BitmapConsumer
import session.ConnectRequest
import session.PaidEventCallback
import session.PendingRequest
import session.RequestResult
import session.SessionState
import source.LoadData
import source.SessionHandler
import util.Assertions
import web.BridgeWebView
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

// Runs one of several deferred actions, selected by kind, on its captured values.
class DispatchRunnable(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Publishes a freshly built period list as the tracker's queue. With a non-empty
                // list, its first entry becomes the playing period and arg2 becomes the reading
                // period. An empty list still replaces the queue but leaves both periods as they
                // were.
                val periodQueue = target as PeriodQueue
                val results = (arg1 as FrozenListBuilder).build()
                val controller = periodQueue.analytics
                val session = controller.player
                val builder = controller.queueTracker
                builder.queue = FrozenList.copyOf(results)
                if (!results.isEmpty()) {
                    builder.playingPeriod = results[0] as SessionHandler?
                    builder.readingPeriod = arg2 as SessionHandler
                }
                // The queue and playing period are assigned first because the lookup reads them.
                // An existing current period is kept rather than recomputed.
                if (builder.currentPeriod == null) {
                    builder.currentPeriod = PendingIntentBuilder.findCurrentPeriod(
                        session,
                        builder.queue as FrozenList?,
                        builder.playingPeriod as SessionHandler?,
                        builder.period as PeriodInfo?
                    )
                }
                // Timelines are refreshed from the player's current timeline on every run, even
                // when the built list is empty.
                builder.updateTimelines((session as PlayerCore).currentTimeline())
            }
            1 -> {
                val controller = (target as SourceEventForwarder).sourceList.eventListener as PlaybackAnalytics
                // arg1 carries the index and the optional period together, and they are unpacked
                // into the listener's first two parameters.
                val pair = arg1 as Pair<Int, SessionHandler?>
                controller.onLoadData(pair.first, pair.second, arg2 as LoadData?)
            }
            2 -> {
                val updatable = (target as TaggedDelegate).delegate as BitmapConsumer
                updatable.accept(arg1 as Bitmap?, arg2 as MediaItem?)
            }
            3 -> {
                // Completes a pending request with the built item list and the request's two
                // optional ids, unless the result code sends it back through a new connect.
                val pending = target as PendingRequest
                val results = (arg1 as FrozenListBuilder).build()
                val request = pending.request
                val productId = request.first as String?
                val subscriptionId = request.second as String?
                val handler = pending.holder
                val result = arg2 as RequestResult
                val code = result.code
                val state = handler.value as SessionState
                // Result code 7003 while the phase is anywhere from 1 to 6 discards the delivered
                // results. The pending command and callback are cleared, the status is set to 6,
                // the phase is reset to 0, and a new connect is issued with the stored session id,
                // config, holder and start time. The return skips the normal completion below.
                if (code == 7003 &&
                    (state.phase == 5 || state.phase == 6 || state.phase == 1 || state.phase == 2 || state.phase == 3 || state.phase == 4)
                ) {
                    state.pendingCommand = null
                    state.pendingCallback = null
                    val info = state.info
                    info.reset()
                    info.status = 6
                    state.phase = 0
                    val connection = state.connection
                    val sessionId = state.sessionId
                    val startTime = state.startTime
                    val config = state.config
                    val holder = state.holder
                    state.connect(connection, ConnectRequest(sessionId, config, holder, 0, null, startTime), state.holder, 0L)
                    return
                }
                // On normal completion the items are replaced wholesale, and a null product or
                // subscription id leaves the previously stored value in place.
                state.info.items.setAll(results)
                val info = state.info
                if (productId != null) info.productId = productId
                if (subscriptionId != null) info.subscriptionId = subscriptionId
                info.lastResult = result
                state.pendingCallback = null
                // The paid event is queued and flushed before the phase returns to 0, so anything
                // run during the flush still sees the old phase.
                state.events.queueEvent(-1, PaidEventCallback(1, state, result))
                state.events.flush()
                state.phase = 0
            }
            4 -> {
                val compass = target as MapsCompass
                val f = arg2 as Ref.DoubleRef
                // Cleared before anything else, so it is reset whether the fix is usable, near
                // zero or null.
                compass.waitingForLocation = false
                val config = compass.remoteConfig
                if (config != null && config.show) {
                    val settings = AdsManager.settings
                    // The open ad is flagged for later display only when the remote config asks to
                    // show, ads are not disabled and consent has been given.
                    if (!AdsManager.isDisabled() && GlobalVariables.adConsented) {
                        OpenAdController.getInstance().pendingShow = true
                    }
                }
                val location = arg1 as Location?
                if (location != null) {
                    App_Utilities.setLocation(location)
                    val latitude = location.latitude
                    val longitude = location.longitude
                    compass.resources.getString(R.string.share_message)
                    Log.e("TAG", "GPS is on")
                    // A fix at (0, 0) is treated as no position.
                    if (abs(latitude) < 0.001 && abs(longitude) < 0.001) return
                    // Initial great-circle bearing towards the Kaaba.
                    val qiblaRad = Math.toRadians(21.422487)
                    val myLatRad = Math.toRadians(latitude)
                    val deltaLngRad = Math.toRadians(39.826206 - longitude)
                    val x = sin(deltaLngRad) * cos(qiblaRad)
                    val y = cos(myLatRad) * sin(qiblaRad) - sin(myLatRad) * cos(qiblaRad) * cos(deltaLngRad)
                    // Worked example: a fix at latitude 0 and longitude 39.826206 gives a
                    // longitude difference of 0, so x = 0 and y = sin(21.42°) > 0, and atan2
                    // returns 0, meaning due north.
                    val azimuthRad = atan2(x, y)
                    // atan2 yields a value from −180 to 180 degrees. Adding 360 and taking the
                    // remainder maps it into 0 to 360, so −90 becomes 270 and 45 stays 45.
                    val azimuthDeg = (Math.toDegrees(azimuthRad) + 360.0) % 360.0
                    f.element = azimuthDeg
                    // The saved bearing is overwritten on each usable fix. The early return near
                    // (0, 0) happens before this point, so it leaves the last stored value
                    // untouched.
                    compass.sharedPreferences!!.edit().apply {
                        putFloat("kiblat_derajat", f.element.toFloat())
                        apply()
                    }
                    // Rounded to whole degrees with English number formatting, so 271.6 shows as
                    // 272, followed by the degree text and the direction label.
                    val formatted = String.format(Locale.ENGLISH, "%.0f", f.element.toFloat())
                    val degree = compass.resources.getString(R.string.text_degree)
                    val direction = MapsCompass.directionLabel(f.element.toFloat())
                    val text = formatted + " " + degree + " " + direction
                    compass.qiblaText?.text = text
                } else {
                    // A null fix ends the activity right after the toast.
                    App_Utilities.showToast(compass, "Failed to get location, please try again")
                    compass.finish()
                }
            }
            5 -> {
                val store = target as QueryStore
                // Ids are taken from the counter, which then advances by 2, so every id keeps the
                // parity of the counter's starting value. For example, a counter at 4 yields id 4
                // and is left at 6.
                val counter = store.targetIds
                val id = counter.a
                counter.a += 2
                val holder = arg1 as TargetHolder
                holder.targetId = id
                val sequenceNumber = store.persistence.referenceDelegate().currentSequenceNumber()
                val record = TargetRecord(arg2 as QueryTarget?, id, sequenceNumber, TargetPurpose.LISTEN)
                holder.record = record
                val registry = store.targetRegistry
                registry.add(record)
                // The registry keeps the highest id and the latest sequence number as running
                // maximums, so a smaller value never lowers them. The count grows by one per
                // registered target, and the metadata is saved after all three updates.
                val highestId = registry.highestTargetId
                val recordId = record.targetId
                if (recordId > highestId) registry.highestTargetId = recordId
                val lastSequence = registry.lastSequenceNumber
                val recordSequence = record.sequenceNumber
                if (recordSequence > lastSequence) registry.lastSequenceNumber = recordSequence
                registry.targetCount++
                registry.saveMetadata()
            }
            6 -> {
                val call = (target as CallTask).call as HttpCall
                // Cancellation is checked at delivery time: a call that was cancelled still
                // reports failure with an IOException instead of the response, even if arg2 holds
                // one.
                if (call.rawCall.isCanceled()) {
                    (arg1 as HttpCallback).onFailure(call, IOException("Canceled"))
                } else {
                    (arg1 as HttpCallback).onResponse(call, arg2 as HttpResponse?)
                }
            }
            7 -> {
                val call = (target as CallTask).call as HttpCall
                (arg1 as HttpCallback).onFailure(call, arg2 as Throwable?)
            }
            8 -> {
                val mediaItem = (target as TrackState).mediaItem
                // The media item must be non-null before metadata is built from it and the
                // playback info.
                Assertions.checkNotNull(mediaItem)
                val playbackInfo = arg2 as PlaybackInfo?
                val meta = TrackMetadata(playbackInfo, mediaItem)
                (arg1 as MetadataSink).onMetadata(meta)
            }
            9 -> {
                val view = target as BridgeWebView
                val s = arg1 as String
                val list = arg2 as ArrayList<*>
                // Builds a javascript: URL that calls the function named by arg1, with the list
                // elements joined by commas through their toString. For example, "update" with [1,
                // 2] gives javascript:update(1,2). Strings are inserted without quotes, so any
                // quoting must already be in the elements.
                view.loadUrl("javascript:" + s + "(" + list.joinToString(",") + ")")
            }
            10 -> {
                val group = target as ViewGroup
                val effect = arg2 as e_2
                // The view transition is ended before the effect object is handed on.
                group.endViewTransition(arg1 as View?)
                effect.c.a.c(effect)
            }
            11 -> {
                val effect = arg2 as m
                val inFragment = (target as D0_2).c
                val outFragment = (arg1 as D0_2).c
                val isPop = effect.o
                val sharedElements = effect.n
                val platformImpl = r0_2.a
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            // From this kind onward, including any kind above 28 or below 0 through the else
            // branch, the values are only cast and passed on. Casts to nullable types let null
            // through, while the non-null casts, including most target casts, throw on null or on
            // a value of another type.
            12 -> {
                val rect = arg2 as Rect
                y0_2.j(rect, arg1 as View?)
            }
            13 -> {
                val callback = arg2 as ResultCallback?
                a1_2.c(target as a1_2, arg1 as com.applovin.impl.sdk.ad.b_2?, callback)
            }
            14 -> {
                val callback = arg2 as ResultCallback?
                a1_2.a(target as a1_2, arg1 as List<*>?, callback)
            }
            15 -> com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2, arg1 as String?, arg2 as String?)
            16 -> d5_2.e(target as d5_2, arg1 as r4_2?, arg2 as q4_2.a_2?)
            17 -> g4_2.a(target as g4_2, arg1 as Executor?, arg2 as g4_2.b_2?)
            18 -> l2_2.B(target as MaxAdReviewListener, arg1 as String?, arg2 as MaxAd?)
            19 -> MaxAdViewImpl.m(target as MaxAdViewImpl, arg1 as com.applovin.impl.mediation.ads.a_2.a_3?, arg2 as com.applovin.impl.h_2?)
            20 -> MaxFullscreenAdImpl.b_2.a(target as MaxFullscreenAdImpl.b_2, arg1 as String?, arg2 as MaxError?)
            21 -> r1_2.o(target as r1_2, arg1 as com.applovin.impl.b_2?, arg2 as g4_2?)
            22 -> s3_2.d(target as s3_2, arg1 as String?, arg2 as Runnable?)
            23 -> s3_2.g(target as s3_2, arg1 as View?, arg2 as List<*>?)
            24 -> com.applovin.impl.sdk.network.b_2.e(target as com.applovin.impl.sdk.network.b_2, arg1 as com.applovin.impl.sdk.network.d_2?, arg2 as AppLovinPostbackListener?)
            25 -> ImageViewUtils.g(target as com.applovin.impl.sdk.k_2, arg1 as Bitmap?, arg2 as ImageView?)
            26 -> u0_2.b(target as u0_2, arg1 as q0_2?, arg2 as Activity?)
            27 -> w6_2.b(target as com.applovin.impl.sdk.k_2, arg1 as String?, arg2 as com.applovin.impl.sdk.ad.b_2?)
            28 -> x7_2.f(target as x7_2, arg1 as com.applovin.impl.sdk.network.e_2?, arg2 as AppLovinPostbackListener?)
            else -> z1_2.b(target as z1_2, arg1 as y1_2?, arg2 as List<*>?)
        }
    }
}
