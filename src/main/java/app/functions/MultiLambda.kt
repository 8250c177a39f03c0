/*
 * Bundles many unrelated zero-argument callbacks into one Function0, choosing the behavior at call
 * time from an integer kind and a single captured object. Each branch casts the captured object to
 * the type it expects, so a kind paired with the wrong object fails with a ClassCastException.
 * Some branches only return or unwrap the captured value. Others run real work: building a
 * navigation controller from a NavHostFragment, decoding an image into an ImageResult, listing
 * classpath roots, or propagating node locals and scrollbar and overscroll state. Branches that
 * produce no value fall through to a final Unit return, and no state is kept between calls beyond
 * the two constructor fields.
 */
package app.functions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import app.binders.ViewBinder
import app.binders.ViewBinderAction
import app.collections.VectorList
import app.coroutines.CoroutineScope
import app.decode.BitmapDecoder
import app.decode.DecodePaints
import app.decode.ExceptionCatchingSource
import app.decode.ExifData
import app.decode.ExifInputStream
import app.decode.ExifSupport
import app.decode.ImageResult
import app.decode.ResourceSourceMetadata
import app.dimension.DimensionUtils
import app.drawing.DrawTarget
import app.exif.ExifReader
import app.files.FileConversions
import app.foundation.ClickableNode
import app.foundation.EdgeEffectOverscroll
import app.foundation.LongClickNode
import app.foundation.OverscrollConfig
import app.foundation.OverscrollLocals
import app.foundation.OverscrollNode
import app.foundation.PositionedNode
import app.foundation.ScrollbarMode
import app.foundation.ScrollbarState
import app.io.IoCompat
import app.io.SourceInputStream
import app.layouts.IndexTracker
import app.locals.LocalKey
import app.locals.LocalsUpdater
import app.material.MaterialNode
import app.material.MaterialValue
import app.math.MathUtils
import app.modifier.ModifierNode
import app.navigation.BackStackEntryState
import app.navigation.GraphInflater
import app.navigation.NavigationController
import app.navigation.NavigationViewModel
import app.navigation.fragment.DialogScreenNavigator
import app.navigation.fragment.FragmentScreenNavigator
import app.navigation.fragment.StateSaver
import app.node.LayoutNode
import app.node.LocalConsumerNode
import app.node.NodeLocals
import app.ownerproducers.FragmentOwnerProducer
import app.producers.OwnerProducer
import app.resources.ClassPathScanner
import app.resources.EntryFilters
import app.resources.ZipArchives
import app.scope.ValueCasts
import app.scope.ValueHolder
import app.util2.Size
import app.subcompose.SlotState
import app.subcompose.SubcomposeStateHolder
import app.support.BitmapConfigs
import app.support.SourceBuffers
import app.text.TextHolder
import app.text.TextLayoutHolder
import app.toggle.ToggleableNode
import app.ui.CoordinateUtils
import app.viewmodel.ModelExtras
import app.viewmodel.ModelStoreProvider
import com.elrino.learning.fragments.lesson.LessonContentFragment
import com.example.compass.ui.screen.melrifen.listen.MelriFenListenFragment
import com.example.compass.ui.screen.namesofallah.NamesOfAllahFragment
import com.example.compass.ui.screen.onboard.OnboardLanguageFragment
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda whose body is selected by kind, so one class can serve many call sites,
 * each with its own captured object.
 */
class MultiLambda(captured: Any?, kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Selects the branch in invoke; kinds without a matching case run the locals-update branch at
     * the end of the when.
     */
    @JvmField
    val kind: Int
    /**
     * The one object each branch works on; its required type depends on kind, and no check is made
     * before casting.
     */
    @JvmField
    val captured: Any?

    init {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Dispatches on kind and returns the branch result. Branches that end without a return (27, 10
     * and the default branch) yield Unit from the last line.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            22 -> {
                val holder = this.captured as TextLayoutHolder
                return holder.layout()
            }
            28 -> {
                // Fails fast with a message naming the fragment instead of returning null
                // arguments to the caller.
                val frag: Fragment = this.captured as OnboardLanguageFragment
                val args = frag.arguments
                if (args == null) {
                    throw IllegalStateException("Fragment $frag has null arguments")
                }
                return args
            }
            4 -> return this.captured as MelriFenListenFragment
            // Builds the result from the scope's coroutine context rather than from the scope
            // object itself.
            0 -> return ScopeSupport.fromCoroutineContext((this.captured as CoroutineScope).coroutineContext)
            16 -> return ViewBinderAction(this.captured as ViewBinder, 0)
            23 -> return this.captured as NamesOfAllahFragment
            19 -> {
                // Creates a navigation controller bound to this host. The steps run in order:
                // lifecycle owner, view model store, navigators, restored state, saved-state
                // providers, then the graph.
                val navHost = this.captured as NavHostFragment
                val ctx = navHost.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val innerNav = NavigationController(ctx)
                val navigatorProvider = innerNav.navigatorProvider
                // Re-registers the lifecycle observer only when the owner changes, removing it
                // from any previous owner first so it is not observed twice.
                if (navHost != innerNav.lifecycleOwner) {
                    val previousOwner = innerNav.lifecycleOwner
                    val observer = innerNav.lifecycleObserver
                    if (previousOwner != null) {
                        previousOwner.lifecycle?.removeObserver(observer)
                    }
                    innerNav.lifecycleOwner = navHost
                    navHost.lifecycle.addObserver(observer)
                }
                val vmStore = navHost.viewModelStore
                val currentViewModel = innerNav.viewModel
                val factory = NavigationViewModel.FACTORY
                val extras = ModelExtras.EMPTY
                val provider = ModelStoreProvider(vmStore, factory, extras)
                val modelClass = NavigationViewModel::class
                val vmKey = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Looks up the NavigationViewModel in the host's store under the default-key
                // string. The controller's view model is replaced only when it differs from the
                // stored one.
                if (currentViewModel != provider.getViewModel(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$vmKey", modelClass
                    ) as NavigationViewModel
                ) {
                    // The view model may only be swapped before any graph has populated the back
                    // queue; otherwise the call throws.
                    if (innerNav.backQueue.isNotEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    val provider2 = ModelStoreProvider(vmStore, factory, extras)
                    val modelClass2 = NavigationViewModel::class
                    val vmKey2 = modelClass2.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    innerNav.viewModel = provider2.getViewModel(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$vmKey2", modelClass2
                    ) as NavigationViewModel
                }
                val dialogFactory = DialogScreenNavigator(
                    navHost.requireContext(),
                    navHost.childFragmentManager
                )
                // Dialog navigation and fragment navigation both go through the host's child
                // fragment manager.
                navigatorProvider.addNavigator(dialogFactory)
                // Falls back to the default container view id when the host has no usable id
                val fragFactory = FragmentScreenNavigator(
                    navHost.requireContext(),
                    navHost.childFragmentManager,
                    navHost.id.let { if (it == 0 || it == -1) 2131363362 else it }
                )
                navigatorProvider.addNavigator(fragFactory)
                val bundle = navHost.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                // Restores controller state saved under the nav-controller key: navigator state,
                // back stack, per-destination back stack ids, and named back stack states.
                if (bundle != null) {
                    bundle.classLoader = ctx.classLoader
                    innerNav.navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                    innerNav.backStack = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackMap = innerNav.backStackStates
                    // Clears the saved-state map first so entries from earlier state do not mix
                    // with the restored ones.
                    backStackMap.clear()
                    val stackIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stackStates = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two arrays are paired by position: the destination id at index n maps to
                    // the string at index n.
                    if (stackIds != null && stackStates != null) {
                        for ((idx, destId) in stackIds.withIndex()) {
                            innerNav.backStackIds[destId] = stackStates[idx]
                        }
                    }
                    val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackIds != null) {
                        // Each named state is rebuilt as a deque of BackStackEntryState, keeping
                        // the stored order, and saved under its id.
                        for (stateId in backStackIds) {
                            val stateBundles = bundle.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$stateId"
                            )
                            if (stateBundles != null) {
                                val deque = ArrayDeque<BackStackEntryState>(stateBundles.size)
                                for (p in stateBundles) {
                                    deque.addLast(p as BackStackEntryState)
                                }
                                backStackMap[stateId] = deque
                            }
                        }
                    }
                    innerNav.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered after the restore is consumed, so the next save writes this
                // controller's current state under the same key.
                navHost.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    StateSaver(innerNav, 0)
                )

                val bundle2 = navHost.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A restored graph id overrides whatever graphId the host held before.
                if (bundle2 != null) {
                    navHost.graphId = bundle2.getInt("android-support-nav:fragment:graphId")
                }
                navHost.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    StateSaver(navHost, 1)
                )

                // A non-zero graphId on the host wins. Otherwise the graph id and start arguments
                // come from the fragment arguments. When both are 0, no graph is set.
                val graphId1 = navHost.graphId
                val inflaterLazy = innerNav.inflater
                if (graphId1 != 0) {
                    val graph = (inflaterLazy.value as GraphInflater).inflate(graphId1)
                    innerNav.setGraph(graph, null)
                } else {
                    val arguments = navHost.arguments
                    val argGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = arguments?.getBundle(
                        "android-support-nav:fragment:startDestinationArgs"
                    )
                    if (argGraphId != 0) {
                        val graph = (inflaterLazy.value as GraphInflater).inflate(argGraphId)
                        innerNav.setGraph(graph, startArgs)
                    }
                }
                return innerNav
            }
            9 -> {
                val state = this.captured as ScrollbarState
                // Returns null when the content fits in the viewport, or when the mode kind is 1
                // and the scrollbar is disabled. Otherwise it returns offset() plus contentSize,
                // e.g. offset 40 with content 500 gives 540f.
                return if (state.contentSize.intValue <= state.viewportSize.intValue ||
                    (state.mode.value as ScrollbarMode).kind == 1 && !(state.enabled.value as Boolean)
                ) {
                    null
                } else {
                    val size = state.contentSize.intValue
                    (state.offset() + size).toFloat()
                }
            }
            25 -> return this.captured as DrawTarget
            3 -> return (this.captured as OwnerProducer).invoke() as ViewModelStoreOwner
            1 -> return this.captured as LessonContentFragment
            18 -> {
                val holder = this.captured as NavigationController
                // Creates a graph inflater from the controller's context and navigator provider,
                // so inflated graphs can resolve that controller's navigators.
                return GraphInflater(holder.context, holder.navigatorProvider)
            }
            // Unwraps the holder's current value before casting it to MaterialValue.
            12 -> return ValueCasts.unwrap((this.captured as ValueHolder).current()) as MaterialValue
            7 -> {
                val node = this.captured as LongClickNode
                // A missing long-click handler is skipped, but the event is still reported as
                // handled by returning true.
                node.onLongClick?.invoke()
                return true
            }
            6 -> {
                (this.captured as ClickableNode).onClick.invoke()
                return true
            }
            20 -> {
                // Decodes in two passes over one buffered source. A bounds-only pass and an EXIF
                // read use peek() so they leave the main stream unread, then the full decode
                // consumes it.
                val bounds = BitmapFactory.Options()
                val ctx = this.captured as BitmapDecoder
                val imageSource = ctx.source
                // Read failures are held in cache.exception, so each pass below checks it and
                // rethrows. A failed read is then not mistaken for a bad image.
                val cache = ExceptionCatchingSource(imageSource.source(), 0)
                val pipeline = SourceBuffers.buffer(cache)

                bounds.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(pipeline.peek(), 1), null, bounds)
                val boundsError = cache.exception
                if (boundsError != null) {
                    throw boundsError
                }

                bounds.inJustDecodeBounds = false

                val mimeType = bounds.outMimeType
                val policy = ctx.exifPolicy.ordinal
                // Policy ordinal 0 never reads EXIF. Ordinal 1 reads it only for MIME types in
                // ExifSupport.MIME_TYPES. Ordinal 2 always reads it. Any other ordinal throws.
                val exif = if (policy == 0 ||
                    policy == 1 && (mimeType == null || !ExifSupport.MIME_TYPES.contains(mimeType))
                ) {
                    ExifData.NONE
                } else {
                    if (policy != 1 && policy != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val reader = ExifReader(ExifInputStream(SourceInputStream(pipeline.peek(), 1), 0))
                    val orientation = reader.orientation()
                    // Orientations 2, 4, 5 and 7 are the EXIF orientations that include a mirror,
                    // so they mark the image as flipped.
                    val flippedOrientation = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    ExifData(flippedOrientation, reader.rotationDegrees())
                }
                val exifError = cache.exception
                if (exifError != null) {
                    throw exifError
                }

                bounds.inMutable = false

                val sdk = Build.VERSION.SDK_INT
                val decodeOptions = ctx.options
                // A preferred color space is only set on API 26 and above, and only when the
                // options give one.
                if (sdk >= 26) {
                    val colorSpace = decodeOptions.colorSpace
                    if (colorSpace != null) {
                        IoCompat.setPreferredColorSpace(bounds, colorSpace)
                    }
                }

                bounds.inPremultiplied = decodeOptions.premultipliedAlpha

                val rotation = exif.rotationDegrees
                var outcfg: Bitmap.Config? = decodeOptions.config
                val flipped = exif.isFlipped
                // A flipped or rotated bitmap is redrawn later through a software Canvas, so a
                // missing or hardware config is replaced with ARGB_8888.
                if ((flipped || rotation > 0) && (outcfg == null || BitmapConfigs.isHardware(outcfg))) {
                    outcfg = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so when allowed it is downgraded from ARGB_8888 to
                // RGB_565.
                if (decodeOptions.allowRgb565 && outcfg == Bitmap.Config.ARGB_8888 &&
                    bounds.outMimeType == "image/jpeg"
                ) {
                    outcfg = Bitmap.Config.RGB_565
                }
                // A source that reports RGBA_F16 keeps that config unless hardware was requested.
                bounds.inPreferredConfig = if (sdk >= 26 && bounds.outConfig == Bitmap.Config.RGBA_F16 &&
                    outcfg != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else outcfg

                val metadata = imageSource.metadata()
                val context = decodeOptions.context
                val size = decodeOptions.size
                // A resource decoded at the default size lets BitmapFactory scale from the
                // resource density to the display density, with no subsampling.
                if (metadata is ResourceSourceMetadata && size == Size.DEFAULT) {
                    bounds.inSampleSize = 1
                    bounds.inScaled = true
                    bounds.inDensity = metadata.density
                    bounds.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = bounds.outWidth
                    val outHeight = bounds.outHeight
                    // Non-positive bounds mean the size is unknown, so decoding proceeds unsampled
                    // and unscaled.
                    if (outWidth <= 0 || outHeight <= 0) {
                        bounds.inSampleSize = 1
                        bounds.inScaled = false
                    } else {
                        // Swap source dimensions when the image is rotated by a quarter turn
                        val rotated = rotation == 90 || rotation == 270
                        val srcWidth = if (rotated) outHeight else outWidth
                        val srcHeight = if (rotated) outWidth else outHeight

                        val scale = decodeOptions.scale
                        // At the default size the target equals the source, which gives a sample
                        // of 1 and a scale of 1.0.
                        val dstSize = if (size == Size.DEFAULT) {
                            srcWidth
                        } else {
                            DimensionUtils.toPx(size.width, scale)
                        }

                        val dstSize2 = if (size == Size.DEFAULT) {
                            srcHeight
                        } else {
                            DimensionUtils.toPx(size.height, scale)
                        }

                        // The sample is the largest power of two not above the source-to-target
                        // ratio. Source 4000x3000 with target 1000x1000 gives 4 and 2. Ordinal 0
                        // takes the smaller (2), ordinal 1 the larger (4).
                        val inSampleSize = Integer.highestOneBit(srcWidth / dstSize)
                        val inSampleSize2 = Integer.highestOneBit(srcHeight / dstSize2)

                        var inSampleSizeLocal = when (scale.ordinal) {
                            0 -> minOf(inSampleSize, inSampleSize2)
                            1 -> maxOf(inSampleSize, inSampleSize2)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // highestOneBit returns 0 when the target is larger than the source, so
                        // the sample is raised to the minimum of 1.
                        if (inSampleSizeLocal < 1) {
                            inSampleSizeLocal = 1
                        }
                        bounds.inSampleSize = inSampleSizeLocal

                        val sample = inSampleSizeLocal.toDouble()
                        // The leftover scale after sampling. Continuing the example,
                        // 1000/(4000/2)=0.5 and 1000/(3000/2)≈0.667; ordinal 0 takes the larger,
                        // 0.667.
                        val widthScale = dstSize / (srcWidth / sample)
                        val heightScale = dstSize2 / (srcHeight / sample)
                        var preciseScale = when (scale.ordinal) {
                            0 -> maxOf(widthScale, heightScale)
                            1 -> minOf(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When inexact sizes are allowed, the image is never upscaled beyond the
                        // sampled decode.
                        if (decodeOptions.allowInexactSize && preciseScale > 1.0) {
                            preciseScale = 1.0
                        }

                        val unscaled = preciseScale == 1.0
                        bounds.inScaled = !unscaled
                        if (!unscaled) {
                            // The scale is expressed as a density ratio using Int.MAX_VALUE as one
                            // side for precision. For 0.667, inDensity is MAX and inTargetDensity
                            // is about 0.667×MAX.
                            if (preciseScale > 1.0) {
                                bounds.inDensity = MathUtils.roundToInt(Int.MAX_VALUE / preciseScale)
                                bounds.inTargetDensity = Int.MAX_VALUE
                            } else {
                                bounds.inDensity = Int.MAX_VALUE
                                bounds.inTargetDensity = MathUtils.roundToInt(Int.MAX_VALUE * preciseScale)
                            }
                        }
                    }
                }

                // The full decode reads the pipeline itself rather than a peek, and use closes the
                // pipeline afterward.
                var bitmap: Bitmap? = pipeline.use {
                    BitmapFactory.decodeStream(SourceInputStream(pipeline, 1), null, bounds)
                }
                val decodeError = cache.exception
                if (decodeError != null) {
                    throw decodeError
                }

                when {
                    bitmap == null ->
                        throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    else -> {
                        // The bitmap is tagged with the display density so drawing does not
                        // rescale it again.
                        bitmap.density = context.resources.displayMetrics.densityDpi
                        if (flipped || rotation > 0) {
                            val matrix = Matrix()
                            val cx = bitmap.width / 2f
                            val cy = bitmap.height / 2f
                            // The flip and rotation are applied around the bitmap center.
                            if (flipped) matrix.postScale(-1f, 1f, cx, cy)
                            if (rotation > 0) matrix.postRotate(rotation.toFloat(), cx, cy)

                            val mapped = RectF(
                                0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()
                            )
                            // Maps the original bounds through the matrix and shifts the result
                            // back to the origin. A 100x50 bitmap rotated 90° maps to left 25, top
                            // -25, so it is translated by (-25, 25) into a 50x100 area.
                            matrix.mapRect(mapped)
                            val left = mapped.left
                            if (left != 0f || mapped.top != 0f) {
                                matrix.postTranslate(-left, -mapped.top)
                            }

                            val rotRequested = rotation == 90 || rotation == 270
                            val rotatedW = if (rotRequested) bitmap.height else bitmap.width
                            val rotatedH = if (rotRequested) bitmap.width else bitmap.height
                            // The output bitmap keeps the decoded config, falling back to
                            // ARGB_8888 when the config is null.
                            val rotatedConfig = bitmap.config ?: Bitmap.Config.ARGB_8888

                            val rotatedBitmap = Bitmap.createBitmap(
                                rotatedW, rotatedH, rotatedConfig
                            )
                            Canvas(rotatedBitmap).drawBitmap(
                                bitmap,
                                matrix,
                                DecodePaints.PAINT
                            )
                            // The unrotated bitmap is recycled once it has been drawn into its
                            // replacement.
                            bitmap.recycle()
                            bitmap = rotatedBitmap
                        }

                        val resources = context.resources
                        val drawable = BitmapDrawable(resources, bitmap)
                        // The second flag is true when the result was subsampled or
                        // density-scaled, meaning it is not at the source's full resolution.
                        return ImageResult(
                            drawable,
                            bounds.inSampleSize > 1 || bounds.inScaled
                        )
                    }
                }
            }
            // Delegates to another MultiLambda and casts its result, so the wrapped lambda must
            // produce a ViewModelStoreOwner.
            5 -> return (this.captured as MultiLambda).invoke() as ViewModelStoreOwner
            15 -> return (this.captured as FragmentOwnerProducer).invoke() as ViewModelStoreOwner
            27 -> {
                // Acts only when the known child count no longer matches the root's actual child
                // count. It then forces every slot to recompose and schedules a remeasure.
                val sped = (this.captured as SubcomposeStateHolder).state()
                val s = sped.root
                val nmi = (s.children() as VectorList).vector.size
                if (sped.knownChildCount != nmi) {
                    val hsh = sped.slots
                    val sum = hsh.values
                    val meta = hsh.metadata
                    // Groups are processed 8 per metadata word, and the word at index tail is the
                    // last one scanned.
                    val tail = meta.size - 2
                    if (tail >= 0) {
                        var i = 0
                        // Walk the metadata words and flag every occupied slot
                        while (true) {
                            var bitMask = meta[i]
                            // Skips words that the mask test shows hold no occupied bytes.
                            if (((bitMask.inv() shl 7) and bitMask and -9187201950435737472L) != -9187201950435737472L) {
                                // Evaluates to 8 for every word before tail and to 7 for the word
                                // at tail. The 7 cuts the loop short after that word.
                                val bitsToClear = 8 - ((i - tail).inv() ushr 31)
                                var shift = 0
                                while (shift < bitsToClear) {
                                    // Within a word, a byte below 128 marks an occupied slot. Slot
                                    // indexes are word index × 8 plus byte position.
                                    if ((bitMask and 255L) < 128L) {
                                        (sum[(i shl 3) + shift] as SlotState).forceRecompose = true
                                    }
                                    bitMask = bitMask shr 8
                                    shift++
                                }
                                if (bitsToClear != 8) break
                            }
                            if (i == tail) break
                            i++
                        }
                    }
                    // A remeasure is only requested if one is not already pending, which avoids
                    // duplicate requests.
                    if (!s.isMeasurePending()) {
                        LayoutNode.requestRemeasure(s, false, 7)
                    }
                }
            }
            11 -> {
                val scanner = this.captured as ClassPathScanner
                val loader = scanner.classLoader
                val provider = scanner.systemFileSystem
                // Collects classpath roots. File-protocol directory roots come first in the
                // result, then one root per jar found through its manifest.
                val dirs = Collections.list(loader.getResources(""))
                val dirTriples = ArrayList<Pair<Any?, Any?>>()
                for (rs in dirs) {
                    val root: Pair<Any?, Any?>? = if (rs.protocol != "file") {
                        null
                    } else {
                        provider to FileConversions.toStoragePath(File(rs.toURI()))
                    }
                    if (root != null) {
                        dirTriples.add(root)
                    }
                }

                val manifests = Collections.list(
                    loader.getResources("META-INF/MANIFEST.MF")
                )
                val manifestTriples = ArrayList<Pair<Any?, Any?>>()
                for (manifest in manifests) {
                    val line = manifest.toString()
                    // Only jar:file: manifest URLs are used, and a URL with no "!" is skipped.
                    val root: Pair<Any?, Any?>? = if (!line.startsWith("jar:file:", false)) {
                        null
                    } else {
                        val bang = line.lastIndexOf("!")
                        if (bang == -1) {
                            null
                        } else {
                            // Strips the jar: prefix and everything from "!" on. For example
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
                            val uriStr = line.substring(4, bang)
                            val uri = URI.create(uriStr)
                            // Opens the jar as an archive with the default entry filter and pairs
                            // it with ClassPathScanner.ROOT.
                            ZipArchives.open(
                                FileConversions.toStoragePath(File(uri)),
                                provider,
                                EntryFilters.DEFAULT
                            ) to ClassPathScanner.ROOT
                        }
                    }
                    if (root != null) {
                        manifestTriples.add(root)
                    }
                }
                return dirTriples + manifestTriples
            }
            // Returns the bounds of the node's current layout coordinates.
            8 -> return CoordinateUtils.boundsOf((this.captured as PositionedNode).coordinates)
            24 -> return (this.captured as MultiLambda).invoke() as ViewModelStoreOwner
            10 -> {
                val key = OverscrollLocals.configurationLocal
                val frag = this.captured as OverscrollNode
                // Reads the current configuration local. The node gets a new edge effect built
                // from it, or no effect at all when the local is null.
                val instance = NodeLocals.currentValueOf(frag, key) as OverscrollConfig?
                frag.configuration = instance
                frag.overscrollEffect = if (instance != null)
                    EdgeEffectOverscroll(instance.context, instance.density, instance.glowColor, instance.padding)
                else null
            }
            2 -> return (this.captured as MultiLambda).invoke() as ViewModelStoreOwner
            14 -> return (this.captured as FragmentOwnerProducer).invoke() as ViewModelStoreOwner
            // Reports whether the material node is currently attached.
            13 -> return (this.captured as MaterialNode).isAttached
            17 -> {
                val tracker = this.captured as IndexTracker
                val index = tracker.index
                val generation = tracker.generation
                // Bumps the generation only when it still equals this tracker's index. Repeated
                // calls therefore advance it at most once until the index catches up.
                if (index == generation.intValue) {
                    generation.intValue = generation.intValue + 1
                }
                return Unit
            }
            26 -> {
                val tog = this.captured as ToggleableNode
                // Toggles by passing the inverse of the current value; the node's own value is not
                // changed here.
                tog.onValueChange.invoke(!tog.value)
                return Unit
            }
            21 -> return (this.captured as TextHolder).text
            else -> {
                // Applies pending local changes and resets the invalidated flag. Nodes and keys
                // are held in parallel lists indexed together.
                val set = this.captured as LocalsUpdater
                set.invalidated = false
                // A set, so a consumer affected by several keys is notified only once.
                val combined = HashSet<LocalConsumerNode>()
                val removed = set.removedLayoutNodes
                val oxes = removed.content
                val removedCount = removed.size
                val other = set.removedKeys

                for (i in 0 until removedCount) {
                    val t = oxes[i] as LayoutNode
                    val t2 = other.content[i] as LocalKey
                    val head = t.nodes.head as ModifierNode
                    // Removed entries are checked through the head modifier of their layout node,
                    // and detached heads are skipped.
                    if (head.isAttached) {
                        LocalsUpdater.invalidate(head, t2, combined)
                    }
                }

                // Both parallel lists are cleared together so their indexes stay paired.
                removed.clear()
                other.clear()
                val inserted = set.insertedNodes
                val thisOxes = inserted.content
                val insertedCount = inserted.size
                val otOxes = set.insertedKeys
                for (i in 0 until insertedCount) {
                    val b: ModifierNode = thisOxes[i] as LocalConsumerNode
                    val b2 = otOxes.content[i] as LocalKey
                    // Inserted consumers are only invalidated while still attached.
                    if (b.isAttached) {
                        LocalsUpdater.invalidate(b, b2, combined)
                    }
                }
                inserted.clear()
                otOxes.clear()

                // Notifications run only after both lists have been processed and cleared.
                for (sc in combined) sc.onLocalsChanged()
            }
        }
        return Unit
    }
}
