/*
 * Collects static helpers in the companion object of an abstract curve type whose concrete
 * subclasses are built by createCurve. resolveMotionEasing reads a theme attribute and either
 * loads an interpolator resource or passes a cubic-bezier(...) or path(...) string to the private
 * parsers. The other helpers log analytics events, convert org.json trees into collections,
 * rebuild argument arrays with slots added or removed, and run bitmap transformations for an image
 * request. The Compose functions draw the historic-places list, the place detail page and an empty
 * state. Apart from PlaceCard's remembered image index, each helper works only on its arguments,
 * resources and theme.
 */
package app.compass.analytics

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.annotation.AttrRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.learning.ui.LessonContentFragmentArgs
import com.example.compass.R
import com.google.android.material.resources.MaterialAttributes
import bitmaps.BitmapConfigs
import androidx.collection.ArrayMap
import com.elrino.learning.model.Lesson
import com.example.compass.models.HistoricDetailModel
import com.example.compass.models.HomeHistoricModel
import com.example.compass.models.RemoteConfig
import crashguard.CrashLogger
import curves.ConstantCurve
import curves.LinearCurve
import curves.SplineCurve
import home.HomeHistoricClickHandler
import imageresult.ExecuteResult
import imagerequest.DecodeRequest
import imagerequest.ImageOptions
import imagerequest.RequestExtras
import imagesize.SizePrecision
import imaging.BitmapTransformation
import imaging.ImageEventListener
import imaging.ImageValues
import java.io.Closeable
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlin.math.hypot
import kotlinx.coroutines.ensureActive
import listeners.StartStopListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pagerlayout.PagerContent
import androidx.core.graphics.PathParser
import app.prayer.model.CalculationMethod
import prayertimes.PrayerOption
import app.config.AppConstants
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import switchcolors.SwitchColorSet
import toolbar.DetailTopBar
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import analytics.AnalyticsHelper as EventTracker
import theme.textStyle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi

/**
 * Base type for the curves built by createCurve, which returns LinearCurve, ConstantCurve or
 * SplineCurve through this type, so each of them has to implement the abstract members below.
 */
abstract class AppComposeUtils : StartStopListener {
    // Curve evaluation, implemented by the concrete curve types.
    abstract fun getPos(t: Double, v: DoubleArray)

    /**
     * Float and double overloads both exist, so a subclass must fill the caller's array in both
     * precisions.
     */
    abstract fun getSlope(t: Double, v: FloatArray)

    abstract fun getSlope(t: Double, v: DoubleArray)

    /**
     * The sample times the curve was built from; createCurve passes the same time array to the
     * linear and spline curves.
     */
    abstract val timePoints: DoubleArray

    /**
     * Single-value evaluation at parameter a, separate from getPos, which writes all dimensions
     * into an array.
     */
    abstract fun eval(a: Double): Double

    /**
     * StartStopListener callbacks are empty here, so subclasses need not handle start or stop
     * unless they override these.
     */
    override fun onStart() {}
    override fun onStop() {}

    companion object {
        /**
         * Returns defaultInterpolator when the attribute is missing from the theme. It throws when
         * the attribute resolves to anything other than a string. Otherwise it either parses an
         * inline easing function or loads an interpolator resource by id.
         */
        fun resolveMotionEasing(
            context: Context,
            @AttrRes attrResId: Int,
            defaultInterpolator: Interpolator?
        ): TimeInterpolator? {
            val easingValue = TypedValue()
            // The true flag resolves references, so an attribute that points at an interpolator
            // XML resolves to a string holding the file path, with resourceId set to that
            // resource.
            val attrResolved = context.theme.resolveAttribute(attrResId, easingValue, true)
            if (!attrResolved) {
                return defaultInterpolator
            }
            // Both accepted forms arrive as TYPE_STRING: an inline function such as
            // cubic-bezier(0.4,0,0.2,1), or the path of an interpolator resource file. Integers,
            // colours and dimensions end here with an exception.
            if (easingValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for "
                            + "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* "
                            + "attributes."
                )
            }
            val easingString = easingValue.string.toString()
            // Only strings shaped exactly like name(...) are parsed inline. Any other string is
            // taken to be a resource path and falls through to loadInterpolator.
            if (matchesFunctionSyntax(easingString, "cubic-bezier")
                || matchesFunctionSyntax(easingString, "path")
            ) {
                return createInterpolatorFromString(easingString)
            }
            // Uses the resource id from the resolved value, not the string itself, to inflate the
            // interpolator XML.
            return AnimationUtils.loadInterpolator(context, easingValue.resourceId)
        }

        // Parses string value and returns PathInterpolator.
        private fun createInterpolatorFromString(easing: String): Interpolator {
            // resolveMotionEasing calls this only after one of the two prefixes has matched, so
            // the final throw fires only if another caller passes a string in neither form.
            return if (
                matchesFunctionSyntax(
                    easing,
                    "cubic-bezier",
                )
            ) {
                parseCubicBezierString(easing)
            } else {
                if (matchesFunctionSyntax(easing, "path")) {
                    parsePathString(easing)
                } else {
                    throw IllegalArgumentException("Invalid motion easing type: $easing")
                }
            }
        }

        // Parses cubic bezier string values and returns a PathInterpolator.
        private fun parseCubicBezierString(easing: String): PathInterpolator {
            // Cuts off "cubic-bezier(" and the closing ")" before splitting on commas. For
            // "cubic-bezier(0.4,0,0.2,1)" the pieces are 0.4, 0, 0.2 and 1. dropLastWhile drops
            // trailing empty pieces, so a trailing comma still leaves four. An empty
            // "cubic-bezier()" leaves zero pieces.
            val splitEasing = easing.substring("cubic-bezier".length + 1, easing.length - 1).split(",")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // Exactly four numbers, x1, y1, x2 and y2, are required. The start point (0,0) and end
            // point (1,1) are implied by PathInterpolator.
            if (splitEasing.size != 4) {
                throw IllegalArgumentException(
                    "Motion easing theme "
                            + "attribute must have 4 control points if using bezier curve format; instead "
                            + "got: "
                            + splitEasing.size
                )
            }
            // All four values, y included, pass through the same 0..1 check, so an overshooting
            // curve such as cubic-bezier(0.3,1.5,0.5,1) is rejected at y1.
            val x1: Float = parseControlPoint(0, splitEasing)
            val y1: Float = parseControlPoint(1, splitEasing)
            val x2: Float = parseControlPoint(2, splitEasing)
            val y2: Float = parseControlPoint(3, splitEasing)
            return PathInterpolator(x1, y1, x2, y2)
        }

        /**
         * Parses one piece with toFloat. Text that is not a number throws NumberFormatException
         * before the range check runs.
         */
        fun parseControlPoint(index: Int, splitEasing: Array<String>): Float {
            val value = splitEasing[index].toFloat()
            // Both bounds are inclusive: 0 and 1 pass, while -0.1 and 1.01 throw
            // IllegalArgumentException with the value in the message.
            if (value < 0 || value > 1) {
                throw IllegalArgumentException(
                    ("Motion easing control point value must be"
                            + " between 0 and 1; instead got: "
                            + value)
                )
            }
            return value
        }

        // Parses path string values and returns a PathInterpolator.
        private fun parsePathString(easing: String): PathInterpolator {
            // Strips "path(" and ")", leaving SVG path data such as "M 0,0 C 0.2,0 0,1 1,1" for
            // PathParser.
            val path = easing.substring("path".length + 1, easing.length - 1)
            val interpolatorPath = Path()
            // This call sits outside the try below, so an error while tokenising the path data is
            // not wrapped with the path text.
            val pathParser =
                PathParser.createNodesFromPathData(path)
            try {
                // Fills interpolatorPath from the parsed nodes. A RuntimeException here is
                // rethrown with the offending path in its message and the original as its cause.
                PathParser.nodesToPath(pathParser, interpolatorPath)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $path", e)
            }
            // The platform PathInterpolator rejects a path that does not start at (0,0) and end at
            // (1,1).
            return PathInterpolator(interpolatorPath)
        }

        fun matchesFunctionSyntax(
            easing: String,
            function: String,
        ): Boolean {
            // Plain prefix and suffix test with no trimming, so " path(...)" with a leading space
            // or a missing closing parenthesis does not match. "path(M0,0L1,1)" does match "path".
            return easing.startsWith(
                "$function(",
            ) && easing.endsWith(")")
        }

        /**
         * Builds twelve method entries that all share the given madhhab. For each entry the first
         * two numbers are the angles quoted in its description text. The third number is 0 except
         * in the fifth entry.
         */
        fun buildCalculationMethods(madhhab: PrayerOption): List<CalculationMethod> {
            // The fifth entry passes 0.0 as its second angle and 90 as the third argument, which
            // matches its description of an Isha time 90 minutes after Maghrib. The ninth and
            // tenth entries carry identical angles.
            return listOf(
                CalculationMethod(18.0, 18.0, 0, madhhab, "University of Islamic Sciences, Karachi", "Fajar Angle: 18°, Isha Angle: 18°"),
                CalculationMethod(16.0, 14.0, 0, madhhab, "Shia Ithna-Ashari, Leva Institute, Qum", "Fajar Angle: 16°, Isha Angle: 14°"),
                CalculationMethod(15.0, 15.0, 0, madhhab, "Islamic Society of North America (ISNA)", "Fajar Angle: 15°, Isha Angle: 15°"),
                CalculationMethod(18.0, 17.0, 0, madhhab, "Muslim World League (MWL)", "Fajar Angle: 18°, Isha Angle: 17°"),
                CalculationMethod(18.5, 0.0, 90, madhhab, "Om Al-Qurra University", "Fajar Angle: 18.5°, Isha 90 minutes after Maghrib"),
                CalculationMethod(19.5, 17.5, 0, madhhab, "Egyptian General Authority of Survey", "Fajar Angle: 19.5°, Isha Angle: 17.5°"),
                CalculationMethod(17.7, 14.0, 0, madhhab, "Institute of Geophysics, University of Tehran", "Fajar Angle: 17.7°, Isha Angle: 14°"),
                CalculationMethod(19.0, 17.0, 0, madhhab, "Morocco", "Fajar Angle: 19°, Isha Angle: 17°"),
                CalculationMethod(20.0, 18.0, 0, madhhab, "Jabatan Kemajuan Islam Malaysia (JAKIM)", "Fajar Angle: 20°, Isha Angle: 18°"),
                CalculationMethod(20.0, 18.0, 0, madhhab, "Majlis Ugama Islam Singapura, Singapore", "Fajar Angle: 20°, Isha Angle: 18°"),
                CalculationMethod(12.0, 12.0, 0, madhhab, "Union Organization Islamic de France", "Fajar Angle: 12°, Isha Angle: 12°"),
                CalculationMethod(18.0, 17.0, 0, madhhab, "Diyanet İşleri Başkanlığı, Turkey", "Fajar Angle: 18°, Isha Angle: 17°")
            )
        }

        @JvmStatic
        fun trackEvent(bundle: Bundle?, eventName: String) {
            Log.d("EventTracking", "trackEvent: $eventName")
            // Writes a debug log line under the EventTracking tag first, then hands the event name
            // and the bundle, which may be null, to Firebase Analytics.
            Firebase.analytics.logEvent(eventName, bundle)
        }

        /** Same as trackEvent: the click and screen events of the lock screens and dialogs. */
        fun logEvent(bundle: Bundle?, eventName: String) {
            trackEvent(bundle, eventName)
        }

        fun isEmulator(): Boolean {
            val fingerprint = Build.FINGERPRINT
            // A heuristic over Build fields that returns true if any one test matches. Because &&
            // binds tighter than ||, the BRAND test only counts when DEVICE also starts with
            // "generic".
            return (fingerprint.startsWith("generic")
                    || fingerprint.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT)
        }

        /**
         * Recursively copies a JSONObject into an ArrayMap. Nested arrays become ArrayLists and
         * nested objects become ArrayMaps. JSONObject.NULL becomes a Kotlin null, so callers can
         * test with == null.
         */
        @Throws(JSONException::class)
        fun toMap(obj: JSONObject): ArrayMap<String, Any?> {
            val map = ArrayMap<String, Any?>(0)

            var value: Any?
            for (key: String in obj.keys()) {
                // obj[key] is JSONObject.get, which throws JSONException for a missing key. The
                // key comes from obj.keys(), so it is always present here.
                value = obj[key]

                if (value is JSONArray) {
                    value = toList(value)

                } else if (value is JSONObject) {
                    value = toMap(value)
                } else if (value == JSONObject.NULL) {
                    value = null
                }
                map[key] = value
            }
            return map
        }

        /**
         * Recursive counterpart of toMap for arrays. Order and length are kept, and each nested
         * array or object is converted the same way before it is added.
         */
        @Throws(JSONException::class)
        fun toList(array: JSONArray): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            // An empty JSONArray gives an empty ArrayList, because the loop body never runs.
            for (i: Int in 0 until array.length()) {
                var value: Any? = array[i]
                if (value is JSONArray) {
                    value = toList(value)

                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                list.add(value)
            }
            return list
        }

        /**
         * MaterialAttributes.resolve returns null when the theme lacks the attribute. Null, or a
         * value whose type is not TYPE_INT_DEC, gives defaultValue.
         */
        fun getThemeIntOrDefault(context: Context, attr: Int, defaultValue: Int): Int {
            val value = MaterialAttributes.resolve(context, attr)
            // Only decimal integers are accepted. An attribute stored as a hex integer, a
            // dimension or a reference also falls back to defaultValue.
            return if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
                value.data
            } else {
                defaultValue
            }
        }

        /**
         * Returns a new array two longer with arg1 and arg2 placed at idx and idx+1. Example:
         * [a,b,c] with idx 1 gives [a,arg1,arg2,b,c]. idx must be within 0..array.size, or
         * copyInto throws.
         */
        fun insertTwoArgs(array: Array<Any?>, idx: Int, arg1: Any?, arg2: Any?): Array<Any?> {
            val res: Array<Any?> = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(res, startIndex = 0, endIndex = idx)
            // Shifts the tail right by two. For [a,b,c] and idx 1, b and c land at positions 3 and
            // 4. The first copy has already placed a at position 0.
            array.copyInto(res, idx + 2, startIndex = idx, endIndex = array.size)
            res[idx] = arg1
            res[idx + 1] = arg2
            return res
        }

        /**
         * Inverse of insertTwoArgs: returns a new array without the two slots at idx and idx+1.
         * Example: [a,x,y,b,c] with idx 1 gives [a,b,c]. idx+2 must not exceed array.size.
         */
        fun removeTwoArgs(idx: Int, array: Array<Any?>): Array<Any?> {
            val res: Array<Any?> = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(res, startIndex = 0, endIndex = idx)
            // Copies from idx+2 to the end into the result starting at idx, closing the two-slot
            // gap.
            array.copyInto(res, idx, startIndex = idx + 2, endIndex = array.size)
            return res
        }

        /**
         * Same as removeTwoArgs for one slot. Example: [a,b,c] with idx 1 gives [a,c]. An empty
         * input fails when the result size is computed as -1.
         */
        fun removeOneArg(idx: Int, array: Array<Any?>): Array<Any?> {
            val res: Array<Any?> = arrayOfNulls<Any>(array.size - 1)
            array.copyInto(res, startIndex = 0, endIndex = idx)
            array.copyInto(res, idx, startIndex = idx + 1, endIndex = array.size)
            return res
        }

        /**
         * Gives content the colour and the style for nested Text and other readers of these
         * locals.
         */
        @Composable
        fun ProvideContentColor(color: Color, textStyle: TextStyle, content: @Composable () -> Unit) {
            // merge keeps the fields of the surrounding style that textStyle leaves unspecified,
            // so passing only a font weight keeps the inherited size and family.
            val mergedStyle = LocalTextStyle.current.merge(textStyle)
            CompositionLocalProvider(
                LocalContentColor provides color,
                LocalTextStyle provides mergedStyle,
                content = content
            )
        }

        /**
         * Default arguments read Material 2 colours from MaterialTheme.colors, so this must run
         * inside a Material 2 theme. checkedTrackColor defaults to the thumb colour.
         */
        @Composable
        fun switchColors(
            checkedThumbColor: Color = MaterialTheme.colors.secondaryVariant,
            checkedTrackColor: Color = checkedThumbColor,
            uncheckedThumbColor: Color = MaterialTheme.colors.surface,
            uncheckedTrackColor: Color = MaterialTheme.colors.onSurface,
        ): SwitchColorSet {
            // Each disabled colour is its enabled colour at ContentAlpha.disabled, flattened over
            // the surface colour. The result is opaque, so a further alpha change applies to a
            // solid colour.
            val disabledCheckedThumbColor = checkedThumbColor.copy(alpha = ContentAlpha.disabled)
                .compositeOver(MaterialTheme.colors.surface)
            val disabledCheckedTrackColor = checkedTrackColor.copy(alpha = ContentAlpha.disabled)
                .compositeOver(MaterialTheme.colors.surface)
            val disabledUncheckedThumbColor = uncheckedThumbColor.copy(alpha = ContentAlpha.disabled)
                .compositeOver(MaterialTheme.colors.surface)
            val disabledUncheckedTrackColor = uncheckedTrackColor.copy(alpha = ContentAlpha.disabled)
                .compositeOver(MaterialTheme.colors.surface)
            // Argument order is checked thumb and track, then unchecked thumb and track, then the
            // same four for the disabled state. Tracks get alpha 0.54 when checked and 0.38 when
            // unchecked; thumbs keep their alpha.
            return SwitchColorSet(
                checkedThumbColor,
                checkedTrackColor.copy(alpha = 0.54f),
                uncheckedThumbColor,
                uncheckedTrackColor.copy(alpha = 0.38f),
                disabledCheckedThumbColor,
                disabledCheckedTrackColor.copy(alpha = 0.54f),
                disabledUncheckedThumbColor,
                disabledUncheckedTrackColor.copy(alpha = 0.38f)
            )
        }

        // Applies the request's transformations to the result's bitmap.
        @Suppress("UNCHECKED_CAST")
        suspend fun loadBitmapPainter(
            result: ExecuteResult,
            request: DecodeRequest,
            options: ImageOptions,
            eventListener: ImageEventListener,
        ): ExecuteResult {
            // The transformation list comes out of the request extras as an unchecked cast. A
            // value that is not a list of BitmapTransformation fails later, when it is iterated or
            // used.
            val transformations =
                ImageValues.getExtra(request, RequestExtras.transformations) as List<BitmapTransformation>
            // With no transformations the original result is returned as it is, without converting
            // the image to a drawable.
            if (transformations.isEmpty()) {
                return result
            }
            // Transformations work on bitmaps, so the image is first seen as a drawable to learn
            // whether a bitmap is already available.
            val drawable = ImageValues.asDrawable(result.image, request.context.resources)
            val isBitmapDrawable = drawable is BitmapDrawable
            // A drawable that is not a BitmapDrawable is only rasterised when the request allows
            // conversion to a bitmap. Otherwise the result is returned untransformed.
            if (!isBitmapDrawable && !(ImageValues.getExtra(request, RequestExtras.allowConversionToBitmap) as Boolean)) {
                return result
            }
            // The existing bitmap is used directly only when its config is one the transformations
            // accept. A null config counts as ARGB_8888 for this check.
            val input = if (drawable is BitmapDrawable &&
                (drawable.bitmap.config ?: Bitmap.Config.ARGB_8888) in BitmapConfigs.validTransformationConfigs
            ) {
                drawable.bitmap
            } else {
                // In every other case, the input bitmap comes from this call. It receives the
                // drawable, the configured bitmap config, the target size, the scale, and whether
                // size precision is INEXACT.
                com.bumptech.glide.c_2.j(
                    drawable,
                    RequestExtras.bitmapConfig(options),
                    options.size,
                    options.scale,
                    options.precision == SizePrecision.INEXACT
                )
            }
            var output = input
            // Transformations run in list order, each one receiving the previous output and the
            // requested size.
            for (transformation in transformations) {
                output = transformation.transform(output, options.size)
                // Checks for cancellation after every transformation, so a cancelled load stops
                // between steps with a CancellationException instead of running the rest of the
                // chain.
                coroutineContext.ensureActive()
            }
            val resources = request.context.resources
            // Only the image is replaced. The sampling flag, data source and cache key are carried
            // over from the original result.
            return ExecuteResult(
                ImageValues.asImage(BitmapDrawable(resources, output)),
                result.isSampled,
                result.dataSource,
                result.cacheKey
            )
        }

        /**
         * Reads the required non-null "lesson" argument from a navigation bundle and wraps it in
         * LessonContentFragmentArgs.
         */
        fun parseLessonArgs(bundle: Bundle): LessonContentFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable Lesson
            // can be unmarshalled from the bundle.
            bundle.classLoader = LessonContentFragmentArgs::class.java.classLoader
            // A missing key is an error because the argument has no default value.
            if (!bundle.containsKey("lesson")) {
                throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(Lesson::class.java)
                || Serializable::class.java.isAssignableFrom(Lesson::class.java)
            ) {
                // A key that is present but holds null also throws. A value of another type fails
                // in the cast with ClassCastException.
                val lesson = bundle.get("lesson") as Lesson?
                    ?: throw IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.")
                return LessonContentFragmentArgs(lesson)
            } else {
                // Reached only when Lesson implements neither Parcelable nor Serializable. The
                // check is on the class, not on the stored value.
                throw UnsupportedOperationException(Lesson::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        /**
         * Chooses the concrete curve from type: 0 gives linear, 2 gives constant, and any other
         * value gives spline. y needs at least one row, because the constant and spline branches
         * read y[0].
         */
        fun createCurve(
            type: Int,
            time: DoubleArray,
            y: Array<DoubleArray>
        ): AppComposeUtils {
            var mode = type
            // A single sample cannot be interpolated, so one time point always produces a constant
            // curve, whatever type was requested. Example: time [0.5] with type 0 still returns a
            // ConstantCurve.
            if (time.size == 1) {
                mode = 2
            }
            // Types 1, 3, -1 and other values all fall into the spline branch.
            when (mode) {
                0 ->
                    return LinearCurve(time, y)

                2 -> {
                    // Keeps only the first time and the first row of y. Any further rows are
                    // ignored.
                    val constant = ConstantCurve()
                    constant.time = time[0]
                    constant.values = y[0]
                    return constant
                }

                else -> {
                    // The spline shares the caller's arrays rather than copying them. temp is
                    // scratch space sized to one row of y.
                    val spline = SplineCurve()
                    val yDim = y[0].size
                    spline.temp = DoubleArray(yDim)
                    spline.times = time
                    spline.values = y

                    if (yDim > 2) {
                        var last = 0.0
                        for (i in time.indices) {
                            val yp = y[i][0]
                            if (i > 0) {
                                val diff = yp - last
                                hypot(diff, diff)
                            }
                            last = yp
                        }
                    }
                    return spline
                }
            }
        }

        /**
         * Returns the property value for key, or null when the configuration does not contain it,
         * instead of throwing.
         */
        fun getValueOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? {
            return config.getOrNull(key)
        }

        /**
         * Linear scan of AppConstants.remoteConfigs. The first config with an equal name wins, and
         * null is returned when none matches.
         */
        fun findRemoteConfig(name: String): RemoteConfig? {
            for (config in AppConstants.remoteConfigs) {
                if (config.name == name) {
                    return config
                }
            }
            return null
        }

        /**
         * Returns the activity window's root view, or null when CrashLogger reports this class as
         * crashing, when activity or its window is null, or when the lookup throws.
         */
        fun getActivityRootView(activity: Activity?): View? {
            // This check runs first, so once CrashLogger marks the class, every call returns null
            // without touching the activity.
            if (CrashLogger.isObjectCrashing(AppComposeUtils::class.java)) {
                return null
            }
            if (activity == null) {
                return null
            }
            // An Exception here ends in the final return null. Only a Throwable that is not an
            // Exception, such as an Error, is reported to CrashLogger.
            try {
                return activity.window?.decorView?.rootView
            } catch (e: Exception) {
            } catch (th: Throwable) {
                CrashLogger.handleThrowable(AppComposeUtils::class.java, th)
            }
            return null
        }

        fun isMediaContentUri(uri: Uri?): Boolean {
            return uri != null
                    && "content" == uri.scheme
                    && "media" == uri.authority
        }

        /**
         * Returns the five bits of value starting at bit position start.
         */
        fun extractBits(value: Int, start: Int): Int {
            val mask = 0x1F
            // 0x1F keeps the low five bits after the shift. Example: value 2912 (binary
            // 101101100000) with start 5 shifts to 91 (1011011), and masking leaves 27 (11011).
            return (value shr start) and mask
        }

        /**
         * Closes closeable without losing an error that is already in flight. A null closeable
         * does nothing.
         */
        fun closeSafely(closeable: Closeable?, throwable: Throwable?) {
            if (closeable != null) {
                // With no pending throwable, an exception from close propagates normally to the
                // caller.
                if (throwable == null) closeable.close()
                else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        // While another exception is pending, a close failure is attached to it as
                        // suppressed rather than replacing it.
                        throwable.addSuppressed(closeException)
                    }
                }
            }
        }

        /**
         * One card in the horizontal historic list. Clicking it passes the whole item to the
         * handler.
         */
        @Composable
        fun HomeHistoricItem(item: HomeHistoricModel, onItemClick: HomeHistoricClickHandler) {
            // The 16dp end-padded spacer is the gap between cards. It is skipped for id 1, so the
            // gaps rely on the first card having id 1.
            if (item.id != 1) {
                Spacer(Modifier.padding(end = 16.dp))
            }
            // A fixed 200x120 card with the image filling it and the label drawn over its bottom
            // edge.
            Box(
                Modifier.size(200.dp, 120.dp).clickable { onItemClick.onClick(item) },
                contentAlignment = Alignment.Center
            ) {
                // ContentScale.None draws the image at its intrinsic size, centred in the card,
                // without scaling.
                Image(
                    painterResource(item.image), null, Modifier.fillMaxSize(),
                    contentScale = ContentScale.None
                )
                Text(
                    item.text,
                    Modifier.align(Alignment.BottomCenter).padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
                    maxLines = 2,
                    style = textStyle(11, 700, Color.White)
                )
            }
        }

        /**
         * Horizontal row of the three home historic cards, built from string and drawable
         * resources.
         */
        @Composable
        fun HomeHistoricList(onItemClick: HomeHistoricClickHandler) {
            // The list is rebuilt on every recomposition. The ids 1 to 3 drive the spacing rule in
            // HomeHistoricItem.
            val historicItems = listOf(
                HomeHistoricModel(1, stringResource(R.string.historic_place_1), R.drawable.historic_home_1),
                HomeHistoricModel(2, stringResource(R.string.historic_place_2), R.drawable.historic_home_2),
                HomeHistoricModel(3, stringResource(R.string.historic_place_4), R.drawable.historic_home_3)
            )
            // items with no key identifies the cards by their position in the list.
            LazyRow(Modifier.fillMaxWidth()) {
                items(historicItems) { item ->
                    HomeHistoricItem(item, onItemClick)
                }
            }
        }

        /**
         * A horizontal pager wrapper whose default arguments come from PagerDefaults and
         * ScrollableDefaults for the given pagerState.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        fun ScrollingPager(
            pagerState: PagerState,
            modifier: Modifier,
            contentPadding: PaddingValues = PaddingValues(0.dp),
            pageSize: PageSize = PageSize.Fill,
            beyondBoundsPageCount: Int = 0,
            pageSpacing: Dp = 0.dp,
            verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
            flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            userScrollEnabled: Boolean = true,
            reverseLayout: Boolean = false,
            key: ((index: Int) -> Any)? = null,
            pageNestedScrollConnection: NestedScrollConnection =
                PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal),
            snapPosition: SnapPosition = SnapPosition.Start,
            overscrollEffect: OverscrollEffect? = ScrollableDefaults.overscrollEffect(),
            pageContent: @Composable PagerScope.(page: Int) -> Unit,
        ) {
            // Arguments are passed by position in PagerContent's order, which differs from this
            // function's parameter order. A change on either side has to keep the positions
            // aligned.
            PagerContent(
                modifier,
                pagerState,
                contentPadding,
                reverseLayout,
                flingBehavior,
                userScrollEnabled,
                overscrollEffect,
                beyondBoundsPageCount,
                pageSpacing,
                pageSize,
                pageNestedScrollConnection,
                key,
                verticalAlignment,
                snapPosition,
                pageContent,
            )
        }

        /**
         * Detail body for one place. The top 35% holds an image viewer with thumbnails, and the
         * bottom 65% holds the scrollable history text.
         */
        @Composable
        fun PlaceCard(place: HistoricDetailModel) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp)
            ) {
                // Index of the image shown in the large viewer. It is remembered without a key, so
                // it survives recomposition.
                var pageCount by remember { mutableIntStateOf(0) }

                Column(Modifier.weight(0.35f)) {
                    Box(
                        Modifier.fillMaxWidth().weight(0.9f).clip(RoundedCornerShape(10.dp))
                            .pointerInput(Unit) {
                                detectTapGestures {
                                    // Each tap advances to the next image and wraps at the end.
                                    // With five images, index 4 goes back to 0. imageList must not
                                    // be empty, because the modulo and the image lookup both need
                                    // at least one entry.
                                    pageCount = (pageCount + 1) % place.imageList.size
                                }
                            }
                    ) {
                        Image(
                            painterResource(place.imageList[pageCount]),
                            null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                        )
                        Box(
                            Modifier.align(Alignment.BottomEnd).padding(8.dp).size(40.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(Color.Black.copy(alpha = 0.6f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text("${pageCount + 1}/5", Modifier.padding(4.dp), style = textStyle(12, 700, Color.White))
                        }
                    }
                    Spacer(Modifier.height(16.dp))
                    LazyRow(
                        Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Tapping a thumbnail jumps the viewer straight to that image's index.
                        itemsIndexed(place.imageList) { index, image ->
                            Image(painterResource(image), null, Modifier.clickable { pageCount = index })
                        }
                    }
                }

                // The history text scrolls on its own, so a long text does not push the image area
                // off screen.
                Column(Modifier.weight(0.65f)) {
                    Spacer(Modifier.height(22.dp))
                    Text(
                        stringResource(R.string.historic_history_label),
                        style = textStyle(16, 700, Color.Black)
                    )
                    Spacer(Modifier.height(8.dp))
                    Column(
                        Modifier.verticalScroll(rememberScrollState()).padding(start = 16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            place.history,
                            style = textStyle(16, 400, Color.Black)
                        )
                    }
                }
            }
        }

        /**
         * Shows the detail page for a 1-based placeId from a fixed list of eleven places. Back
         * presses and the top bar report to onPlaceClick with different codes.
         */
        @Composable
        fun PlaceDetailContent(placeId: Int, onPlaceClick: (Int) -> Unit) {
            // Each place has its name, five image resources and a history string. The list is
            // rebuilt on each recomposition.
            val place = listOf(
                HistoricDetailModel(
                    1, stringResource(R.string.historic_place_1),
                    listOf(R.drawable.historic_place_1_1, R.drawable.historic_place_1_2, R.drawable.historic_place_1_3, R.drawable.historic_place_1_4, R.drawable.historic_place_1_5),
                    stringResource(R.string.historic_place_1_history)
                ),
                HistoricDetailModel(
                    2, stringResource(R.string.historic_place_2),
                    listOf(R.drawable.historic_place_2_1, R.drawable.historic_place_2_2, R.drawable.historic_place_2_3, R.drawable.historic_place_2_4, R.drawable.historic_place_2_5),
                    stringResource(R.string.historic_place_2_history)
                ),
                HistoricDetailModel(
                    3, stringResource(R.string.historic_place_3),
                    listOf(R.drawable.historic_place_3_1, R.drawable.historic_place_3_2, R.drawable.historic_place_3_3, R.drawable.historic_place_3_4, R.drawable.historic_place_3_5),
                    stringResource(R.string.historic_place_3_history)
                ),
                HistoricDetailModel(
                    4, stringResource(R.string.historic_place_4),
                    listOf(R.drawable.historic_place_4_1, R.drawable.historic_place_4_2, R.drawable.historic_place_4_3, R.drawable.historic_place_4_4, R.drawable.historic_place_4_5),
                    stringResource(R.string.historic_place_4_history)
                ),
                HistoricDetailModel(
                    5, stringResource(R.string.historic_place_5),
                    listOf(R.drawable.historic_place_5_1, R.drawable.historic_place_5_2, R.drawable.historic_place_5_3, R.drawable.historic_place_5_4, R.drawable.historic_place_5_5),
                    stringResource(R.string.historic_place_5_history)
                ),
                HistoricDetailModel(
                    6, stringResource(R.string.historic_place_6),
                    listOf(R.drawable.historic_place_6_1, R.drawable.historic_place_6_2, R.drawable.historic_place_6_3, R.drawable.historic_place_6_4, R.drawable.historic_place_6_5),
                    stringResource(R.string.historic_place_6_history)
                ),
                HistoricDetailModel(
                    7, stringResource(R.string.historic_place_7),
                    listOf(R.drawable.historic_place_7_1, R.drawable.historic_place_7_2, R.drawable.historic_place_7_3, R.drawable.historic_place_7_4, R.drawable.historic_place_7_5),
                    stringResource(R.string.historic_place_7_history)
                ),
                HistoricDetailModel(
                    8, stringResource(R.string.historic_place_8),
                    listOf(R.drawable.historic_place_8_1, R.drawable.historic_place_8_2, R.drawable.historic_place_8_3, R.drawable.historic_place_8_4, R.drawable.historic_place_8_5),
                    stringResource(R.string.historic_place_8_history)
                ),
                HistoricDetailModel(
                    9, stringResource(R.string.historic_place_9),
                    listOf(R.drawable.historic_place_9_1, R.drawable.historic_place_9_2, R.drawable.historic_place_9_3, R.drawable.historic_place_9_4, R.drawable.historic_place_9_5),
                    stringResource(R.string.historic_place_9_history)
                ),
                HistoricDetailModel(
                    10, stringResource(R.string.historic_place_10),
                    listOf(R.drawable.historic_place_10_1, R.drawable.historic_place_10_2, R.drawable.historic_place_10_3, R.drawable.historic_place_10_4, R.drawable.historic_place_10_5),
                    stringResource(R.string.historic_place_10_history)
                ),
                HistoricDetailModel(
                    11, stringResource(R.string.historic_place_11),
                    listOf(R.drawable.historic_place_11_1, R.drawable.historic_place_11_2, R.drawable.historic_place_11_3, R.drawable.historic_place_11_4, R.drawable.historic_place_11_5),
                    stringResource(R.string.historic_place_11_history)
                )
            )
            // Registered even when no place matches, so the back press always calls
            // onPlaceClick(0).
            BackHandler { onPlaceClick(0) }
            // Ids are 1-based. Id 1 maps to index 0, while 0 or anything above 11 gives null and
            // draws nothing.
            val placeDetail = place.getOrNull(placeId - 1)
            placeDetail?.let { it ->
                Column(Modifier.fillMaxSize()) {
                    val title = it.name
                    DetailTopBar(title) {
                        // The top bar callback reports 1, while the system back press reports 0.
                        onPlaceClick(1)
                    }
                    PlaceCard(it)
                }
            }
        }

        /**
         * Centred empty-state column: an image at 80% of the width, a large bold title, then a
         * smaller body line.
         */
        @Composable
        fun EmptyStateContent(modifier: Modifier) {
            Column(
                modifier = modifier.padding(top = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image fills its height, and both texts below are centred with 24dp side
                // padding.
                Image(
                    painterResource(2131233604),
                    null, Modifier.fillMaxWidth(0.8f), contentScale = ContentScale.FillHeight,
                )

                // Title at size 30 and weight 700. The body text below uses size 14 and weight 400
                // in the same colour.
                Text(
                    stringResource(2132017505),
                    Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    textAlign = TextAlign.Center,
                    style = textStyle(
                        30,
                        700,
                        Color(0xFF071214),
                    ),
                )

                Text(
                    stringResource(2132017434),
                    Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    textAlign = TextAlign.Center,
                    style = textStyle(
                        14,
                        400,
                        Color(0xFF071214),
                    ),
                )
            }
        }

        /**
         * Maps a 0-based index to a localised Hijri month name, for example 8 to Ramadan. Any
         * value outside 0..10, including negatives and 12, returns the last month.
         */
        fun getDescriptionString(context: Context, index: Int) = when (index) {
            0 -> context.getString(R.string.hijri_month_muharram)
            1 -> context.getString(R.string.hijri_month_safar)
            2 -> context.getString(R.string.hijri_month_rabi_al_awwal)
            3 -> context.getString(R.string.hijri_month_rabi_al_thani)
            4 -> context.getString(R.string.hijri_month_jumada_al_awwal)
            5 -> context.getString(R.string.hijri_month_jumada_al_thani)
            6 -> context.getString(R.string.hijri_month_rajab)
            7 -> context.getString(R.string.hijri_month_shaban)
            8 -> context.getString(R.string.hijri_month_ramadan)
            9 -> context.getString(R.string.hijri_month_shawwal)
            10 -> context.getString(R.string.hijri_month_dhul_qadah)
            else -> context.getString(R.string.hijri_month_dhul_hijjah)
        }

        /**
         * Maps a 0-based index to a localised Gregorian month name. 0 is January, and 11, 12 or -1
         * all yield December through the else branch.
         */
        fun getIndexedString(context: Context, index: Int): String {
            return when (index) {
                0 -> context.getString(R.string.gregorian_month_january)
                1 -> context.getString(R.string.gregorian_month_february)
                2 -> context.getString(R.string.gregorian_month_march)
                3 -> context.getString(R.string.gregorian_month_april)
                4 -> context.getString(R.string.gregorian_month_may)
                5 -> context.getString(R.string.gregorian_month_june)
                6 -> context.getString(R.string.gregorian_month_july)
                7 -> context.getString(R.string.gregorian_month_august)
                8 -> context.getString(R.string.gregorian_month_september)
                9 -> context.getString(R.string.gregorian_month_october)
                10 -> context.getString(R.string.gregorian_month_november)
                else -> context.getString(R.string.gregorian_month_december)
            }
        }
    }
}
