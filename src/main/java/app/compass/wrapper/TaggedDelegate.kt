/*
 * Adapts one object to many unrelated callback and service interfaces: the kind tag picks which
 * backing object goes into target, and each interface method casts target to the one type it
 * needs. Only the methods that match how the instance was built can run; any other method fails on
 * the cast with ClassCastException. Those that use `as View?` or `as zzco<*>?` instead do nothing
 * or reject a null target. The cache-store, spring, migration, request-pool and product-list roles
 * keep state in target between calls, so their setup has to come before the methods that read it.
 */
package app.compass.wrapper

import motion.FloatAnimations
import motion.MotionVector
import motion.VectorSpec

import remote.HttpStatusException
import remote.ResultCallback

import lookup.ModeResolver
import lookup.ResolverHost

import tasks.BitmapTask

import transform.BitmapLoaderState
import transform.FrameSinkState
import transform.TransformFailure

import audio.AudioEventTask
import audio.AudioRenderer

import composition.CompositionFactory
import composition.ParseResult

import app.memory.CacheKey
import app.memory.CacheValue
import imagecache.StrongCache
import imagecache.WeakCache

import engine.EngineTask
import engine.TaskListener

import textinput.HandleMode

import net.Invocation
import net.RemoteCall
import net.RemoteResponse
import net.ResponseCallback

import video.FirstFrameTask
import video.SinkException
import video.SinkListener
import video.VideoRenderer

import supplier.InstanceSupplier

import viewcompat.FocusTask
import viewcompat.InsetsListener
import viewcompat.WindowInsetsState

import loaders.CachedLoader
import loaders.ModelCache
import app.events.cache.ModelLoader
import app.events.cache.ModelLoaderFactory
import app.events.cache.MultiModelLoaderRegistry

import streamloaders.StreamLoader

import accessibility.NodeInfo
import accessibility.ProviderApi26
import accessibility.ProviderBase

import inputcontent.PlatformContentInfo
import inputlegacy.LegacyContentInfo

import header.ByteReader
import header.EndOfStreamException

import app.ui.binding.DetailBindingBase

import billing.ProductEntry
import billingparams.ProductQuery

import offsets.RangeMath

import provider.LazyValue

import encoders.DataEncoder
import encoders.EncodeOptions

import adapters.AyatClickListener

import sensors.OrientationListener

import holders.JobParts

import media.FrameProcessingException
import media.FrameProcessorListener
import media.TrackFormat
import media.TrackFormatBuilder
import media.MimeNames
import media.ColorSpec

import util.DeviceInfo
import util.MediaLog

import logging.DebugLogger

import executors.TaskExecutor

import pools.ObjectPool

import vectors.ItemVector

import nodes.TrackedEntry

import deferred.DeferredComponent

import callbacks.AvailabilityHandler

import fetch.FetchConfig

import migration.SchemaMigration

import requests.PooledRequest

import bitmaps.BitmapSizes

import textfield.FieldSelectionManager

import selection.SelectionAdjustment

import textvalue.TextValue

import coroutines.ResumableTask

import errors.NullBodyException

import boxes.ValueBox

import coordinator.ChildLayoutParams

import springs.VectorSpringAnimations
import floatsprings.FloatSpringAnimations

import arrays.ByteArrayPool

import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.hardware.GeomagneticField
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.example.compass.activities.MapsCompass
import com.example.compass.fragments.AyatFragment
import com.example.compass.models.AyatModel
import com.example.compass.utility.App_Utilities
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.firebase.messaging.r_2
import com.vungle.ads.BaseAd
import com.vungle.ads.C0_2
import com.vungle.ads.VungleError
import com.vungle.mediation.VungleInterstitialAdapter

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * Callers must reach this object only through the interface that matches its target. The class
 * keeps no routing table, so a callback of another role still casts target and throws.
 */
open class TaggedDelegate :
    VectorSpec, ResultCallback, C0_2, ModeResolver,
    FrameProcessorListener, InsetsListener, InstanceSupplier, LazyValue,
    StrongCache, AyatClickListener, ResponseCallback, SinkListener,
    ModelLoaderFactory, DataEncoder, ByteReader, OrientationListener {

    /**
     * Set once per instance. The constructors below use 0 for a network cache store, 1 for a
     * deferred component, 2 for a spring spec and 25 for content info; other values come from the
     * caller. Of the code here, only build() reads it after construction.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and exposed as a plain field, so other code can swap the backing object.
     * trackProductList() itself replaces it with the list it wraps.
     */
    @JvmField
    var target: Any? = null

    /**
     * The caller must pair target with the kind that its later calls expect, because nothing here
     * checks that the two agree.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * config is ignored. Kind 0 makes build() take its default branch and return a StreamLoader
     * over this store.
     */
    constructor(cacheStore: NetworkCacheStore, config: FetchConfig?) {
        kind = 0
        target = cacheStore
    }

    /**
     * The handler gets this delegate, and target begins as an empty reference, so anything that
     * reads it sees null until a value is stored.
     */
    constructor(component: DeferredComponent) {
        kind = 1
        target = AtomicReference<Any?>()
        component.whenAvailable(AvailabilityHandler(this, 0))
    }

    /**
     * Chooses the backing object from the kind alone. 16 builds a migration index for
     * addMigrations(), 20 builds a model cache that build() wraps in a CachedLoader, 24 builds a
     * network cache store, 28 builds an empty pool for recycle(), and any kind not listed gets a
     * vector of 16 empty slots.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> target = LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>()
            20 -> target = ModelCache(7)
            // The accessibility provider receives this delegate, so its node and action requests
            // come back to the open hooks such as createNodeInfo() and performAction().
            23 -> target = if (Build.VERSION.SDK_INT >= 26) {
                ProviderApi26(this)
            } else {
                ProviderBase(this)
            }
            24 -> target = NetworkCacheStore(23)
            // Kind 27 leaves target null, so hideSoftInput() and requestFocusFromTouch() then
            // return without doing anything.
            27 -> {}
            28 -> target = ArrayDeque<PooledRequest>(0)
            else -> target = ItemVector(arrayOfNulls<TrackedEntry>(16))
        }
    }

    /**
     * The platform content-info class is used from API 25 upward and the legacy one below that;
     * both get the same URIs and description.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        kind = 25
        target = if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(contentUri, description, linkUri)
        } else {
            LegacyContentInfo(contentUri, description, linkUri, 19)
        }
    }

    /**
     * A visibility threshold selects per-component vector springs; without one, a single float
     * spring is used. valueAtNanos(), velocityAtNanos(), durationNanos() and endVelocity() all
     * pass their work to this wrapper.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: MotionVector?) {
        kind = 2
        val animations: FloatAnimations = if (visibilityThreshold != null) {
            VectorSpringAnimations(dampingRatio, stiffness, visibilityThreshold)
        } else {
            FloatSpringAnimations(dampingRatio, stiffness)
        }
        target = r_2(animations)
    }

    /**
     * A dropped frame is counted only while the renderer has a display surface; with no surface
     * the call does nothing.
     */
    override fun onFrameDropped() {
        val renderer = target as VideoRenderer
        if (renderer.displaySurface != null) {
            renderer.updateDroppedBufferCounters(0, 1)
        }
    }

    /**
     * Ends the suspended call that onResponse() would otherwise complete, passing the transport
     * error through unchanged.
     */
    override fun onFailure(call: RemoteCall, t: Throwable) {
        (target as ResumableTask).resumeWith(Result.failure(t))
    }

    /**
     * The registry argument is unused. Kind 20 reuses the model cache created by the kind
     * constructor, and every other kind assumes target is a NetworkCacheStore, as with kinds 0 and
     * 24.
     */
    override fun build(registry: MultiModelLoaderRegistry): ModelLoader {
        return when (kind) {
            20 -> CachedLoader(target as ModelCache, 1)
            else -> StreamLoader(target as NetworkCacheStore)
        }
    }

    /**
     * This hook and the ones like it below are open defaults for the accessibility provider: no
     * extra data, no node, no focused node and no action handled.
     */
    open fun addExtraData(virtualViewId: Int, info: NodeInfo, key: String, extras: Bundle?) {}

    override fun valueAtNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        return (target as r_2).E(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Indexes migrations by start version and then by end version. The TreeMap keeps end versions
     * sorted, and a second migration with the same start and end replaces the first after a
     * warning. Example: adding 1→2, 1→3 and then another 1→2 leaves {1: {2: the later 1→2, 3:
     * 1→3}}.
     */
    @Suppress("UNCHECKED_CAST")
    open fun addMigrations(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val start = migration.startVersion
            val byStart = target as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
            var versions = byStart[start]
            if (versions == null) {
                versions = TreeMap()
                byStart[start] = versions
            }
            val end = migration.endVersion
            if (versions.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + versions[end] + " with " + migration)
            }
            versions[end] = migration
        }
    }

    /**
     * trackProductList() has to run first. A null target is rejected here, and a target of another
     * type fails on the cast.
     */
    open fun buildQuery(): ProductQuery {
        if ((target as zzco<*>?) == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        return ProductQuery(this)
    }

    open fun createNodeInfo(virtualViewId: Int): NodeInfo? = null

    open fun findFocusedNode(focus: Int): NodeInfo? = null

    /**
     * Picks the decoder from the content type, or from the URL's extension once any query string
     * is dropped. A null type counts as JSON. Zip is tested first, then gzip, and everything else
     * is parsed as JSON. When cacheKey is set, the stream is first written to a temp file and
     * parsed from that file, and the URL is passed as the composition key; otherwise the stream is
     * parsed directly with no key.
     */
    @Throws(IOException::class)
    open fun fromInputStream(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): ParseResult {
        var type = contentType
        if (type == null) {
            type = "application/json"
        }
        val isZip = type.contains("application/zip")
        val cache = target as NetworkCacheStore
        val extension: NetworkFileType
        val result: ParseResult
        // split("?")[0] removes the query before the extension test. Example: "anim/a.lottie?v=2"
        // with type "application/json" becomes "anim/a.lottie", which takes the zip branch.
        if (!isZip && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed")
            && !url.split("?")[0].endsWith(".lottie")
        ) {
            if (!type.contains("application/gzip") && !type.contains("application/x-gzip")
                && !url.split("?")[0].endsWith(".tgs")
            ) {
                DebugLogger.debug()
                extension = NetworkFileType.JSON
                result = if (cacheKey != null) {
                    val file = cache.writeTempFile(url, stream, extension)
                    CompositionFactory.fromJsonStream(FileInputStream(file.absolutePath), url)
                } else {
                    CompositionFactory.fromJsonStream(stream, null)
                }
            } else {
                DebugLogger.debug()
                extension = NetworkFileType.GZIP
                result = if (cacheKey != null) {
                    val file = cache.writeTempFile(url, stream, extension)
                    CompositionFactory.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    CompositionFactory.fromJsonStream(GZIPInputStream(stream), null)
                }
            }
        } else {
            DebugLogger.debug()
            extension = NetworkFileType.ZIP
            result = if (cacheKey != null) {
                val file = cache.writeTempFile(url, stream, extension)
                CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                CompositionFactory.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // Move the finished temp file to its final cache name.
        if (cacheKey != null && result.value != null) {
            // The file is promoted only after a parse that produced a value, so a failed parse
            // leaves the temp file under its temp name. The name is rebuilt from the URL and
            // extension, and every ".temp" in the full path is removed to get the final path. A
            // failed rename is only logged, and the parsed result is still returned.
            val fileName = NetworkCacheStore.cacheFileName(url, extension, true)
            val tempFile = File(cache.cacheDirectory(), fileName)
            val finalPath = tempFile.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = tempFile.renameTo(finalFile)
            DebugLogger.debug()
            if (!renamed) {
                DebugLogger.warning(
                    "Unable to rename cache file " + tempFile.absolutePath + " to " + finalFile.absolutePath + "."
                )
            }
        }
        return result
    }

    /**
     * Uses the view's window token, so this only works while the view is attached. A null target
     * makes the call do nothing.
     */
    open fun hideSoftInput() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The error is always logged. It reaches the event dispatcher only when the dispatcher has a
     * handler; otherwise it is dropped after the log.
     */
    open fun onAudioSinkError(e: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 4))
        }
    }

    open fun onCleared() {}

    open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    /**
     * Clears model and data so a pooled request holds no references while it waits for reuse. The
     * lock matters because ArrayDeque is not thread-safe and recycle() may run on several threads.
     */
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    open fun recycle(request: PooledRequest) {
        request.model = null
        request.data = null
        (target as ArrayDeque<PooledRequest>).offer(request)
    }

    /**
     * Play-pass subscriptions are left out of the type check, so they can be mixed with one other
     * type. Example: [subs, play_pass_subs] gives {subs} and passes, while [subs, inapp] gives two
     * types and throws. An empty list is rejected before the loop.
     */
    @Suppress("UNCHECKED_CAST")
    open fun trackProductList(productIds: ArrayList<*>) {
        if (productIds.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val typeSet = HashSet<Any?>()
        for (product in productIds as ArrayList<ProductEntry>) {
            if ("play_pass_subs" != product.productType) {
                typeSet.add(product.productType)
            }
        }
        if (typeSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        target = zzco.zzk(productIds)
    }

    /**
     * A view that is neither in edit mode nor a text editor keeps whatever already has focus in
     * its window. Otherwise the view takes focus itself. If nothing is focused, the content root
     * is used, and the task is posted only if that view has window focus.
     */
    open fun requestFocusFromTouch() {
        val view = target as View? ?: return
        var focused: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            focused = view.rootView.findFocus()
        } else {
            view.requestFocus()
            focused = view
        }
        if (focused == null) {
            focused = view.rootView.findViewById(android.R.id.content)
        }
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(FocusTask(focused, 0))
        }
    }

    /**
     * The handle shows as a cursor when the updated selection is collapsed to one position, and as
     * a selection when it spans a range.
     */
    open fun updateHandleState(
        value: TextValue,
        position: Long,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment,
    ) {
        val mode = if (RangeMath.isCollapsed(
                FieldSelectionManager.updateSelection(
                    target as FieldSelectionManager, value, position, isStartHandle, false, adjustment, false
                )
            )
        ) HandleMode.Cursor else HandleMode.Selection
        (target as FieldSelectionManager).setHandleMode(mode)
    }

    /**
     * A lookup that throws IOException counts as not found. Mode 4 with no entry becomes 8, and
     * any other mode with an entry becomes 4. Examples: (4, missing) gives 8, (2, present) gives
     * 4, and (2, missing) stays 2. In the second branch the entry is looked up again.
     */
    override fun resolveMode(mode: Int, name: String): Int {
        var result = mode
        val source = (target as ResolverHost).source
        var found = false
        try {
            if (source.findEntry(name) != null) {
                found = true
            }
        } catch (e: IOException) {
        }
        if (!found && result == 4) {
            result = 8
        } else {
            try {
                if (source.findEntry(name) != null && result != 4) {
                    result = 4
                }
            } catch (e: IOException) {
            }
        }
        return result
    }

    override fun onAccuracyChanged(accuracy: Int) {}

    override fun isEndless(): Boolean = false

    /**
     * Each call builds a new EngineTask. It passes the four executors first, then the two
     * listeners, then the pool, which is not the order in which they are read from JobParts.
     */
    override fun get(): Any {
        val parts = target as JobParts
        val diskCacheExecutor = parts.diskCacheExecutor as TaskExecutor
        val jobListener = parts.jobListener as TaskListener
        val resourceListener = parts.resourceListener as TaskListener
        val sourceExecutor = parts.sourceExecutor as TaskExecutor
        val sourceUnlimitedExecutor = parts.sourceUnlimitedExecutor as TaskExecutor
        val animationExecutor = parts.animationExecutor as TaskExecutor
        val pool = parts.pool as ObjectPool
        return EngineTask(
            diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor,
            jobListener, resourceListener, pool
        )
    }

    /**
     * Records the timestamp that onEnded() later reports. A frame at exactly 0 µs also sets the
     * zero-frame flag before the listener is told.
     */
    override fun onOutputFrameAvailable(presentationTimeUs: Long) {
        if (presentationTimeUs == 0L) {
            (target as FrameSinkState).hasFrameAtZero = true
        }
        val state = target as FrameSinkState
        state.lastPresentationTimeUs = presentationTimeUs
        (target as FrameSinkState).listener.onOutputFrameAvailable(presentationTimeUs)
    }

    override fun durationNanos(
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): Long {
        return (target as r_2).f(initialValue, targetValue, initialVelocity)
    }

    /**
     * This lookup always misses, whatever the key.
     */
    override fun get(key: CacheKey): CacheValue? = null

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        val state = target as FrameSinkState
        state.listener.onOutputSizeChanged(width, height)
    }

    /**
     * The reference shows only the text before its first comma, and the number is 1-based.
     * Example: position 0 with reference "2:255, note" shows "2:255" and "1".
     */
    override fun onAyatClicked(position: Int, ayatModel: AyatModel) {
        val fragment = target as AyatFragment
        (fragment.getBinding() as DetailBindingBase).referenceText.text = ayatModel.reference.split(",")[0]
        (fragment.getBinding() as DetailBindingBase).numberText.text = (position + 1).toString()
        (fragment.getBinding() as DetailBindingBase).ayatText.text = ayatModel.ayat
        (fragment.getBinding() as DetailBindingBase).translationText.text = ayatModel.engTranslation
    }

    /**
     * The start time comes from elapsedRealtime at the moment of the call. The first-frame flag is
     * set whenever a surface exists, even if no handler is there to post the event.
     */
    override fun onPlayStarted() {
        val renderer = target as VideoRenderer
        val surface = renderer.displaySurface
        if (surface != null) {
            val dispatcher = renderer.eventDispatcher
            val handler = dispatcher.handler
            if (handler != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(FirstFrameTask(dispatcher, surface, elapsedRealtime, 0))
            }
            renderer.renderedFirstFrame = true
        }
    }

    /**
     * Big-endian: the first byte read becomes the high byte, because Kotlin evaluates the left
     * operand first. Example: bytes 0x12 then 0x34 give 0x1234 (4660). End of stream throws from
     * readUInt8().
     */
    @Throws(IOException::class)
    override fun readUInt16(): Int {
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    /**
     * Does nothing when the insets equal the last ones seen. A positive top inset turns on the
     * status-bar background, and drawing stays enabled whenever that background or a view
     * background exists. The same insets object is always returned.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val layout = target as CoordinatorLayout
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets
            val top = insets.topInset()
            var index = 0
            val drawBackground: Boolean
            if (top > 0) {
                drawBackground = true
            } else {
                drawBackground = false
            }
            layout.mDrawStatusBarBackground = drawBackground
            layout.setWillNotDraw(!drawBackground && layout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                while (index < childCount) {
                    val child = layout.getChildAt(index)
                    if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null
                        && impl.isConsumed()
                    ) {
                        break
                    }
                    index++
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * The bitmap's allocation size in bytes is stored with the entry, so the weak cache can
     * account for it.
     */
    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = BitmapSizes.allocationSize(bitmap)
        (target as WeakCache).set(key, bitmap, extras, size)
    }

    override fun endVelocity(
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        return (target as r_2).o(initialValue, targetValue, initialVelocity)
    }

    /**
     * Each ad callback below forwards to the object returned by k(adapter), and only when that
     * object is non-null; otherwise the event is dropped.
     */
    override fun onAdClicked(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter)
        }
    }

    override fun onAdEnd(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter)
        }
    }

    /**
     * The converted error is logged and also forwarded. A failure to play, below, is only logged.
     */
    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, error)
        }
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        val error = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    override fun onAdImpression(baseAd: BaseAd) = Unit

    override fun onAdLeftApplication(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdStart(baseAd: BaseAd) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter)
        }
    }

    /**
     * Load failures go to the listener through TransformFailure.of with code 2000.
     */
    override fun onFailure(e: Throwable) {
        (target as BitmapLoaderState).listener.onError(TransformFailure.of(e, 2000))
    }

    /**
     * Once the bitmap has loaded, progress is set to 50 and a raw-image sRGB format is built from
     * the bitmap's size. The listener is given this plain format, while the task gets
     * outputFormat, which may be HDR. A RuntimeException from either call is reported to the
     * listener, not thrown.
     */
    override fun onSuccess(result: Any?) {
        val bitmap = result as Bitmap
        (target as BitmapLoaderState).progress = 50
        val builder = TrackFormatBuilder()
        builder.height = bitmap.height
        builder.width = bitmap.width
        builder.sampleMimeType = MimeNames.normalize("image/raw")
        builder.colorInfo = ColorSpec.SRGB
        val format = TrackFormat(builder)
        val outputFormat: TrackFormat
        // Bitmaps carrying a gain map are reported as Ultra HDR when HDR is kept.
        if ((target as BitmapLoaderState).retainHdr && DeviceInfo.sdkInt >= 34 && bitmap.hasGainmap()) {
            val hdrBuilder = format.buildUpon()
            hdrBuilder.sampleMimeType = MimeNames.normalize("image/jpeg_r")
            outputFormat = TrackFormat(hdrBuilder)
        } else {
            outputFormat = format
        }
        try {
            (target as BitmapLoaderState).listener.onTrackFormat(2, format)
            (target as BitmapLoaderState).executor.submit(BitmapTask(this, bitmap, outputFormat, 2))
        } catch (e: RuntimeException) {
            (target as BitmapLoaderState).listener.onError(TransformFailure.of(e, 1000))
        }
    }

    /**
     * Reports the last presentation time saved by onOutputFrameAvailable(), or the state's default
     * if no frame ever arrived.
     */
    override fun onEnded() {
        val state = target as FrameSinkState
        state.listener.onEnded(state.lastPresentationTimeUs)
    }

    /**
     * Keeps reading until length bytes are filled or the stream ends, and may return fewer bytes
     * than asked. Example: with length 10 and 4 bytes left it returns 4, and the next call throws.
     * A length of 0 returns 0 without reading.
     */
    @Throws(IOException::class)
    override fun read(length: Int, buffer: ByteArray): Int {
        var offset = 0
        var count = 0
        while (offset < length) {
            count = (target as InputStream).read(buffer, offset, length - offset)
            if (count == -1) {
                break
            }
            offset += count
        }
        if (offset == 0 && count == -1) {
            throw EndOfStreamException()
        }
        return offset
    }

    /**
     * Requires App_Utilities.location and the compass preferences to be non-null, because !!
     * throws otherwise. The map bearing is the true heading: the azimuth converted to degrees plus
     * the magnetic declination at the current place and time.
     */
    override fun onOrientationChanged(index: Int, azimuth: Float, azimuthRadians: Float) {
        val utilities = App_Utilities
        val location: Location = utilities.location!!
        val latitude = location.latitude.toFloat()
        val location1: Location = utilities.location!!
        val longitude = location1.longitude.toFloat()
        val location2: Location = utilities.location!!
        val altitude = location2.altitude.toFloat()
        val currentTimeMillis = System.currentTimeMillis()
        val declination = GeomagneticField(latitude, longitude, altitude, currentTimeMillis).declination
        val bearing = (Math.toDegrees(azimuthRadians.toDouble()) + declination).toFloat()
        val compass = target as MapsCompass
        val fromDegree = -compass.currentDegree
        val toDegree = -azimuth
        // Pivots on the dial's center and turns from the last negated heading to the new one, so
        // the dial counter-rotates. fillAfter keeps the final angle once the 500 ms animation
        // ends.
        val rotation: Animation = RotateAnimation(fromDegree, toDegree, 1, 0.5f, 1, 0.5f)
        compass.currentDegree = azimuth
        rotation.duration = 500L
        rotation.repeatCount = 0
        rotation.fillAfter = true
        compass.compassDial?.startAnimation(rotation)
        val preferences: SharedPreferences = compass.preferences!!
        // A missing preference gives a qibla angle of 0. currentDegree is already the new azimuth
        // here, so qiblaFrom starts from the new heading.
        val qibla = preferences.getFloat("kiblat_derajat", 0.0f)
        compass.qiblaDegree = qibla.toInt()
        val qiblaFrom = -compass.currentDegree + qibla
        val qiblaRotation: Animation = RotateAnimation(qiblaFrom, toDegree, 1, 0.5f, 1, 0.5f)
        compass.currentDegree = azimuth
        qiblaRotation.duration = 500L
        qiblaRotation.repeatCount = 0
        qiblaRotation.fillAfter = true
        val cameraPosition = compass.googleMap?.cameraPosition
        if (cameraPosition != null) {
            val position = CameraPosition.builder(cameraPosition).bearing(bearing).build()
            compass.googleMap?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
        }
        // Example: with a qibla of 45, headings 39 to 45 draw the first color and 46 draws the
        // other. The old line is removed and a new one is added on every orientation update.
        val heading = azimuth.toInt()
        val qiblaDegree = compass.qiblaDegree
        // The line turns green while the heading is within six degrees before the qibla direction.
        if (heading >= qiblaDegree - 6 && heading <= qiblaDegree) {
            compass.qiblaLine?.remove()
            compass.qiblaLine = compass.googleMap?.addPolyline(
                PolylineOptions().add(compass.userLatLng, compass.kaabaLatLng).width(16.0f).color(-16711936)
                    .geodesic(true).startCap(RoundCap()).endCap(RoundCap())
            )
        } else {
            compass.qiblaLine?.remove()
            compass.qiblaLine = compass.googleMap?.addPolyline(
                PolylineOptions().add(compass.userLatLng, compass.kaabaLatLng).width(16.0f).color(-65536)
                    .geodesic(true).startCap(RoundCap()).endCap(RoundCap())
            )
        }
    }

    /**
     * Negative totals skip nothing. When skip() makes no progress, a single read() checks whether
     * the stream has ended. Example: total 100 with 30 bytes left skips 30, then read() returns
     * -1, and 30 is returned.
     */
    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return total - remaining
    }

    override fun velocityAtNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        return (target as r_2).t(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Every path resumes the continuation exactly once. A successful response with a null body
     * becomes a NullBodyException naming the service and method; this relies on the request
     * carrying an Invocation tag, and the !! throws if it does not. A non-success status becomes
     * an HttpStatusException.
     */
    override fun onResponse(call: RemoteCall, response: RemoteResponse) {
        val successful = response.raw.isSuccessful()
        val continuation = target as ResumableTask
        if (successful) {
            val body = response.body
            if (body == null) {
                val request = call.request()
                val invocation = Invocation::class.java.cast(request.tags[Invocation::class.java])!!
                val service = invocation.service
                val error = NullBodyException(
                    "Response from " + service.name + "." + invocation.method.name +
                        " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(error))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpStatusException(response)))
        }
    }

    /**
     * Copies the stream through a pooled 64 KiB buffer and returns true only after every write and
     * the close succeed. An IOException returns false and is logged only when debug logging is on.
     * The buffer always goes back to the pool, and the input stream is left open.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = target as ByteArrayPool
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }

    /**
     * The flag is set before drain() so the drain sees that the sink can accept input.
     */
    override fun onReadyForInput() {
        val state = target as FrameSinkState
        state.readyForInput = true
        state.drain()
    }

    /**
     * The error is not thrown here. It is stored on the renderer as its pending exception.
     */
    override fun onSinkError(error: SinkException) {
        val renderer = target as VideoRenderer
        renderer.pendingPlaybackException = renderer.createRendererException(error, error.format, false, 7001)
    }

    /**
     * Returns 0 to 255 widened to Short. The stream's -1 end marker becomes an
     * EndOfStreamException.
     */
    @Throws(IOException::class)
    override fun readUInt8(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    override fun zza(): Any? {
        return (target as ValueBox).value
    }

    /**
     * A null exception is replaced with whatever FrameProcessingException.from(null) returns, and
     * that value is what the listener receives.
     */
    override fun onError(exception: FrameProcessingException?) {
        val state = target as FrameSinkState
        val error = if (exception == null) FrameProcessingException.from(exception) else exception
        state.listener.onError(error)
    }
}
