/*
 * Collects static helpers used across the app: packing two 32-bit values into one Long, Compose
 * modifier and icon builders, window and status-bar setup, Play in-app update flows, HTTP header
 * and media-type parsing, and small formatting and validation routines. Almost every helper is a
 * stateless function of its arguments. The mutable companion fields are the shared state:
 * startAppUpdate reads appUpdateManager and writes installListener, and keyboardArrowLeftIcon
 * fills cachedKeyboardArrowLeft on its first call. The Long packers share one layout, with the
 * first value in the high 32 bits and the second in the low 32 bits, so coerceRangeIn can rebuild
 * its result through createTextRange.
 */
package util

import androidx.compose.ui.graphics.Color
import android.content.ComponentName
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import args.ChapterTestArgs
import com.google.firebase.messaging.RemoteMessage
import okhttp3.Headers
import com.elrino.learning.model.ChapterTest
import com.example.compass.utility.tryWithoutCatch
import androidx.core.view.WindowInsetsControllerCompat
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import http.MediaKind
import androidx.core.view.WindowInsetsCompat
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.channels.SendChannel
import app.update.AppUpdateInstallListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import java.io.Serializable
import java.util.Locale
import androidx.compose.ui.draw.clipToBounds
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import layout.MeasuredLine
import lifecycleawait.StartObserver
import androidx.compose.ui.Modifier
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.concurrent.TaskQueue
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.view.WindowCompat

/**
 * Subclasses must supply the two failure and message callbacks at the bottom; every helper lives
 * in the companion, so it is reached without an instance.
 */
abstract class AppUtils {

    companion object {

        @JvmField
        var instanceHolder: Any? = null

        @JvmField
        var updateThread: Thread? = null

        /**
         * Null until keyboardArrowLeftIcon first runs; after that it holds the built icon, which
         * later calls return.
         */
        @JvmField
        var cachedKeyboardArrowLeft: ImageVector? = null

        /**
         * Set only on the flexible path of startAppUpdate, and read there again to unregister the
         * listener if starting the flow throws.
         */
        @JvmField
        var installListener: AppUpdateInstallListener? = null

        /**
         * Must be assigned before startAppUpdate is called; while it is null, that method logs and
         * registers nothing and starts no update flow.
         */
        @JvmField
        var appUpdateManager: AppUpdateManager? = null

        @JvmField
        var installHandler: Any? = null

        @JvmStatic
        fun runSafelyOnActivity(activity: FragmentActivity, flag: Boolean) {
            // With flag true the status bar uses its light appearance, which gives dark icons; the
            // controller wraps the activity's window and decor view.
            tryWithoutCatch { WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = flag }
        }

        /** Subtracts [amount] from both packed float halves, never going below zero. */
        @JvmStatic
        fun shrink(packed: Long, amount: Float): Long {
            // The high 32 bits are read back as float bits; for halves 5f and 2f with amount 3f,
            // this gives 2f and the next line clamps 2f − 3f up to 0f.
            val first = Math.max(0f, Float.fromBits((packed shr 32).toInt()) - amount)
            val second = Math.max(0f, Float.fromBits((packed and 4294967295L).toInt()) - amount)
            // Repacks in the same high/low layout that packTwoFloats uses; masking the low half
            // stops a sign-extended value from overwriting the high bits.
            return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 4294967295L)
        }

        @JvmStatic
        fun startAppUpdate(activity: FragmentActivity, appUpdateInfo: AppUpdateInfo, isImmediate: Boolean) {
            Log.i("AppUpdate", "startAppUpdate: ")
            // The update type passed to startUpdateFlowForResult is Play Core's IMMEDIATE (1) here
            // and FLEXIBLE (0) in the else branch; 1000 is the request code in both.
            if (isImmediate) {
                try {
                    val manager = appUpdateManager
                    if (manager != null) {
                        manager.startUpdateFlowForResult(appUpdateInfo, 1, activity, 1000)
                    }
                } catch (e: IntentSender.SendIntentException) {
                    Log.e("AppUpdate", "startImmediateUpdate: ", e)
                }
            } else {
                try {
                    // The listener is registered before the flow starts, so install-state events
                    // raised by the flexible download reach it.
                    val listener = AppUpdateInstallListener(activity)
                    installListener = listener
                    val manager = appUpdateManager
                    if (manager != null) {
                        manager.registerListener(listener)
                    }
                    val sameManager = appUpdateManager
                    if (sameManager != null) {
                        sameManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 1000)
                    }
                } catch (e: IntentSender.SendIntentException) {
                    Log.e("AppUpdate", "startFlexibleUpdate: ", e)
                    // Undoes the registration made above when the flow could not be launched, so
                    // the stored listener receives no further events.
                    val listener = installListener
                    if (listener != null) {
                        val manager = appUpdateManager
                        if (manager != null) {
                            manager.unregisterListener(listener)
                        }
                    }
                }
            }
        }

        /** Tries a non-blocking send first and falls back to a blocking send when it fails. */
        @JvmStatic
        fun <T> sendVolumeChange(channel: SendChannel<T>, change: T) {
            // trySend returns at once; it fails when the channel has no room or is closed.
            val result = channel.trySend(change)
            if (result.isFailure) {
                // runBlocking blocks the calling thread until send completes, and runCatching
                // discards any exception, such as the one send throws on a closed channel.
                runBlocking(EmptyCoroutineContext) {
                    runCatching { channel.send(change) }
                }
            }
        }

        @JvmStatic
        fun selectSizeForIndex(isContentSize: Boolean, lines: MeasuredLine, index: Int): Int {
            // isContentSize picks primarySize and otherwise secondarySize from the item at index
            // in lines.items.
            return if (isContentSize) {
                lines.items[index].primarySize
            } else {
                lines.items[index].secondarySize
            }
        }

        @JvmStatic
        fun packTwoFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            // The first value lands in the high 32 bits; for example packTwoFloats(1f, 2f) gives
            // 0x3F80000040000000.
            return (v1 shl 32) or (v2 and 4294967295L)
        }

        /** Stores the same float in both halves of the result. */
        @JvmStatic
        fun packFloat(val1: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val1.toRawBits().toLong()
            return (v1 shl 32) or (v2 and 4294967295L)
        }

        @JvmStatic
        fun createTextRange(start: Int, end: Int): Long {
            // A negative end would sign-extend into the high half, so both inputs are rejected
            // before packing.
            if (start < 0 || end < 0) {
                throw IllegalArgumentException("start and end cannot be negative. [start: $start, end: $end]")
            }
            val v1 = start.toLong() shl 32
            val v2 = end.toLong() and 4294967295L
            // For start 2 and end 5 the result is 0x0000000200000005.
            return v1 or v2
        }

        @JvmStatic
        fun disableComponentIfUnused(manager: PackageManager, componentName: ComponentName) {
            // Despite the name, every branch that writes a setting writes ENABLED; a component is
            // only ever left alone or switched on.
            when (manager.getComponentEnabledSetting(componentName)) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> Unit
                // An explicit disabled state is replaced by enabled, and DONT_KILL_APP keeps the
                // app process running.
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED ->
                    manager.setComponentEnabledSetting(
                        componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                else -> {
                    // The default or unknown state defers to the manifest, so the declared flag is
                    // looked up among the package's components.
                    val pkg = componentName.packageName
                    val name = componentName.className
                    try {
                        @Suppress("DEPRECATION") val flags =
                            PackageManager.GET_SERVICES or PackageManager.GET_DISABLED_COMPONENTS
                        val packageInfo = manager.getPackageInfo(pkg, flags)
                        // Searches activities, services and providers in that order and returns
                        // the first entry whose class name matches; a null array is skipped.
                        val matchingInfo = arrayOf(
                            packageInfo.activities,
                            packageInfo.services,
                            packageInfo.providers
                        ).firstNotNullOfOrNull { infos ->
                            infos?.firstOrNull { it.name == name }
                        }
                        // A component the manifest declares enabled is left in its default state.
                        if (matchingInfo != null && matchingInfo.isEnabled) return
                    } catch (e: PackageManager.NameNotFoundException) {
                    }

                    // Reached when the manifest entry is disabled, is not found, or the package
                    // lookup threw NameNotFoundException.
                    manager.setComponentEnabledSetting(
                        componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                    )
                }
            }
        }

        @JvmStatic
        fun logFormatted(task: Task, queue: TaskQueue, message: String) {
            val logger = TaskRunner.logger
            // Left-justifies the message to 22 characters so task names line up; a longer message
            // is not cut.
            val paddedMessage = String.format("%-22s", message)
            logger.fine("$queue $paddedMessage: ${task.name}")
        }

        /** Suspends until the lifecycle has reached at least [Lifecycle.State.STARTED]. */
        @JvmStatic
        suspend fun Lifecycle.repeatWhenStarted() {
            // If the lifecycle is already STARTED or RESUMED, this returns without suspending.
            if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

            // Kept outside the suspend block so the finally clause can reach the observer created
            // inside it.
            var observer: LifecycleObserver? = null

            try {
                // StartObserver receives the continuation; the coroutine stays suspended until
                // that continuation is resumed or cancelled.
                suspendCancellableCoroutine<Unit> { cont ->
                    val created = StartObserver(cont, 0)
                    observer = created
                    addObserver(created)
                }
            } finally {
                // Runs after a normal resume and after cancellation alike, so the observer is
                // always detached from the lifecycle.
                observer?.let { removeObserver(it) }
            }
        }

        /**
         * color holds Compose's packed color bits, which Color(ULong) reads back unchanged before
         * the color is wrapped in a solid brush.
         */
        @JvmStatic
        fun borderWithColor(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
            border(modifier, width, SolidColor(Color(color.toULong())), shape)

        /**
         * width is read as a dp value.
         */
        @JvmStatic
        fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier =
            modifier.border(Dp(width), brush, shape)

        @JvmStatic
        fun requireSizeAndStep(size: Int, step: Int) {
            require(size > 0 && step > 0) {
                // The message changes only when the two values are equal: (0, 0) reports just the
                // size, while (3, 0) reports both values.
                if (size == step) {
                    "size $size must be greater than zero."
                } else {
                    "Both size $size and step $step must be greater than zero."
                }
            }
        }

        @JvmStatic
        fun clipToShape(modifier: Modifier, shape: Shape): Modifier =
            modifier.clip(shape)

        @JvmStatic
        fun clipToBounds(modifier: Modifier): Modifier =
            modifier.clipToBounds()

        /** Clamps both ends of the packed range into 0..[maxValue]. */
        @JvmStatic
        fun coerceRangeIn(maxValue: Int, rangeValue: Long): Long {
            // Unpacks start from the high half and end from the low half, matching
            // createTextRange.
            val start = (rangeValue shr 32).toInt()
            var coercedStart = if (start < 0) 0 else start
            if (coercedStart > maxValue) {
                coercedStart = maxValue
            }
            val end = (rangeValue and 4294967295L).toInt()
            var coercedEnd = if (end < 0) 0 else end
            if (coercedEnd > maxValue) {
                coercedEnd = maxValue
            }
            // When nothing was clamped, the original Long is returned as is; for example, (−3, 12)
            // with maxValue 10 becomes a new packed (0, 10).
            if (coercedStart == start && coercedEnd == end) {
                return rangeValue
            }
            return createTextRange(coercedStart, coercedEnd)
        }

        @JvmStatic
        fun mergeHeaders(cached: Headers, network: Headers): Headers {
            val result = Headers.Builder()

            // Cached headers are kept when they describe the stored body (Content-Length,
            // -Encoding, -Type), are hop-by-hop, or have no counterpart in the network response.
            for (i in 0 until cached.size) {
                val fieldName = cached.name(i)
                val value = cached.value(i)
                if ("Warning".equals(fieldName, ignoreCase = true) && value.startsWith("1")) {
                    continue  // drop 100-level warnings
                }
                if ("Content-Length".equals(fieldName, ignoreCase = true) ||
                    "Content-Encoding".equals(fieldName, ignoreCase = true) ||
                    "Content-Type".equals(fieldName, ignoreCase = true) ||
                    !isEndToEndHeader(fieldName) ||
                    network.get(fieldName) == null
                ) {
                    // addUnsafeNonAscii copies values without rejecting non-ASCII characters, so
                    // values already stored are copied byte for byte.
                    result.addUnsafeNonAscii(fieldName, value)
                }
            }

            // Adds every end-to-end network header except the three content headers, so for
            // headers present in both sets the network value wins and the cached copy is dropped.
            for (i in 0 until network.size) {
                val fieldName = network.name(i)
                if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
                    !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Content-Type".equals(fieldName, ignoreCase = true) &&
                    isEndToEndHeader(fieldName)
                ) {
                    result.addUnsafeNonAscii(fieldName, network.value(i))
                }
            }

            return result.build()
        }

        @JvmStatic
        fun supportsHdr(context: Context): Boolean {
            // The cast is nullable, so a missing display service falls through to false.
            val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?
            val display = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
            // Returns true only when the default display reports HDR and lists Dolby Vision among
            // its HDR types; any other HDR type alone gives false.
            if (display != null && display.isHdr) {
                for (type in display.hdrCapabilities.supportedHdrTypes) {
                    if (type == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) {
                        return true
                    }
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun compareDoubles(a1: Double, a2: Double): Int {
            // Ordinary numbers compare normally, and -0.0 equals 0.0 through the == check.
            return when {
                a1 < a2 -> -1
                a1 > a2 -> 1
                a1 == a2 -> 0
                // Reached only when at least one side is NaN: a NaN first argument against a
                // number gives −1, the reverse gives 1, and two NaNs give 0.
                !a2.isNaN() -> -1
                !a1.isNaN() -> 1
                else -> 0
            }
        }

        /** Formats a nanosecond duration rounded to s, ms or \u00b5s, right-aligned to six characters. */
        @JvmStatic
        fun formatDuration(ns: Long): String {
            val durationText = when {
                // Negative values subtract half a unit because integer division truncates toward
                // zero; −1500 ns becomes (−2000) / 1000 = −2 µs.
                ns <= -999_500_000L -> "${(ns - 500_000_000) / 1_000_000_000} s "
                ns <= -999_500L -> "${(ns - 500_000) / 1_000_000} ms"
                ns <= 0L -> "${(ns - 500) / 1000} \u00b5s"
                // The cut-offs sit half a unit early so rounding never prints 1000 of a smaller
                // unit: 999_500 ns falls to the ms branch and prints "1 ms".
                ns < 999_500L -> "${(ns + 500) / 1000} \u00b5s"
                ns < 999_500_000L -> "${(ns + 500_000) / 1_000_000} ms"
                else -> "${(ns + 500_000_000) / 1_000_000_000} s "
            }

            // Pads on the left to six characters; 1_234_567 ns gives "  1 ms".
            return String.format("%6s", durationText)
        }

        @JvmStatic
        fun chapterTestArgsFromBundle(bundle: Bundle): ChapterTestArgs {
            // The class loader must be set before the bundle is read, or a parcelable ChapterTest
            // may fail to unmarshal.
            bundle.classLoader = ChapterTestArgs::class.java.classLoader
            // A missing key and a stored null are treated as separate errors, each with its own
            // message.
            if (!bundle.containsKey("chapterTest")) {
                throw IllegalArgumentException("Required argument \"chapterTest\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ChapterTest::class.java) &&
                !Serializable::class.java.isAssignableFrom(ChapterTest::class.java)
            ) {
                throw UnsupportedOperationException(
                    ChapterTest::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            @Suppress("DEPRECATION")
            val test = bundle.get("chapterTest") as ChapterTest?
                ?: throw IllegalArgumentException("Argument \"chapterTest\" is marked as non-null but was passed a null value.")
            return ChapterTestArgs(test)
        }

        @JvmStatic
        fun String.toMediaKind(): MediaKind {
            // lookingAt anchors the match at the start of the string without requiring the whole
            // string to match, so the parameters that follow are parsed below.
            val typeSubtype = MediaKind.typeSubtypePattern.matcher(this)
            if (!typeSubtype.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$this\"")
            }
            val type = typeSubtype.group(1).lowercase(Locale.US)
            typeSubtype.group(2).lowercase(Locale.US)

            // Holds names and values interleaved: even indexes are names and odd indexes are their
            // values.
            val parameterNamesAndValues = ArrayList<String?>()
            val parameter = MediaKind.parameterPattern.matcher(this)
            var position = typeSubtype.end()
            while (position < length) {
                // Restricts each parameter match to the text after the previous one, so parameters
                // are consumed left to right without gaps.
                parameter.region(position, length)
                if (!parameter.lookingAt()) {
                    throw IllegalArgumentException(
                        "Parameter is not formatted correctly: \"${substring(position)}\" for: \"$this\""
                    )
                }
                val name = parameter.group(1)
                // A match with no name group still advances the position and adds nothing to the
                // list.
                if (name == null) {
                    position = parameter.end()
                    continue
                }
                // Group 2 is tried first and group 3 otherwise; a value wrapped in single quotes
                // and longer than two characters has the quotes removed.
                var value = parameter.group(2)
                if (value == null) {
                    value = parameter.group(3)
                } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                    // strip surrounding single quotes
                    value = value.substring(1, value.length - 1)
                }
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                position = parameter.end()
            }
            // The original string is kept together with the lower-cased type and the flattened
            // parameter array.
            return MediaKind(this, type, parameterNamesAndValues.toTypedArray())
        }

        @JvmStatic
        fun keyboardArrowLeftIcon(): ImageVector {
            val cached = cachedKeyboardArrowLeft
            if (cached != null) {
                return cached
            }
            // Defines a 24×24 viewport shown at 24 dp, so path coordinates map one to one onto dp.
            val builder = Builder("Rounded.KeyboardArrowLeft", 24.dp, 24.dp, 24f, 24f)
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(14.71f, 15.88f)
            path.lineTo(10.83f, 12.0f)
            path.lineToRelative(3.88f, -3.88f)
            path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            path.lineTo(8.71f, 11.3f)
            path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            path.lineToRelative(4.59f, 4.59f)
            path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            path.curveToRelative(0.38f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
            path.close()
            // The black fill is the icon's default tint; callers that tint the icon replace it.
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            // Stored so that later calls skip rebuilding the path.
            cachedKeyboardArrowLeft = icon
            return icon
        }

        @JvmStatic
        fun FragmentActivity.applyImmersiveBars() {
            // Lets content draw behind the system bars, so the layout must handle the insets
            // itself.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val activityWindow = window
            val decorView = window.decorView
            val sdk = Build.VERSION.SDK_INT
            // The compat controller picks the implementation for the running SDK level (sdk).
            val controller = WindowInsetsControllerCompat(activityWindow, decorView)
            // Hidden navigation bars reappear briefly on a swipe and then hide again.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        }

        /** Returns false for hop-by-hop headers. */
        @JvmStatic
        fun isEndToEndHeader(fieldName: String): Boolean =
            !"Connection".equals(fieldName, ignoreCase = true) &&
                    !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                    !"TE".equals(fieldName, ignoreCase = true) &&
                    !"Trailers".equals(fieldName, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Upgrade".equals(fieldName, ignoreCase = true)

        /** Keeps only the last three characters visible. */
        @JvmStatic
        fun maskSecret(value: String?): String {
            // Null and strings of three or fewer characters both become five asterisks; "abcdef"
            // becomes "*****def".
            var masked = "*****"
            if (value != null && value.length > 3) {
                masked = "*****" + value.substring(value.length - 3)
            }
            return masked
        }

        @JvmStatic
        fun String.toMediaKindOrNull(): MediaKind? {
            var result: MediaKind? = null
            try {
                // Any IllegalArgumentException thrown while parsing becomes a null result; other
                // exceptions still propagate.
                result = toMediaKind()
            } catch (e: IllegalArgumentException) {
            }
            return result
        }

        @JvmStatic
        fun Fragment.runSafelyOnFragment(flag: Boolean) {
            // Does nothing when the fragment has no activity, for example before it is attached.
            tryWithoutCatch { activity?.let { runSafelyOnActivity(it, flag) } }
        }
    }

    /**
     * Callbacks for subclasses: one receives a failure, the other each incoming Firebase
     * RemoteMessage.
     */
    abstract fun onFailure(e: Throwable)
    abstract fun onMessageReceived(remoteMessage: RemoteMessage)
}
