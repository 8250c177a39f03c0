/*
 * Collects static helpers that share no state with each other: Lottie keyframe parsers, Jetpack
 * Compose screens for course and plan cards, bitmap and icon utilities, media-metrics session
 * setup, a dependency-cycle check over Firebase components, and small resource-name formatters.
 * The Compose functions all follow one protocol: open a restart group, emit layout nodes whose
 * groups must close in reverse order of opening, then register a restart lambda so the runtime can
 * rerun the function with the same arguments. The list screen d renders each course through c. The
 * parsing, bitmap and graph helpers are plain functions of their inputs, except K, which reads and
 * rewrites static data held on u_2 and then queues the merged result on an executor.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.analytics.PlayerId
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.graphics.drawable.IconCompat
import com.airbnb.lottie.parser.GradientColorParser
import animatable.AnimatablePointValue
import animatable.AnimatableValue
import animation.Animations
import animation.Easings
import animation.Specs
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner
import arrangement.Arrangements
import arrangement.BoxLayout
import arrangement.ColumnLayoutFactory
import arrangement.RowLayoutFactory
import androidx.activity.OnBackPressedCallback
import app.billing2.BillingManager
import okio.Buffer
import canvas.Canvases
import clicks.InvokeLambda
import closeables.Closeables
import com.elrino.learning.model.Course
import com.facebook.appevents.t_2
import com.facebook.appevents.u_2
import com.facebook.internal.F_2
import com.facebook.s_2
import com.google.firebase.components.Component
import components.ComponentNode
import com.google.firebase.components.DependencyCycleException
import components.DependencyKey
import compose.GroupHelpers
import learning.ContentDisplayable
import learning.LessonContent
import coursedetail.ClickLambda
import app.compass.lambdas.CourseCardLambda
import coursedetail.CourseComposables
import coursedetail.CourseLambda
import coursedetail.CourseModifierRestart
import coursedetail.CourseProgressEffect
import coursedetail.DrawLambda
import crashguard.CrashLogger
import com.airbnb.lottie.utils.Utils
import draw.ModifierDraw
import drawables.DrawableSizes
import futures.AsyncFuture
import futures.Listener
import futures.Waiter
import androidx.compose.ui.geometry.Rect
import com.airbnb.lottie.model.content.GradientColor
import graphics.Color
import graphics.Colors
import graphics.SolidColor
import icons.IconApi28
import image.AsyncImages
import image.RequestBuilder
import image.RequestDefaults
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import com.airbnb.lottie.parser.moshi.JsonReader
import layout.ContentScales
import layout.LayoutBounds
import layout.LayoutCoordinates
import material.IconButtons
import material3.IconComponent
import material3.Texts
import com.airbnb.lottie.LottieComposition
import mycourse.CourseClickLambda
import mycourse.CourseItemRestart
import mycourse.CourseListRestart
import mycourse.ProgressEffect
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import app.network.response.SourceResponseBody
import node.NodeSetters
import numbers.Rounding
import com.airbnb.lottie.parser.KeyframesParser
import parse.ValueParsers
import platform.Locals
import androidx.media3.exoplayer.ExoPlayer
import products.BillingItems
import progress.ProgressBars
import resources.Painters
import resources.Strings
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import runtime.endGroup
import runtime.ComposerSlots
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import shape.Shapes
import size.ImageSize
import size.ScaleMode
import size.ImageSizes
import size.ORIGINAL
import store.CacheStore
import subscription.PlanCardRestart
import androidx.compose.ui.text.AnnotatedString
import text.defaults.TextStyleDefaults
import theme.Brushes
import typography.TextStyles
import ui.Alignments
import ui.EmptyModifier
import ui.Materialize
import ui.Modifier
import units.Dp
import androidx.compose.ui.unit.IntRect

abstract class c_2 {
    abstract fun F(node: Waiter, next: Waiter)

    abstract fun G(mutex: Waiter, thread: Thread)

    @Throws(IOException::class)
    abstract fun M(serializer: ByteArray, typeId: Int, flags: Int)

    abstract fun g(node: AsyncFuture, expected: Listener, value: Listener): Boolean

    abstract fun h(atomicRef: AsyncFuture, expected: Any?, update: Any?): Boolean

    abstract fun i(ref: AsyncFuture, expected: Waiter, value: Waiter): Boolean

    abstract fun n(list: AsyncFuture): Listener

    abstract fun o(list: AsyncFuture): Waiter

    companion object {
        @JvmField
        var a_5: CacheStore? = null

        @JvmField
        var b: Int = 10

        @JvmField
        var c: Int = 10

        @JvmField
        var d: Int = 10

        @JvmField
        var e: Int = 10

        /**
         * Reads color keyframes with a scale of 1.0, so parsed values are not multiplied by any
         * density factor. The list is wrapped in an AnimatableValue built with 0. The wrappers
         * here take 1 for gradients, 2 for integers and 3 for shapes, so the second argument must
         * match the parser used.
         */
        @JvmStatic
        fun A(reader: JsonReader, composition: LottieComposition): AnimatableValue {
            return AnimatableValue(KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.COLOR, false), 0)
        }

        /**
         * Point values are multiplied by Utils.dpScale() only when isDp is true. For example, with
         * a scale of 2.0 the point (10, 20) is stored as (20, 40); with isDp false it stays (10,
         * 20).
         */
        @JvmStatic
        fun B(reader: JsonReader, composition: LottieComposition, isDp: Boolean): AnimatablePointValue {
            return AnimatablePointValue(
                KeyframesParser.parse(reader, composition, if (isDp) Utils.dpScale() else 1.0f, ValueParsers.POINT, false),
                2
            )
        }

        /**
         * Parses gradient keyframes and then makes sure the start and end colors of each keyframe
         * share one list of stop positions, so the two can be paired stop by stop.
         */
        @JvmStatic
        fun C(reader: JsonReader, composition: LottieComposition, colorPoints: Int): AnimatableValue {
            // The parser is built for colorPoints color stops. That count tells it how much of
            // each raw array is color data.
            val parser = GradientColorParser(colorPoints)
            val keyframes = KeyframesParser.parse(reader, composition, 1.0f, parser, false)
            // Walks by index because a keyframe may be swapped for a rebuilt copy, which is
            // written back into the same slot of the list.
            for (index in 0 until keyframes.size) {
                var keyframe = keyframes[index]
                val start = keyframe.startValue as GradientColor?
                val end = keyframe.endValue as GradientColor?
                if (start != null && end != null) {
                    val startPositions = start.positions
                    val endPositions = end.positions
                    // Both gradients need the same stops, so merge the distinct positions of both.
                    if (startPositions.size != endPositions.size) {
                        // Merge example: start positions [0, 0.5, 1] and end positions [0, 1] give
                        // [0, 0.5, 1, 0, 1]. After sorting this is [0, 0, 0.5, 1, 1], and after
                        // the deduplication below it is [0, 0.5, 1].
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)
                        // NaN never compares equal to any float, so the first sorted value is
                        // always kept. Because the array is sorted, equal positions sit next to
                        // each other, and comparing each value with the last kept one removes
                        // them. Kept values are compacted toward the front of the same array.
                        var last = Float.NaN
                        var unique = 0
                        for (position in 0 until total) {
                            val value = merged[position]
                            if (value != last) {
                                merged[unique] = value
                                unique++
                                last = merged[position]
                            }
                        }
                        // Only the first unique slots hold kept values. The tail still holds stale
                        // entries and is dropped here.
                        val positions = Arrays.copyOfRange(merged, 0, unique)
                        // Both gradients are rebuilt on the merged positions, so afterwards their
                        // position arrays have equal length.
                        val startColor = start.copyWithPositions(positions)
                        val endColor = end.copyWithPositions(positions)
                        keyframe = keyframe.copyWith(startColor, endColor)
                    }
                }
                keyframes[index] = keyframe
            }
            // Built with 1, which marks the gradient wrapper among the parsers in this class.
            return AnimatableValue(keyframes, 1)
        }

        /**
         * Reads integer keyframes at scale 1.0 and wraps them with 2.
         */
        @JvmStatic
        fun D(reader: JsonReader, composition: LottieComposition): AnimatableValue {
            return AnimatableValue(KeyframesParser.parse(reader, composition, 1.0f, ValueParsers.INTEGER, false), 2)
        }

        /**
         * Shape keyframes are scaled by Utils.dpScale(). This is the only parser call here that
         * passes true as the last argument to KeyframesParser.parse.
         */
        @JvmStatic
        fun E(reader: JsonReader, composition: LottieComposition): AnimatableValue {
            return AnimatableValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), ValueParsers.SHAPE, true), 3)
        }

        /**
         * Reads the entire response body into an in-memory okio Buffer and returns it. Memory use
         * grows with the size of the body, and the body is closed whether the read succeeds or
         * fails.
         */
        @JvmStatic
        suspend fun H(body: SourceResponseBody): Buffer {
            // Holds the read failure, if any, so the finally block can hand it to the close step.
            var failure: Throwable? = null
            try {
                val buffer = Buffer()
                // readAll drains the source until it is exhausted.
                body.source.readAll(buffer)
                return buffer
            } catch (e: Throwable) {
                failure = e
                throw e
            } finally {
                // Runs on both paths. On success it receives null; on failure it receives the
                // exception that is then rethrown.
                Closeables.closeFinally(body, failure)
            }
        }

        /**
         * Builds a PlayerId that carries str. When the media metrics service is available, the id
         * also carries the log session of a new MediaMetricsListener; otherwise it carries
         * LogSessionId.LOG_SESSION_ID_NONE.
         */
        @JvmStatic
        fun I(
            context: Context,
            audioPlayer: ExoPlayer,
            audioFocusManager: Boolean,
            str: String
        ): PlayerId {
            val playbackSessionId: LogSessionId
            // "media_metrics" is the name behind Context.MEDIA_METRICS_SERVICE. A null result
            // means the device offers no such service.
            val mediaMetricsManager = context.getSystemService("media_metrics") as MediaMetricsManager?
            val metricsSession: MediaMetricsListener? = if (mediaMetricsManager == null) {
                null
            } else {
                MediaMetricsListener.create(context)
            }
            // Without a metrics listener the player still gets an id, but with no session, and a
            // warning is logged under the ExoPlayerImpl tag.
            if (metricsSession == null) {
                androidx.media3.common.util.Log.w(
                    "ExoPlayerImpl",
                    "MediaMetricsService unavailable."
                )
                return PlayerId(LogSessionId.LOG_SESSION_ID_NONE, str)
            }
            // The listener is attached to the player only when the audioFocusManager flag is true.
            // The session id below is taken from the listener either way.
            if (audioFocusManager) {
                audioPlayer.addAnalyticsListener(metricsSession)
            }
            playbackSessionId = metricsSession.logSessionId
            return PlayerId(playbackSessionId, str)
        }

        /**
         * Rounds each edge on its own with Math.round, which rounds halves toward positive
         * infinity. For example, left 1.5 becomes 2, top -1.5 becomes -1, and right 2.4 becomes 2.
         */
        @JvmStatic
        fun J(rect: Rect): IntRect {
            return IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
        }

        /**
         * Merges the incoming key/value pairs into the map held in u_2.e, keeping at most five
         * distinct comma-separated values per key. It then serializes the whole map and queues a
         * task built from the JSON. Every failure is routed to CrashLogger instead of being
         * thrown.
         */
        @JvmStatic
        fun K(ud: HashMap<String, String>) {
            // If CrashLogger already flags u_2 as crashing, the method does nothing at all.
            if (CrashLogger.isObjectCrashing(u_2::class.java)) {
                return
            }
            try {
                val initialized = u_2.c.get()
                val store = u_2.a
                // When the flag read from u_2.c is false, store.b() runs before any value is
                // processed.
                if (!initialized) {
                    store.b()
                }
                val hashMap = u_2.e
                for ((key, value) in ud) {
                    // Before the value passes through store.c and F_2.O, characters at or below
                    // the space character are stripped from both ends. For example, "  abc\n"
                    // becomes "abc".
                    val value2 = F_2.O(store.c(key, value.trim { it <= ' ' }))
                    if (hashMap.containsKey(key)) {
                        val existing = hashMap[key]
                        // The stored string is split on commas. tokens is empty only when the
                        // stored value is null; an empty stored string still yields one empty
                        // token.
                        val tokens = existing?.let { Regex(",").split(it) }?.toTypedArray() ?: arrayOf()
                        val set = mutableSetOf(*tokens)
                        // A value that is already present is skipped, so it keeps its position
                        // instead of moving to the end.
                        if (set.contains(value2)) {
                            continue
                        }
                        val stringBuilder = StringBuilder()
                        // With no tokens, the new value becomes the whole entry.
                        if (tokens.isEmpty()) {
                            stringBuilder.append(value2)
                        } else if (tokens.size < 5) {
                            stringBuilder
                                .append(existing)
                                .append(",")
                                .append(value2)
                        } else {
                            // With five or more tokens, the oldest is dropped: tokens 1 to 4 are
                            // kept and the new value is appended. For example, "a,b,c,d,e" plus
                            // "f" gives "b,c,d,e,f", so an entry never grows beyond five values.
                            for (i in 1 until 5) {
                                stringBuilder.append(tokens[i]).append(",")
                            }
                            stringBuilder.append(value2)
                            set.remove(tokens[0])
                        }
                        hashMap[key] = stringBuilder.toString()
                        continue
                    }
                    // A key not yet present is stored with the single processed value.
                    hashMap[key] = value2
                }
                // The whole map is serialized, including keys that this call did not touch.
                val json = F_2.H(hashMap)
                // If CrashLogger flags store, the serialized result is never queued.
                if (CrashLogger.isObjectCrashing(store)) {
                    return
                }
                try {
                    // A t_2 task built from the JSON is handed to the executor returned by
                    // s_2.d(). A failure to queue it is reported against store.
                    s_2.d().execute(t_2(json, 0))
                } catch (th: Throwable) {
                    CrashLogger.handleThrowable(store, th)
                }
            } catch (th: Throwable) {
                // Any other failure in the merge is reported against u_2's class and swallowed.
                CrashLogger.handleThrowable(u_2::class.java, th)
            }
        }

        /**
         * Returns the node's bounds in root coordinates. The local bounds come from LayoutBounds,
         * and the top-left and bottom-right corners are mapped separately through localToRoot.
         */
        @JvmStatic
        fun L(coordinates: LayoutCoordinates): Rect {
            val bounds = LayoutBounds.boundsOf(coordinates)
            val topLeft = coordinates.localToRoot(bounds.topLeft())
            val bottomRight = coordinates.localToRoot(
                (bounds.right.toRawBits().toLong() shl 32) or (bounds.bottom.toRawBits().toLong() and 0xffffffffL)
            )
            // Each mapped corner is unpacked the same way: the high half gives x and the masked
            // low half gives y.
            return Rect(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        /**
         * Composes a full-width column, spaced by 10 and centered horizontally, that shows a
         * titled heading from a string resource followed by the course's full description in
         * smaller text.
         */
        @JvmStatic
        fun a(course: Course, modifier: Modifier, composer: Composer, changed: Int) {
            // The integer is this call site's group key. Every startRestartGroup must be paired
            // with the endRestartGroup at the end of this function, or the composer's group stack
            // becomes unbalanced.
            composer.startRestartGroup(114941819)
            val centerHorizontally = Alignments.centerHorizontally
            val spacing = Arrangements.spacedBy(10f)
            val columnModifier = modifier.fillMaxWidth(1.0f)
            // The measure policy is built before the node is emitted, because it is written into
            // the node below.
            val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(spacing, centerHorizontally, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = Materialize.materialize(composer, columnModifier)
            val nodeFactory = NodeSetters.factory
            // Node emission pattern used throughout this class. A new layout node is created only
            // while the composer is inserting; on recomposition the existing node is reused. Then
            // the measure policy, the composition locals and the modifier are written into it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            ComposeRuntime.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is rewritten only on insertion or when it differs from the
            // remembered one, which avoids redundant node updates on recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                GroupHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, materialized, NodeSetters.setModifier)
            val title = Strings.stringResource(2132017189, composer)
            val black = Color.black
            val titleStyle = TextStyles.style(18, 700, 4, black)
            val empty = EmptyModifier.INSTANCE
            Texts.text(
                title, empty.fillMaxWidth(1.0f), 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            val fullDescription = course.fullDescription
            val descriptionStyle = TextStyles.style(14, 400, 4, black)
            Texts.text(
                fullDescription, empty.fillMaxWidth(1.0f), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65532
            )
            // Closes the column node opened by startReusableNode. The true argument marks it as a
            // node group.
            composer.endGroup(true)
            // endRestartGroup returns null when nothing here read observable state. Otherwise the
            // scope gets a lambda that reruns this function with the same course, modifier and
            // changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CourseModifierRestart(course, modifier, changed, 3))
            }
        }

        /**
         * Composes a 110-dp course header. It layers a cropped cover image, a canvas overlay, and
         * a bottom-aligned column holding a back button with a scrolling title, plus a row with an
         * animated gradient progress bar and a percentage. The bottom corners round to 15 while
         * isSelected is true.
         */
        @JvmStatic
        fun b(
            changed: Int,
            course: Course,
            composer: Composer,
            onClick: () -> Unit,
            modifier: Modifier,
            isSelected: Boolean
        ) {
            composer.startRestartGroup(-709125944)
            // The Android Context from LocalContext is needed by the image request builder below.
            val context = composer.consume(LocalContext) as Context
            // The image source is held as derived state computed from the course by CourseLambda.
            // It is rebuilt only when the course changes or on first composition, when the
            // remembered slot still holds ComposerSlots.EMPTY.
            composer.startReplaceGroup(1047793721)
            val courseChanged = composer.changed(course)
            var imageHolder = composer.rememberedValue()
            val emptySlot = ComposerSlots.EMPTY
            if (courseChanged || imageHolder === emptySlot) {
                imageHolder = ComposeRuntime.derivedStateOf(CourseLambda(course, 1))
                composer.updateRememberedValue(imageHolder)
            }
            val imageData = imageHolder as State<*>
            composer.endGroup(false)
            // The progress state is remembered once, with no key. It therefore survives a course
            // change and starts at 0 only on first composition.
            composer.startReplaceGroup(1047805260)
            var progressHolder = composer.rememberedValue()
            if (progressHolder === emptySlot) {
                progressHolder = mutableFloatStateOf(0.0f)
                composer.updateRememberedValue(progressHolder)
            }
            val progress = progressHolder as MutableFloatState
            composer.endGroup(false)
            // Smooths changes in progress.floatValue. The displayed value comes from
            // animatedProgress, not from the raw state.
            val animatedProgress = Animations.animateFloat(progress.floatValue, null, "progressAnimation", composer, 3072, 22)
            // Animates the corner radius between 0 and 15 over a 500 ms tween whenever isSelected
            // flips.
            val cornerRadius = Animations.animateInt(
                if (isSelected) 15 else 0,
                Specs.tween(500, 0, null, 6),
                "cornerShape",
                composer
            )
            // Keyed on the course, so CourseProgressEffect is cancelled and restarted when the
            // course changes. It receives the progress state it is expected to update.
            ComposeRuntime.launchedEffect(composer, course, CourseProgressEffect(course, progress, null))
            val center = Alignments.center
            val cardModifier = modifier.fillMaxWidth(1.0f)
            val flat = 0f
            val bottomRadius = (cornerRadius.value as Number).toInt().toFloat()
            // The first two corners stay square, and the other two both take the animated radius.
            // The clip is applied before the fixed 110-dp height.
            val boxModifier = ModifierDraw.clip(
                    cardModifier,
                    Shapes.roundedCorners(flat, flat, (cornerRadius.value as Number).toInt().toFloat(), bottomRadius)
                ).height(110.dp)
            val boxPolicy = BoxLayout.boxMeasurePolicy(center, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = Materialize.materialize(composer, boxModifier)
            val nodeFactory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeRuntime.set(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeRuntime.set(composer, boxLocalMap, setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                GroupHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeRuntime.set(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
            // The request targets the current value of the derived image state, with
            // RequestDefaults applied before build.
            val requestBuilder = RequestBuilder(context)
            requestBuilder.data = imageData.value
            RequestDefaults.applyDefaults(requestBuilder)
            val request = requestBuilder.build()
            val crop = ContentScales.crop
            val empty = EmptyModifier.INSTANCE
            // matchParentSize makes the image take the box's size without affecting how the box
            // itself is measured. Crop scaling fills that area.
            AsyncImages.asyncImage(
                request,
                with(boxScope) { empty.fillMaxWidth(1.0f).matchParentSize() },
                crop,
                composer
            )
            // The canvas covers the same area, drawn above the image because it is emitted later.
            Canvases.canvas(with(boxScope) { empty.fillMaxWidth(1.0f).matchParentSize() }, DrawLambda(2), composer, 48)
            // This column sits at the bottom center of the box and holds the header row and the
            // progress row.
            val overlayModifier = with(boxScope) { empty.fillMaxWidth(1.0f).align(Alignments.bottomCenter) }
            val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = Materialize.materialize(composer, overlayModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
            ComposeRuntime.set(composer, columnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                GroupHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, columnMaterialized, setModifier)
            val centerVertically = Alignments.centerVertically
            val headerModifier = empty.fillMaxWidth(1.0f)
            val headerPolicy = RowLayoutFactory.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocalMap = composer.currentCompositionLocalMap
            val headerMaterialized = Materialize.materialize(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, headerPolicy, setMeasurePolicy)
            ComposeRuntime.set(composer, headerLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                GroupHelpers.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, headerMaterialized, setModifier)
            // The back button calls onClick. Its changed flags are derived from the caller's bits
            // shifted right by 6 and combined with fixed bits.
            IconButtons.iconButton(
                onClick, empty, false, null, CourseComposables.backIcon, composer,
                ((changed shr 6) and 0xe) or 0x6030, 12
            )
            val title = course.title
            val white = Color.white
            val titleStyle = TextStyles.style(18, 700, 4, white)
            // basicMarquee scrolls titles that are too long for one line instead of clipping them.
            Texts.text(
                title,
                empty.fillMaxWidth(1.0f).basicMarquee(),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            // Closes the header row. The column stays open for the progress row.
            composer.endGroup(true)
            val spaceBetween = Arrangements.spaceBetween
            val progressRowModifier = empty.fillMaxWidth(1.0f)
            val verticalPadding = 5f
            val paddedRowModifier = progressRowModifier.padding(16f.dp, verticalPadding.dp)
            val progressRowPolicy = RowLayoutFactory.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
            val progressRowKeyHash = composer.compoundKeyHash
            val progressRowLocalMap = composer.currentCompositionLocalMap
            val progressRowMaterialized = Materialize.materialize(composer, paddedRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, progressRowPolicy, setMeasurePolicy)
            ComposeRuntime.set(composer, progressRowLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != progressRowKeyHash) {
                GroupHelpers.updateCompositeKeyHash(progressRowKeyHash, composer, progressRowKeyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, progressRowMaterialized, setModifier)
            // Progress is a percentage, so dividing by 100 gives the bar's fraction. For example,
            // 42.0 gives 0.42.
            val fraction = (animatedProgress.value as Number).toFloat() / 100.0f
            val gradientColors = listOf(
                Color(Colors.fromArgb(4291206425L)),
                Color(Colors.fromArgb(4294698661L)),
                Color(Colors.fromArgb(4290817394L)),
                Color(Colors.fromArgb(4290615333L))
            )
            // The bar takes 85 percent of the row width, leaving room for the percentage text that
            // spaceBetween pushes to the far edge.
            ProgressBars.gradientProgressBar(
                fraction, gradientColors, SolidColor(Colors.fromArgb(4293783021L)), 8f, 4f, 0f,
                Dp(verticalPadding), 5000, null, empty.fillMaxWidth(0.85f), composer,
                819490224
            )
            // The percentage text shows the rounded animated value followed by "%".
            Texts.text(
                Rounding.roundFloat((animatedProgress.value as Number).toFloat()).toString() + "%", empty, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, TextStyles.style(12, 700, 4, white),
                composer, 48, 3072, 57340
            )
            // These three closes end the progress row, the overlay column and the box, in that
            // order, which is the reverse of how they were opened.
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CourseCardLambda(isSelected, course, onClick, modifier, changed, 1))
            }
        }

        /**
         * Composes a clickable course card with a rounded border. It shows the cover image, title,
         * short description, an animated progress row and bar, the title of the last content, and
         * a button row. Both the card and the button call onClick.
         */
        @JvmStatic
        fun c(course: Course, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-844302659)
            val context = composer.consume(LocalContext) as Context
            composer.startReplaceGroup(-286330234)
            // Progress is remembered once and starts at 0. ProgressEffect is expected to update
            // it.
            var progressHolder = composer.rememberedValue()
            val emptySlot = ComposerSlots.EMPTY
            if (progressHolder === emptySlot) {
                progressHolder = mutableFloatStateOf(0.0f)
                composer.updateRememberedValue(progressHolder)
            }
            val progress = progressHolder as MutableFloatState
            composer.endGroup(false)
            // Changes animate linearly over 2000 ms.
            val animatedProgress = Animations.animateFloat(
                progress.floatValue,
                Specs.tween(2000, 0, Easings.linear, 2),
                "progressAnimation",
                composer,
                3072,
                20
            )
            // The last content is captured in state when the course changes. A new course instance
            // therefore rereads course.getLastContent().
            composer.startReplaceGroup(-286321058)
            val courseChanged = composer.changed(course)
            var lastContentHolder = composer.rememberedValue()
            if (courseChanged || lastContentHolder === emptySlot) {
                lastContentHolder = ComposeRuntime.mutableStateOf(course.getLastContent())
                composer.updateRememberedValue(lastContentHolder)
            }
            val lastContent: State<*> = lastContentHolder as MutableState<*>
            composer.endGroup(false)
            ComposeRuntime.launchedEffect(composer, course, ProgressEffect(course, progress, null))
            val padding = 10f
            val spacing = Arrangements.spacedBy(padding)
            val empty = EmptyModifier.INSTANCE
            val fullWidth = empty.fillMaxWidth(1.0f)
            val cornerRadius = 16f
            val clipped = ModifierDraw.clip(fullWidth, Shapes.rounded(cornerRadius))
            composer.startReplaceGroup(-286308652)
            // Decides whether the remembered click wrapper must be rebuilt. If the caller's
            // onClick bits (0x70) are 0x20, onClick is known to have changed. If they are 0x00 or
            // 0x40 and above, the XOR gives a value over 32 and the composer is asked. Trace: d
            // passes 8, so 8 & 0x70 is 0, 0 xor 0x30 is 48, and composer.changed(onClick) decides.
            val changedBits = (changed and 0x70) xor 0x30
            val onClickChanged = changedBits > 32 && composer.changed(onClick) || (changed and 0x30) == 32
            var cardClickHolder = composer.rememberedValue()
            if (onClickChanged || cardClickHolder === emptySlot) {
                cardClickHolder = InvokeLambda(onClick, 28)
                composer.updateRememberedValue(cardClickHolder)
            }
            val cardClick = cardClickHolder as Function0<*>
            composer.endGroup(false)
            // The card is clickable across its whole clipped area, then bordered at 0.5 with the
            // same corner radius of 16.
            val bordered = ModifierDraw.border(
                clipped.clickable(onClick = cardClick as () -> Unit),
                0.5f,
                Color.gray,
                Shapes.rounded(cornerRadius)
            )
            val white = Color.white
            // Padding is applied after the background, so the white fill covers the padded area.
            val cardModifier = bordered.background(white, Shapes.rounded(cornerRadius)).padding(padding.dp, padding.dp)
            val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(spacing, Alignments.start, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = Materialize.materialize(composer, cardModifier)
            val nodeFactory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeRuntime.set(composer, columnLocalMap, setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                GroupHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeRuntime.set(composer, columnMaterialized, setModifier)
            val requestBuilder = RequestBuilder(context)
            // Falls back to a bundled image when the course has no usable image URL.
            requestBuilder.data = if (!course.imageUrl.isBlank() && course.imageUrl.length != 0 &&
                !course.imageUrl.contains("NaN", false)
            ) course.imageUrl else 2131233690
            RequestDefaults.applyDefaults(requestBuilder)
            val request = requestBuilder.build()
            val fillWidth = ContentScales.fillWidth
            // The image is clipped to small rounded corners and scaled to fill the card's width.
            AsyncImages.asyncImage(
                request,
                ModifierDraw.clip(empty.fillMaxWidth(1.0f), Shapes.rounded(6f)),
                fillWidth,
                composer
            )
            val title = course.title
            val titleStyle = TextStyles.style(20, 800, 4, Colors.fromArgb(4281871630L))
            Texts.text(
                title, empty.fillMaxWidth(1.0f), 0L, 0L, null, null, null, 0L, null, null,
                0L, 2, false, 2, 0, null, titleStyle, composer, 48, 3120, 55292
            )
            val shortDescription = course.shortDescription
            val black = Color.black
            val descriptionStyle = TextStyles.style(14, 400, 4, black)
            Texts.text(
                shortDescription, empty.fillMaxWidth(1.0f), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 2, false, 2, 0, null, descriptionStyle, composer, 48, 3120, 55292
            )
            val centerVertically = Alignments.centerVertically
            val spaceBetween = Arrangements.spaceBetween
            val progressRowModifier = empty.fillMaxWidth(1.0f)
            val progressRowPolicy = RowLayoutFactory.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
            val progressRowKeyHash = composer.compoundKeyHash
            val progressRowLocalMap = composer.currentCompositionLocalMap
            val progressRowMaterialized = Materialize.materialize(composer, progressRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, progressRowPolicy, setMeasurePolicy)
            ComposeRuntime.set(composer, progressRowLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != progressRowKeyHash) {
                GroupHelpers.updateCompositeKeyHash(progressRowKeyHash, composer, progressRowKeyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, progressRowMaterialized, setModifier)
            // This row pairs a label from a string resource with the rounded animated percentage.
            Texts.text(
                Strings.stringResource(2132018171, composer), empty, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, TextStyles.style(12, 700, 4, black), composer, 48, 0, 65532
            )
            Texts.text(
                Rounding.roundFloat((animatedProgress.value as Number).toFloat()).toString() + "%", null, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.style(12, 700, 4, Colors.fromArgb(4279324201L)), composer, 0, 0, 65534
            )
            composer.endGroup(true)
            // As in b, a percentage of 42.0 gives a bar fraction of 0.42.
            val fraction = (animatedProgress.value as Number).toFloat() / 100.0f
            val gradientColors = listOf(
                Color(Colors.fromArgb(4291206425L)),
                Color(Colors.fromArgb(4294698661L)),
                Color(Colors.fromArgb(4290817394L)),
                Color(Colors.fromArgb(4290615333L))
            )
            val trackBrush = SolidColor(Colors.fromArgb(4293783021L))
            val barHeight = 8f
            val barPadding = 5f
            // Here the bar spans the full width, inset by 5 dp on both sides.
            ProgressBars.gradientProgressBar(
                fraction, gradientColors, trackBrush, barHeight, 4f, 0f, Dp(barPadding), 5000, null,
                empty.fillMaxWidth(1.0f).padding(horizontal = barPadding.dp),
                composer, 819490224
            )
            val continueLabel = Strings.stringResource(2132017789, composer)
            val continueStyle = TextStyles.style(14, 400, 4, black)
            Texts.text(
                continueLabel, empty.fillMaxWidth(1.0f), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 1, 0, null, continueStyle, composer, 48, 3072, 57340
            )
            // The title comes from LessonContent.getTitleContent() when the content is a
            // LessonContent. Otherwise it comes from ContentDisplayable.titleContent. Any other
            // value, including null, shows an empty string.
            val content = lastContent.value
            val titleContent = (content as? LessonContent)?.getTitleContent() ?: (content as? ContentDisplayable)?.titleContent ?: ""
            val contentStyle = TextStyles.style(16, 800, 4, Colors.fromArgb(4279324201L))
            Texts.text(
                titleContent, empty.fillMaxWidth(1.0f), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 2, false, 2, 0, null, contentStyle, composer, 48, 3120, 55292
            )
            val centered = Arrangements.center
            val buttonShapeModifier = ModifierDraw.clip(
                empty.fillMaxWidth(1.0f),
                Shapes.rounded(barHeight)
            )
            // Same rebuild rule as the card's click wrapper, but in a separate group with its own
            // remembered slot, so the card and the button each keep their own wrapper.
            composer.startReplaceGroup(1896125331)
            val buttonClickChanged = changedBits > 32 && composer.changed(onClick) || (changed and 0x30) == 32
            var buttonClickHolder = composer.rememberedValue()
            if (buttonClickChanged || buttonClickHolder === emptySlot) {
                buttonClickHolder = InvokeLambda(onClick, 29)
                composer.updateRememberedValue(buttonClickHolder)
            }
            val buttonClick = buttonClickHolder as Function0<*>
            composer.endGroup(false)
            // The button is clipped and filled with rounded corners matching the bar height of 8,
            // and is padded vertically by 10 dp.
            val buttonModifier = buttonShapeModifier.clickable(onClick = buttonClick as () -> Unit).background(
                    Colors.fromArgb(4279324201L),
                    Shapes.rounded(barHeight)
                ).padding(vertical = padding.dp)
            val buttonPolicy = RowLayoutFactory.rowMeasurePolicy(centered, Alignments.top, composer, 6)
            val buttonKeyHash = composer.compoundKeyHash
            val buttonLocalMap = composer.currentCompositionLocalMap
            val buttonMaterialized = Materialize.materialize(composer, buttonModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, buttonPolicy, setMeasurePolicy)
            ComposeRuntime.set(composer, buttonLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != buttonKeyHash) {
                GroupHelpers.updateCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, buttonMaterialized, setModifier)
            Texts.text(
                Strings.stringResource(2132017516, composer), empty, 0L, 0L, null, null, null, 0L, null, null, 0L, 2,
                false, 1, 0, null, TextStyles.style(14, 700, 4, white), composer, 48, 3120, 55292
            )
            // Closes the button row and then the card column.
            composer.endGroup(true)
            composer.endGroup(true)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CourseItemRestart(course, onClick, changed, 1))
            }
        }

        /**
         * Composes a headed list of course cards for listOfMyCourse, each rendered through c and
         * wired to report its own course to onCourseClick.
         */
        @JvmStatic
        fun d(
            changed: Int,
            composer: Composer,
            listOfMyCourse: List<Course>,
            onCourseClick: (Course) -> Unit,
            modifier: Modifier
        ) {
            composer.startRestartGroup(475868125)
            // An empty list emits nothing. The restart group is still closed and its scope still
            // registered, so the group stack stays balanced and the function can recompose later.
            if (listOfMyCourse.isEmpty()) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(CourseListRestart(onCourseClick, listOfMyCourse, modifier, changed, 2))
                }
                return
            }
            // The outer column has no spacing between its children. Spacing of 16 applies only
            // inside the item column below.
            val noSpacing = Arrangements.spacedBy(0f)
            val listModifier = modifier.fillMaxWidth(1.0f)
            val start = Alignments.start
            val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(noSpacing, start, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = Materialize.materialize(composer, listModifier)
            val nodeFactory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeRuntime.set(composer, columnLocalMap, setLocalMap)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                GroupHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeRuntime.set(composer, columnMaterialized, setModifier)
            val header = Strings.stringResource(2132018066, composer)
            val headerStyle = TextStyles.style(18, 700, 4, Color.black)
            val empty = EmptyModifier.INSTANCE
            val headerModifier = empty.fillMaxWidth(1.0f)
            val padding = 16f
            Texts.text(
                header, headerModifier.padding(padding.dp, padding.dp), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 1, 0, null, headerStyle, composer, 48, 3072, 57340
            )
            val itemSpacing = Arrangements.spacedBy(padding)
            // The item area gets a tinted rectangular background, padded by 16 on both axes.
            val itemsModifier = empty.background(Colors.fromArgb(4294111986L), Colors.rectangleShape).padding(padding.dp, padding.dp)
            val itemsPolicy = ColumnLayoutFactory.columnMeasurePolicy(itemSpacing, start, composer, 6)
            val itemsKeyHash = composer.compoundKeyHash
            val itemsLocalMap = composer.currentCompositionLocalMap
            val itemsMaterialized = Materialize.materialize(composer, itemsModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, itemsPolicy, setMeasurePolicy)
            ComposeRuntime.set(composer, itemsLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != itemsKeyHash) {
                GroupHelpers.updateCompositeKeyHash(itemsKeyHash, composer, itemsKeyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, itemsMaterialized, setModifier)
            // The loop is wrapped in a replace group because the number of emitted cards changes
            // with the list size.
            composer.startReplaceGroup(420011212)
            for (course in listOfMyCourse) {
                // Each card gets a wrapper that passes its own course to onCourseClick. The
                // changed value 8 leaves onClick's bits at 0, so c asks the composer whether the
                // wrapper changed.
                c(course, CourseClickLambda(onCourseClick, course, 1), composer, 8)
            }
            composer.endGroup(false)
            // Closes the item column and then the outer column.
            composer.endGroup(true)
            composer.endGroup(true)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CourseListRestart(onCourseClick, listOfMyCourse, modifier, changed, 3))
            }
        }

        /**
         * Composes a selectable subscription plan row. Until the billing state reports true, and
         * outside inspection mode, it shows a single text. Afterwards it shows a badge, a per-unit
         * price line and a styled price-per-period text. The border uses Brushes.selectedBorder
         * when isSelected and light gray otherwise.
         */
        @JvmStatic
        fun e(changed: Int, composer: Composer, onClick: () -> Unit, modifier: Modifier, isSelected: Boolean) {
            composer.startRestartGroup(1280759582)
            // Builds the dirty bits. isSelected uses bits 0xe, modifier uses 0x70 and onClick uses
            // 0x380. When the caller left a group at 0, the composer is asked, and 4, 32 or 256 is
            // recorded for changed, or 2, 16 or 128 for unchanged.
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(isSelected)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 32 else 16
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or if (composer.changedInstance(onClick)) 256 else 128
            }
            // Skips the body only when all three parameters read as unchanged (2 + 16 + 128 = 146)
            // and the other masked bits, including bit 0, are clear, and the composer also allows
            // skipping.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(425378913)
                // Price details are shown in previews and once the prices are available.
                val showDetails = (composer.consume(Locals.inspectionMode) as Boolean) ||
                    (ComposeRuntime.collectAsState(BillingManager.billingState, composer, 8).value as Boolean)
                composer.endGroup(false)
                val cardModifier = modifier.fillMaxWidth(1.0f)
                val cornerRadius = 15f
                // The card modifier and the radius of 15 are passed to b_2.r, and its result is
                // the base for the clickable and border modifiers.
                val shadowed = com.facebook.applinks.b_2.r(cardModifier, cornerRadius)
                composer.startReplaceGroup(425385120)
                // The click wrapper is rebuilt only when onClick is marked changed (256 in bits
                // 0x380), or on first composition.
                val onClickChanged = (dirty and 0x380) == 256
                var clickHolder = composer.rememberedValue()
                if (onClickChanged || clickHolder === ComposerSlots.EMPTY) {
                    clickHolder = ClickLambda(onClick, 20)
                    composer.updateRememberedValue(clickHolder)
                }
                val click = clickHolder as Function0<*>
                composer.endGroup(false)
                // The background is painted before the border, and the 16 by 10 dp padding goes
                // inside both.
                val rowModifier = ModifierDraw.brushBorder(
                        shadowed.clickable(onClick = click as () -> Unit).background(
                            Color.white,
                            Colors.rectangleShape
                        ),
                        1f,
                        if (isSelected) Brushes.selectedBorder else SolidColor(Color.lightGray),
                        Shapes.rounded(cornerRadius)
                    ).padding(16.dp, 10.dp)
                val centerVertically = Alignments.centerVertically
                val spacing = 4f
                val rowPolicy = RowLayoutFactory.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = Materialize.materialize(composer, rowModifier)
                val nodeFactory = NodeSetters.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposeRuntime.set(composer, rowLocalMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    GroupHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeRuntime.set(composer, rowMaterialized, setModifier)
                // Two replace groups open here. The branches close them differently: the
                // no-details branch closes both right after its text, while the details branch
                // closes the inner one at once and the outer one after the price text.
                composer.startReplaceGroup(1540256160)
                composer.startReplaceGroup(603873226)
                if (!showDetails) {
                    Texts.text(
                        Strings.stringResource(2132018099, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, TextStyleDefaults.createTextStyleWithDefaults(16, 700, Color.black), composer, 0,
                        0, 65534
                    )
                    composer.endGroup(false)
                    composer.endGroup(false)
                } else {
                    composer.endGroup(false)
                    val empty = EmptyModifier.INSTANCE
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // This is the weight(1f, fill = true) element, so the detail column takes the
                    // row width left after its siblings.
                    val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val columnPolicy = ColumnLayoutFactory.columnMeasurePolicy(
                        Arrangements.spacedBy(spacing),
                        Alignments.start,
                        composer,
                        6
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = Materialize.materialize(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        GroupHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, columnMaterialized, setModifier)
                    composer.startReplaceGroup(1170588795)
                    // The badge row spaces its icon and label by 8 and centers them horizontally.
                    val badgePolicy = RowLayoutFactory.rowMeasurePolicy(
                        Arrangements.spacedByAligned(8f, Alignments.centerHorizontally),
                        centerVertically,
                        composer,
                        48
                    )
                    val badgeKeyHash = composer.compoundKeyHash
                    val badgeLocalMap = composer.currentCompositionLocalMap
                    val badgeMaterialized = Materialize.materialize(composer, empty)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, badgePolicy, setMeasurePolicy)
                    ComposeRuntime.set(composer, badgeLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                        GroupHelpers.updateCompositeKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, badgeMaterialized, setModifier)
                    IconComponent.icon(
                        Painters.painterResource(2131233464, composer, 0), null,
                        empty.size(24.dp), Colors.fromArgb(4294890080L), composer,
                        3512, 0
                    )
                    Texts.text(
                        Strings.stringResource(2132017159, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, TextStyleDefaults.createTextStyleWithDefaults(16, 700, Colors.fromArgb(4281545523L)),
                        composer, 0, 0, 65534
                    )
                    composer.endGroup(true)
                    composer.endGroup(false)
                    composer.startReplaceGroup(236377586)
                    // Lowercasing with Locale.ROOT gives the same result on every device locale,
                    // for example avoiding the Turkish dotless-i mapping.
                    val priceLabel = Strings.stringResource(2132018138, composer)
                    val purchaseManager = BillingManager
                    val product = BillingItems.weekly
                    val unitLabel = Strings.stringResource(2132017543, composer)
                    val locale = Locale.ROOT
                    val unitLabelLower = unitLabel.lowercase(locale)
                    // The price of the weekly product is formatted with the factor 0.14285715 and
                    // the lowercased unit label, then prefixed by the price label and a space.
                    val unitPriceText = priceLabel + " " + BillingManager.formatPrice(product, 0.14285715f, unitLabelLower)
                    composer.endGroup(false)
                    Texts.text(
                        unitPriceText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleDefaults.createTextStyleWithDefaults(14, 400, Colors.fromArgb(4285032552L)), composer, 0, 0, 65534
                    )
                    composer.endGroup(true)
                    composer.startReplaceGroup(603920198)
                    // Builds one text with two spans: the formatted weekly price in the 16/600
                    // style, then "/" and the lowercased period label in the 14/400 style.
                    val builder = AnnotatedString.Builder()
                    val priceStyleIndex = builder.pushStyle(
                        TextStyleDefaults.createTextStyleWithDefaults(16, 600, Colors.fromArgb(4281545523L)).toSpanStyle()
                    )
                    // pop runs in finally, so a failing append cannot leave the price style pushed
                    // and leak it into later text.
                    try {
                        builder.append(BillingManager.formatPrice(product))
                    } finally {
                        builder.pop(priceStyleIndex)
                    }
                    // The second style is pushed only after the first has been popped, so the two
                    // spans do not nest.
                    composer.startReplaceGroup(603930445)
                    val periodStyleIndex = builder.pushStyle(
                        TextStyleDefaults.createTextStyleWithDefaults(14, 400, Colors.fromArgb(4285032552L)).toSpanStyle()
                    )
                    try {
                        builder.append("/")
                        val periodLabel = Strings.stringResource(2132018586, composer).lowercase(locale)
                        builder.append(periodLabel)
                    } finally {
                        builder.pop(periodStyleIndex)
                    }
                    composer.endGroup(false)
                    val annotated = builder.toAnnotatedString()
                    composer.endGroup(false)
                    Texts.annotatedText(
                        annotated, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null,
                        composer, 0, 0, 262142
                    )
                    composer.endGroup(false)
                }
                // Closes the row node in both branches. The restart scope below then receives the
                // caller's original changed bits, not dirty.
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PlanCardRestart(isSelected, modifier, onClick, changed, 1))
            }
        }

        /**
         * Registers an enabled back-press callback that runs onBackPressed. With a non-null owner
         * the callback follows that owner's lifecycle; with null it stays registered until it is
         * removed.
         */
        @JvmStatic
        fun f(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner?, onBackPressed: (OnBackPressedCallback) -> Unit) {
            dispatcher.addCallback(owner, true, onBackPressed)
        }

        /**
         * Turns a drawable into a bitmap sized for the requested size and scale. The bitmap inside
         * a BitmapDrawable is reused when no copy is needed; otherwise the drawable is rendered
         * into a new software bitmap.
         */
        @JvmStatic
        fun j(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: ImageSize,
            scale: ScaleMode,
            clip: Boolean
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The wanted config is the requested one, unless it is null or
                // ImageSizes.isHardware reports it, in which case ARGB_8888 is used, since a
                // Canvas cannot draw into a hardware bitmap. The stored bitmap is reused only when
                // its config matches exactly.
                if (bitmap.config == (if (config != null && !ImageSizes.isHardware(config)) config
                    else Bitmap.Config.ARGB_8888)
                ) {
                    // When clip is true, a matching bitmap is returned without checking its size.
                    if (clip) {
                        return bitmap
                    }
                    val dstSize = ImageSizes.dstSize(bitmap.width, bitmap.height, size, scale, ImageSize.ORIGINAL)
                    // The bitmap is also returned unchanged when the computed scale multiplier is
                    // exactly 1.0, so no copy is made.
                    if (ImageSizes.multiplier(
                            bitmap.width, bitmap.height, (dstSize shr 32).toInt(),
                            (dstSize and 0xffffffffL).toInt(), scale
                        ) == 1.0
                    ) {
                        return bitmap
                    }
                }
            }
            // mutate gives this drawable its own state, so drawing it here does not touch state
            // shared with other drawables from the same resource.
            val mutableDrawable = drawable.mutate()
            // A drawable that reports no intrinsic size, zero or less, such as a plain
            // ColorDrawable, is treated as 512 on that axis.
            var intrinsicWidth = DrawableSizes.width(mutableDrawable)
            var intrinsicHeight = 512
            if (intrinsicWidth <= 0) {
                intrinsicWidth = 512
            }
            val measuredHeight = DrawableSizes.height(mutableDrawable)
            if (measuredHeight > 0) {
                intrinsicHeight = measuredHeight
            }
            // dstSize packs the target width into the high 32 bits and the height into the low 32.
            // Both halves are unpacked before the multiplier is computed.
            val dstSize = ImageSizes.dstSize(intrinsicWidth, intrinsicHeight, size, scale, ImageSize.ORIGINAL)
            val multiplier = ImageSizes.multiplier(
                intrinsicWidth, intrinsicHeight, (dstSize shr 32).toInt(), (0xffffffffL and dstSize).toInt(), scale
            )
            // Both axes use the same multiplier, so the aspect ratio is kept. For example, a 200
            // by 100 drawable with a multiplier of 0.5 becomes a 100 by 50 bitmap.
            val bitmapWidth = Rounding.roundDouble(intrinsicWidth * multiplier)
            val bitmapHeight = Rounding.roundDouble(multiplier * intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || ImageSizes.isHardware(config)) Bitmap.Config.ARGB_8888 else config
            )
            // The original bounds are saved so they can be put back after drawing. Callers that
            // position this drawable elsewhere see no change.
            val bounds = mutableDrawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // The drawable is stretched to the full bitmap before it is drawn.
            mutableDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
            Canvas(bitmap).let { mutableDrawable.draw(it) }
            mutableDrawable.setBounds(left, top, right, bottom)
            return bitmap
        }

        /**
         * !! makes a null from IconCompat.createFromIcon fail at once with a NullPointerException.
         */
        @JvmStatic
        fun k(icon: Icon): IconCompat {
            return IconCompat.createFromIcon(icon)!!
        }

        /**
         * Checks that the components form no cycle through direct-injection dependencies, and
         * throws DependencyCycleException listing the involved components if they do. It also
         * throws IllegalArgumentException when two components provide the same non-set interface.
         */
        @JvmStatic
        fun l(components: ArrayList<Component<*>>) {
            // Each provided interface maps to the nodes that provide it. A component that provides
            // several interfaces shares one node across several keys.
            val map = HashMap<DependencyKey, MutableSet<ComponentNode>>(components.size)
            for (component in components) {
                val node = ComponentNode(component)
                for (type in component.providedInterfaces) {
                    val isValue = component.isValue
                    // A value component is keyed with false and a set contribution with true.
                    // Dependencies are looked up with their isSet flag, so set dependencies find
                    // only set contributions.
                    val key = DependencyKey(type, !isValue)
                    if (!map.containsKey(key)) {
                        map[key] = HashSet()
                    }
                    val set = map[key]!!
                    // A second provider under a value key throws at once, while set keys accept
                    // any number of contributors.
                    if (set.isNotEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide $type.")
                    }
                    set.add(node)
                }
            }
            for (nodes in map.values) {
                for (node in nodes) {
                    for (dependency in node.component.dependencies) {
                        // Only direct-injection dependencies add edges, so other dependency kinds
                        // never take part in a cycle. A dependency with no provider adds no edge.
                        if (dependency.isDirectInjection) {
                            val isSet = dependency.isSet
                            // Edges are recorded both ways, so the removal loop below can update
                            // dependents in constant time.
                            val providers = map[DependencyKey(dependency.getInterface(), isSet)] ?: continue
                            for (provider in providers) {
                                node.dependencies.add(provider)
                                provider.dependents.add(node)
                            }
                        }
                    }
                }
            }
            // The set removes the duplicate entries of components that provide several interfaces.
            val allNodes = HashSet<ComponentNode>()
            for (nodes in map.values) {
                allNodes.addAll(nodes)
            }
            // A node that nothing depends on starts the removal.
            val roots = HashSet<ComponentNode>()
            for (node in allNodes) {
                if (node.dependents.isEmpty()) {
                    roots.add(node)
                }
            }
            // Removes nodes without dependents until none are left; leftovers form a cycle.
            var processed = 0
            while (roots.isNotEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                processed++
                for (dependency in node.dependencies) {
                    // Removing a node's edges can leave a dependency with no dependents, which
                    // then becomes removable. Example: if A depends on B and B depends on A,
                    // neither ever enters roots, processed stays 0, and both are reported.
                    dependency.dependents.remove(node)
                    if (dependency.dependents.isEmpty()) {
                        roots.add(dependency)
                    }
                }
            }
            // Every component was removed, so no cycle exists.
            if (processed == components.size) {
                return
            }
            // Only nodes that still have edges in both directions are reported.
            val cycle = ArrayList<Component<*>>()
            for (node in allNodes) {
                if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
                    cycle.add(node.component)
                }
            }
            throw DependencyCycleException(cycle)
        }

        /**
         * Treats two nulls as equal through the reference check and otherwise uses o1's equals. A
         * null o1 with a non-null o2 gives false.
         */
        @JvmStatic
        fun m(o1: Any?, o2: Any?): Boolean {
            return o1 === o2 || (o1 != null && o1 == o2)
        }

        /**
         * Index 0 of the stack trace is this method, so index 1 is its caller. The result has the
         * form ".(File.kt:42) method()".
         */
        @JvmStatic
        fun p(): String {
            val stackTraceElement = Throwable().stackTrace[1]
            return ".(${stackTraceElement.fileName}:${stackTraceElement.lineNumber}) ${stackTraceElement.methodName}()"
        }

        /**
         * Same as p without the method name, for example ".(File.kt:42)".
         */
        @JvmStatic
        fun q(): String {
            val stackTraceElement = Throwable().stackTrace[1]
            return ".(${stackTraceElement.fileName}:${stackTraceElement.lineNumber})"
        }

        /**
         * -1 gives "UNKNOWN". A failed lookup gives "?" followed by the id, for example "?123".
         */
        @JvmStatic
        fun r(applicationContext: Context, id: Int): String {
            return try {
                if (id != -1) applicationContext.resources.getResourceEntryName(id) else "UNKNOWN"
            } catch (e: Exception) {
                "?$id"
            }
        }

        /**
         * Any failure, such as a view without an id, gives "UNKNOWN".
         */
        @JvmStatic
        fun s(view: View): String {
            return try {
                view.context.resources.getResourceEntryName(view.id)
            } catch (ignored: Exception) {
                "UNKNOWN"
            }
        }

        /**
         * From API 28 the resource id is read through IconApi28. Earlier versions call the icon's
         * getResId by reflection and return 0 after logging when the call fails.
         */
        @JvmStatic
        fun t(drawable: Any): Int {
            return if (Build.VERSION.SDK_INT >= 28) {
                IconApi28.getResId(drawable)
            } else {
                try {
                    drawable.javaClass.getMethod("getResId").invoke(drawable) as Int
                } catch (e: IllegalAccessException) {
                    Log.e("IconCompat", "Unable to get icon resource", e)
                    0
                } catch (e2: InvocationTargetException) {
                    Log.e("IconCompat", "Unable to get icon resource", e2)
                    0
                } catch (e3: NoSuchMethodException) {
                    Log.e("IconCompat", "Unable to get icon resource", e3)
                    0
                }
            }
        }

        /**
         * Same pattern as t for the resource package, returning null after logging when the
         * reflective call fails.
         */
        @JvmStatic
        fun u(drawable: Any): String? {
            return if (Build.VERSION.SDK_INT >= 28) {
                IconApi28.getResPackage(drawable)
            } else {
                try {
                    drawable.javaClass.getMethod("getResPackage").invoke(drawable) as String?
                } catch (e: IllegalAccessException) {
                    Log.e("IconCompat", "Unable to get icon package", e)
                    null
                } catch (e2: InvocationTargetException) {
                    Log.e("IconCompat", "Unable to get icon package", e2)
                    null
                } catch (e3: NoSuchMethodException) {
                    Log.e("IconCompat", "Unable to get icon package", e3)
                    null
                }
            }
        }

        /**
         * -1 gives "UNDEFINED"; any other id is looked up as a resource entry name through the
         * layout's context.
         */
        @JvmStatic
        fun v(id: Int, motionLayout: MotionLayout): String {
            return if (id == -1) "UNDEFINED" else motionLayout.context.resources.getResourceEntryName(id)
        }

        /**
         * Builds a backtick-quoted SQLite identifier. For example, ("user", "INSERT") gives
         * "`room_table_modification_trigger_user_INSERT`".
         */
        @JvmStatic
        fun w(tableName: String, triggerType: String): String {
            return "`${"room_table_modification_trigger_"}$tableName" + "_" + "$triggerType`"
        }

        /**
         * Same pattern as t for the icon type, returning -1 after logging when the reflective call
         * fails.
         */
        @JvmStatic
        fun x(drawable: Any): Int {
            return if (Build.VERSION.SDK_INT >= 28) {
                IconApi28.getType(drawable)
            } else {
                try {
                    drawable.javaClass.getMethod("getType").invoke(drawable) as Int
                } catch (e: IllegalAccessException) {
                    Log.e("IconCompat", "Unable to get icon type $drawable", e)
                    -1
                } catch (e2: InvocationTargetException) {
                    Log.e("IconCompat", "Unable to get icon type $drawable", e2)
                    -1
                } catch (e3: NoSuchMethodException) {
                    Log.e("IconCompat", "Unable to get icon type $drawable", e3)
                    -1
                }
            }
        }

        /**
         * Same pattern as t for the icon uri, returning null after logging when the reflective
         * call fails.
         */
        @JvmStatic
        fun y(drawable: Any): Uri? {
            return if (Build.VERSION.SDK_INT >= 28) {
                IconApi28.getUri(drawable)
            } else {
                try {
                    drawable.javaClass.getMethod("getUri").invoke(drawable) as Uri?
                } catch (e: IllegalAccessException) {
                    Log.e("IconCompat", "Unable to get icon uri", e)
                    null
                } catch (e2: InvocationTargetException) {
                    Log.e("IconCompat", "Unable to get icon uri", e2)
                    null
                } catch (e3: NoSuchMethodException) {
                    Log.e("IconCompat", "Unable to get icon uri", e3)
                    null
                }
            }
        }

        @JvmStatic
        fun z(optionsBuilder: (NavOptionsBuilder) -> Unit): NavOptions {
            // The caller's lambda configures the builder; navOptions builds the options from it.
            return androidx.navigation.navOptions(optionsBuilder)
        }
    }
}
