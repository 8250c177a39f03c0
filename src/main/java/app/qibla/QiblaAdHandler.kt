/*
 * One handler class that serves four unrelated callbacks, and the three untyped fields mean
 * different things in each. In execute they are the URL, query parameters and headers. In
 * onNativeAdLoaded they are the ad unit, a waiting continuation and a Context. In onPaidEvent they
 * are the ad unit, a Context and the InterstitialAd. In onAzimuthChanged they are a
 * CompassFragment, an IntRef vibration flag and a Vibrator. An instance works only for the role
 * its constructor arguments fit; calling any other method fails its first cast with
 * ClassCastException.
 */
package app.qibla

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.ads.listener.NativeAdLoadedListener
import app.ads3.AdFormat
import app.ads7.InterstitialAdUnit
import app.ads7.NativeAdUnit
import app.compass.handlers.MagneticFieldAction
import app.ui.binding.PlayerPanelBinding
import com.google.firebase.crashlytics.internal.network.HttpResponse
import com.example.compass.ui.screen.compass.CompassFragment
import com.example.compass.utility.tryWithoutCatch
import com.facebook.appevents.i_2
import com.facebook.appevents.l_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.net.URLEncoder
import java.util.HashMap
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref.IntRef
import location.AzimuthListener
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import android.os.VibrationEffect

class QiblaAdHandler(@JvmField val target: Any, @JvmField val payload: Any, @JvmField val extra: Any) : AzimuthListener,
    NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    /**
     * Reorders the arguments so the URL lands in target and the params in payload, and passes an
     * empty header map so execute adds no request properties.
     */
    constructor(params: HashMap<String, String?>, url: String) : this(url, params, HashMap<String, String>())

    /**
     * Executes HTTP GET request and get back response.
     *
     * @return response code and response body
     * @throws IOException
     */
    @Throws(IOException::class)
    fun execute(): HttpResponse {
        CrashlyticsWorkers.checkBlockingThread()
        var connection: HttpsURLConnection? = null
        var responseString: String? = null
        var inputStream: InputStream? = null
        // Any failure before responseCode is read throws out of the method, so a returned status
        // is always the server's real code, never this 0.
        var statusCode = 0

        try {
            val fullEndPoint = buildUrl(
                payload as HashMap<String, String?>,
                target as String
            )
            // The full URL, query string included, is logged only when verbose logging is enabled
            // for that tag.
            val log = "GET Request URL: $fullEndPoint"
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", log, null)
            }
            connection = URL(fullEndPoint).openConnection() as HttpsURLConnection
            // Both the connect and read timeouts are 10 seconds, and this call blocks the calling
            // thread until the body is read or a timeout fires.
            connection.readTimeout = 10 * 1000
            connection.connectTimeout = 10 * 1000
            connection.requestMethod = "GET"
            val headers = extra as HashMap<String, String>


            // Request properties must be added before connect() below, because HttpURLConnection
            // rejects them once it is connected.
            for ((key, value) in headers) {
                connection.addRequestProperty(key, value)
            }

            connection.connect()
            statusCode = connection.responseCode
            // For error status codes HttpURLConnection throws IOException here, so 4xx and 5xx
            // responses propagate as exceptions instead of being returned.
            inputStream = connection.inputStream

            if (inputStream != null) {
                val reader = BufferedReader(
                    InputStreamReader(inputStream, "UTF-8")
                )
                val buffer = CharArray(8192)
                val out = StringBuilder()
                var read: Int
                // The body is read in 8192-char chunks, and only the count actually read is
                // appended, so a short final chunk adds no stale characters.
                while (reader.read(buffer).also { read = it } != -1) {
                    out.append(buffer, 0, read)
                }
                responseString = out.toString()
            }
        } finally {
            // These close calls run on success and on failure; the null checks cover failures that
            // happened before either variable was assigned.
            inputStream?.close()
            connection?.disconnect()
        }
        return HttpResponse(statusCode, responseString)
    }


    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        target as NativeAdUnit
        Log.d(
            "NativeAdUnit",
            "onAdLoaded: ${target.slotName} ${target.slotId}"
        )
        l_2.h0("${target.slotName}_loaded")
        // The paid-event listener is attached before the continuation resumes, so revenue events
        // fired right after loading are not missed.
        val nativeAdLoadedListener = NativeAdLoadedListener(target, nativeAd, extra as Context)
        nativeAd.setOnPaidEventListener(nativeAdLoadedListener)
        val cont = payload as kotlinx.coroutines.CancellableContinuation<NativeAd>
        // Resuming a cancelled or already-resumed continuation is skipped; without this check a
        // second load callback would throw.
        if (cont.isActive) cont.resumeWith(Result.success(nativeAd))
    }

    override fun onPaidEvent(adValue: AdValue) {
        target as InterstitialAdUnit
        val log = "OnPaidEvent ${target.slotName} ${target.slotId}: ${adValue.valueMicros}"
        Log.d("InterstitialAdUnit", log)
        val ad = extra as InterstitialAd
        // Forwards the paid value, the ad unit ID, the response info and the INTERSTITIAL format
        // to i_2.i0.
        i_2.i0(
            payload as Context,
            adValue,
            ad.adUnitId,
            ad.responseInfo,
            AdFormat.INTERSTITIAL
        )
    }


    companion object {
        @JvmStatic
        fun buildUrl(
            params: HashMap<String, String?>,
            endPoint: String
        ): String {
            var urlEndPoint = endPoint

            // generate encoded query string from parameters
            val encodedParams = buildString {
                for ((key, value) in params) {
                    // isNotEmpty checks the text built so far, so "&" goes before every pair
                    // except the first.
                    if (isNotEmpty()) {
                        append("&")
                    }
                    append("$key=")
                    append(
                        if (value != null) URLEncoder.encode(value, "UTF-8") else ""
                    )
                }
            }
            if (encodedParams.isNotEmpty()) {
                urlEndPoint = if (endPoint.contains("?")) {
                    val joinedSymbol = if (endPoint.endsWith("&")) "" else "&"
                    urlEndPoint + joinedSymbol + encodedParams
                } else {
                    "$urlEndPoint?$encodedParams"
                }
            }
            return urlEndPoint
        }
    }

    override fun onAzimuthChanged(
        currentAzimuth: Int, azimuth: Float, pitch: Float
    ) {
        target as CompassFragment
        // While the fragment is not resumed nothing runs, and lastAzimuth keeps its old value, so
        // the next animation starts from that stale angle.
        if (!target.isResumed) return

        // The angles are negated so the image turns against the device heading. It animates from
        // the previous heading to the new one over 500 ms, and fillAfter holds the final angle.
        val rotate = RotateAnimation(
            -target.lastAzimuth,
            -azimuth,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 500.toLong()
        rotate.repeatCount = 0
        rotate.fillAfter = true
        (target.binding as PlayerPanelBinding).coverImage.startAnimation(rotate)

        // A separate animation object with the same angles drives the second view.
        val rotate2 = RotateAnimation(
            -target.lastAzimuth,
            -azimuth,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate2.duration = 500.toLong()
        rotate2.repeatCount = 0
        rotate2.fillAfter = true
        (target.binding as PlayerPanelBinding).favoriteIcon.startAnimation(rotate2)

        // The stored Qibla bearing defaults to 0 when absent, and it is truncated to an integer
        // for the label and the match test.
        val angleSaved = target.prefs!!.getFloat("kiblat_derajat", 0f)
        target.pendingDirection = angleSaved.toInt()

        (target.binding as PlayerPanelBinding).progressText.text =
            "Qibla Angle : ${target.pendingDirection}°"

        (target.binding as PlayerPanelBinding).durationText.text =
            "Qibla Angle : ${target.pendingDirection}°"

        // The needle is offset by the saved bearing. For example, with saved 290, lastAzimuth 10
        // and azimuth 20, it rotates from 280 to 270.
        val rotate3 = RotateAnimation(
            -target.lastAzimuth + angleSaved,
            -azimuth + angleSaved,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // This update must come after all three animations are built, because each one reads the
        // old heading as its start angle.
        target.lastAzimuth = azimuth
        rotate3.duration = 500.toLong()
        rotate3.repeatCount = 0
        rotate3.fillAfter = true
        (target.binding as PlayerPanelBinding).queueIcon.startAnimation(rotate3)

        // The match window is ±1 degree on truncated values. With pendingDirection 290, azimuths
        // from 289.0 up to just below 292.0 match. With pendingDirection 0, only 0.0 up to just
        // below 2.0 match.
        if (azimuth.toInt() >= target.pendingDirection - 1 && azimuth.toInt() <= target.pendingDirection + 1) {
            val patternHelper = payload as IntRef
            // vibrate only once when the needle enters the Qibla range
            if (patternHelper.element == 0) {
                (target.binding as PlayerPanelBinding).durationText.visibility =
                    View.INVISIBLE
                (target.binding as PlayerPanelBinding).progressText.visibility = View.VISIBLE

                // API 26 and above use VibrationEffect, while older versions use the plain
                // duration overload; both vibrate for 300 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrator = extra as Vibrator
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    (extra as Vibrator).vibrate(300)
                }
                // Setting the flag makes later in-range calls skip the vibration and label swap
                // until the else branch resets it on leaving the window.
                patternHelper.element = (1)
            }

            (target.binding as PlayerPanelBinding).shuffleIcon.visibility =
                View.VISIBLE
        } else {
            val patternHelper = payload as IntRef
            patternHelper.element = (0)
            (target.binding as PlayerPanelBinding).durationText.visibility =
                View.VISIBLE
            (target.binding as PlayerPanelBinding).progressText.visibility =
                View.INVISIBLE

            (target.binding as PlayerPanelBinding).shuffleIcon.visibility =
                View.INVISIBLE

        }
        // The fragment and both heading values are handed to MagneticFieldAction, which is run
        // through tryWithoutCatch after the UI updates.
        val magneticFieldAction = MagneticFieldAction(target, currentAzimuth, azimuth)
        tryWithoutCatch(magneticFieldAction)
    }
}
