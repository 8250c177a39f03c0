/*
 * Runs one of many small actions through a single function object that holds an untyped target and
 * an integer kind. Each call casts the target to the type its kind expects and then acts on it:
 * stopping players, navigating or logging from screens, building an image memory cache, decoding a
 * bitmap, filtering courses or making iterators. The only state is the two constructor fields, and
 * no branch changes them. Kinds 1 and 11 invoke another DispatchAction, so instances can be
 * chained. A kind outside 0 to 28 falls to the last branch, which treats the target as a
 * CompassDesignFragment and navigates back.
 */
package app.callbacks

import app.ads.DispatchRunnable
import app.compass.analytics.trackEvent
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.names.audio.PlayerViewModel
import app.ui.binding.QuranBinding
import cache.WeakCache
import com.elrino.learning.fragments.courselist.ListCourseFragment
import com.elrino.learning.model.Course
import com.example.compass.R
import com.example.compass.activities.BaseInterBackActivity
import com.example.compass.activities.HistoricPlacesActivity
import com.example.compass.activities.KalmasActivity
import com.example.compass.activities.QuranPak
import com.example.compass.fragments.hajj_fragment.HajjScreenFragment
import com.example.compass.ui.screen.compass.compassdesign.CompassDesignFragment
import com.example.compass.ui.screen.onboard.OnboardContentFragment
import com.example.compass.ui.screen.onboard.OnboardContentFragment2
import com.example.compass.ui.screen.onboard.OnboardSurveyFragment
import com.example.compass.ui.screen.prayertimes.PrayerTimesFragment
import com.example.compass.ui.screen.splash.SplashFragment
import com.example.compass.utility.CompassApplication
import com.example.compass.utility.GlobalVariables
import com.google.android.gms.location.LocationResult
import androidx.core.content.ContextCompat
import decode.BitmapDecoder
import decode.DecodedImage
import decode.OrientationInfo
import decode.Paints
import androidx.exifinterface.media.ExifInterface
import app.permission.MoreFeatureBottomSheet as FeaturesBottomSheet
import hajj.HajjScreenCoroutine
import app.home.callbacks.HomeCaseAction
import image.ImageUtils
import image.LoaderRef
import okio.buffer
import memory.LruStrongCache
import app.ui.listeners.StatusBarColorCoroutine
import memory.LruMap
import memory.MemoryCacheImpl
import cache.EntryCache
import util.DbUtil
import app.onboard.OnboardingViewModel
import app.onboard.feedbackSubmitCoroutine
import app.decode.DecodeOptions
import app.decode.EngineDefaults
import prefs.AppPreferences
import app.core3.ReciterPlayer
import app.remoteconfig.ConfigFlows
import imagesize.SizePrecision
import size.ImageSize as TargetSize
import source.ErrorTrackingSource
import source.ExifSourceStream
import splash.SplashStartCoroutine
import androidx.compose.runtime.State
import diskcache.JournalDiskCache as DiskStore
import size.ImageSizes
import app.lansalor.CourseDaoImpl
import memory.MemoryCacheBuilder
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.os.Bundle
import kotlinx.coroutines.launch

/**
 * Because it implements () -> Any?, an instance can be passed wherever a no-argument callback is
 * expected. The branch chosen by kind sets the return type: most branches return Unit, but kinds
 * 13, 15, 16, 17, 18, 23, 25, 26 and 28 return a value that the caller must cast. A target that
 * does not match the kind fails the cast in that branch with a ClassCastException.
 */
class DispatchAction(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * The whole when is the result, so each branch's last expression is what invoke returns.
     */
    override fun invoke(): Any? = when (kind) {
        // Stops the player and then releases it, in that order. Unlike most other side-effect
        // branches, it returns whatever release() returns instead of an explicit Unit.
        0 -> { val deenViewModel = target as DeenViewModel; deenViewModel.player.stop(); deenViewModel.player.release() }
    // Forwards to the wrapped action and drops its result, so this branch always returns Unit
    // whatever the inner kind produced.
    1 -> { val action = target as DispatchAction; action.invoke(); Unit }
    // A Ref.FloatRef is the box Kotlin makes for a var captured by a lambda, so writing element
    // resets that variable as the closure that owns it sees it.
    2 -> { val ref = target as Ref.FloatRef; ref.element = 0F; Unit }
    // Delegates to the home action's own invoke and drops its result.
    3 -> { val action = target as HomeCaseAction; action.invoke(); Unit }
    // Launches the status-bar coroutine and then calls finish() at once without waiting for it.
    // Because lifecycleScope is cancelled when the activity is destroyed, the coroutine runs only
    // until that point.
    4 -> { val activity = target as BaseInterBackActivity; activity.lifecycleScope.launch(block = StatusBarColorCoroutine(activity, null) as suspend CoroutineScope.() -> Unit); activity.finish(); Unit }
    // Kinds 5 and 6 make the same call on two different activity types.
    5 -> { val activity = target as HistoricPlacesActivity; activity.showInterBackOrFinish(); Unit }
    6 -> { val activity = target as KalmasActivity; activity.showInterBackOrFinish(); Unit }
    // The label shows the speed with an "x" suffix, so 1.5 becomes "1.5x". Only the speed changes
    // and the current pitch is kept. The speed menu is hidden even when there is no recitation
    // player.
    7 -> { val pak = target as QuranPak; val binding: QuranBinding = pak.binding; binding.speedText.setText(QuranPak.playbackSpeed.toString() + "x"); val recitation: ReciterPlayer? = pak.recitationController; if (recitation != null) { recitation.player.setPlaybackSpeed(QuranPak.playbackSpeed) }; val binding1: QuranBinding = pak.binding; binding1.speedMenu.visibility = 8; Unit }
    // Does the same stop-then-release sequence as kind 0, but on the media player of
    // PlayerViewModel.
    8 -> { val viewModel = target as PlayerViewModel; viewModel.mediaPlayer.stop(); viewModel.mediaPlayer.release() }
    // An ActionOnlyNavDirections carries no arguments, so only the destination id reaches
    // navigation.
    9 -> { val fragment = target as OnboardContentFragment; DbUtil.navigateDirections(fragment, ActionOnlyNavDirections(R.id.fulladviewerxt)); Unit }
    // Only shows the dialog. Anything that follows is up to the fragment.
    10 -> { val fragment = target as OnboardContentFragment2; fragment.showDialog(); Unit }
    // The tap is logged before the wrapped action runs, so the event is recorded even if that
    // action throws.
    11 -> { val action = target as DispatchAction; trackEvent(null, "onboarding_3_scr_next_click"); action.invoke(); Unit }
    // First logs a welcome1 or welcome2 tap, chosen by the shared view model's alternative flag.
    // If there are no pending entries and isSubmittingState is false, it shows a short toast and
    // stays on the screen. Otherwise it may launch the feedback submission on the IO dispatcher
    // and then navigates right away without waiting for it. Remote config picks the survey
    // destination. For example, with no entries, isSubmittingState true and empty feedback text,
    // every submit condition is false, so nothing is sent but navigation still happens.
    12 -> { val fragment = target as OnboardSurveyFragment; val kotlinUnit: Unit; val isSecondWelcome = fragment.sharedViewModel.alternative; if (isSecondWelcome) { trackEvent(null, "welcome2_scr_tap_next") } else { trackEvent(null, "welcome1_scr_tap_next") }; val nothingSelected: Boolean = fragment.surveyViewModel.pendingEntries.isEmpty() && !(fragment.surveyViewModel.isSubmittingState.value as Boolean); if (nothingSelected) { Toast.makeText(fragment.requireContext(), fragment.getString(R.string.please_select_what_you_want_to_learn), 0).show(); kotlinUnit = Unit } else { val vm: OnboardingViewModel = fragment.surveyViewModel; val isEmpty: Boolean = vm.pendingEntries.isEmpty(); if (!isEmpty || !(vm.isSubmittingState.value as Boolean) || (vm.feedbackTextState.value as CharSequence).length != 0) { vm.viewModelScope.launch(Dispatchers.IO) { vm.feedbackSubmitCoroutine() } }; val lang = ConfigFlows.current(); val typeA = lang.surveyVariantEnabled; if (typeA) { DbUtil.navigateToDestination(fragment, R.id.surveyfragmentxt); kotlinUnit = Unit } else { DbUtil.navigateToDestination(fragment, R.id.surveyfragment1); kotlinUnit = Unit } }; kotlinUnit }
    // Reads the state's current value and converts any Number to Float. A value that is not a
    // Number fails the cast.
    13 -> { val preloaderProgress = target as State<*>; (preloaderProgress.value as Number).toFloat() }
    // requireActivity() throws if the fragment is detached. runOnUiThread runs the runnable at
    // once when called on the UI thread and posts it otherwise.
    14 -> { val fragment = target as PrayerTimesFragment; fragment.requireActivity().runOnUiThread(DispatchRunnable(fragment, 29)); Unit }
    // Returns the target unchanged, so an instance of this kind acts as a constant supplier.
    15 -> target
    // Wraps the single pair in a one-element list.
    16 -> { val pair = target as Pair<*, *>; listOf(pair) }
    // Builds the in-memory image cache, sized as a share of the app's memory class.
    17 -> { val contextHolder = (target as MemoryCacheBuilder).appContext; val context = contextHolder as Context; val allowedError = 0.2; val cacheSize = try { val systemService: ActivityManager? = ContextCompat.getSystemService(context, ActivityManager::class.java); val service = systemService as ActivityManager; val isLowRam = service.isLowRamDevice; if (isLowRam) { 0.15 } else { allowedError } } catch (e: Exception) { allowedError }; if (!(0.0 <= cacheSize && cacheSize <= 1.0)) { throw IllegalArgumentException("percent must be in the range [0.0, 1.0].".toString()) }; val disjoint = WeakCache(1); val bytes = (cacheSize * (try { val systemService1: ActivityManager? = ContextCompat.getSystemService(context, ActivityManager::class.java); val service1 = systemService1 as ActivityManager; val isLargeHeap = (context.applicationInfo.flags and 0x100000) != 0; if (isLargeHeap) service1.largeMemoryClass else service1.memoryClass } catch (e: Exception) { 256 } * 1048576L)).toLong(); val outParameter: EntryCache; if (bytes > 0) { val adapter = LruStrongCache(); outParameter = adapter; adapter.weakCache = disjoint; val builder = LruMap(); builder.owner = adapter; builder.maxSize = bytes; builder.map = LinkedHashMap<Any?, Any?>(0, 0.75F, true); if (bytes <= 0L) { throw IllegalArgumentException("maxSize <= 0".toString()) }; adapter.lru = builder } else { outParameter = com.bumptech.glide.f_2(disjoint) }; MemoryCacheImpl(outParameter, disjoint) }
    // Decodes the source into a bitmap, applying EXIF orientation and sampling/scaling to the requested size.
    18 -> { val exifData: OrientationInfo; val options = BitmapFactory.Options(); val decoder = target as BitmapDecoder; val native = decoder.source.source(); val emitter = ErrorTrackingSource(native); val wrappedBufferedSource = emitter.buffer(); options.inJustDecodeBounds = true; val buffer = wrappedBufferedSource.peek(); val peekStream = buffer.inputStream(); BitmapFactory.decodeStream(peekStream, null, options); val thrown = emitter.caughtError; thrown?.let { e1 -> throw e1 }; options.inJustDecodeBounds = false; val mimeValidator = Paints.filterPaint; val outMimeType = options.outMimeType; val imageType = if (decoder.exifPolicy.mode == 0) outMimeType != null && (outMimeType == "image/jpeg" || outMimeType == "image/webp" || outMimeType == "image/heic" || outMimeType == "image/heif") else true; if (imageType) { val sourceBuf = wrappedBufferedSource.peek(); val metadataStream = sourceBuf.inputStream(); val metadataPrefetch = ExifSourceStream(metadataStream); val extractor = ExifInterface(metadataPrefetch); val orientationId = extractor.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL); val flipped = orientationId == 2 || orientationId == 7 || orientationId == 4 || orientationId == 5; val rotation = extractor.getRotationDegrees(); exifData = OrientationInfo(flipped, rotation) } else { exifData = OrientationInfo.NONE }; emitter.caughtError?.let { e1 -> throw e1 }; options.inMutable = false; val sdkMod = Build.VERSION.SDK_INT; val connection = decoder.options; val sdkQuery = sdkMod >= 26; if (sdkQuery) { val optionKey = DecodeOptions.nullOption; val isSet = ImageUtils.getOption(connection, optionKey) as ColorSpace?; if (isSet != null) { val colorSpace = ImageUtils.getOption(connection, optionKey) as ColorSpace; options.inPreferredColorSpace = colorSpace } }; val markPrefetch = connection; val width = DecodeOptions.trueOption; val premultiplied = ImageUtils.getOption(markPrefetch, width); options.inPremultiplied = premultiplied as Boolean; val maxSize = markPrefetch; val widthOption = DecodeOptions.bitmapConfigOption; val fit = ImageUtils.getOption(maxSize, widthOption) as Bitmap.Config?; val rotation = exifData.rotationDegrees; val awaitStreamInit = exifData.isFlipped; val awaitStreamDone = awaitStreamInit || rotation > 0; val height = if (awaitStreamDone) (fit == null || ImageSizes.isHardware(fit)) else false; val reqLimit = if (height) Bitmap.Config.ARGB_8888 else fit; val filterOut = connection; val prefix = DecodeOptions.falseOption; val allowRaw = ImageUtils.getOption(filterOut, prefix); val decodeType = allowRaw as Boolean; val mimeOnly = options.outMimeType; val resultLimit = if (decodeType && reqLimit == Bitmap.Config.ARGB_8888 && mimeOnly == "image/jpeg") Bitmap.Config.RGB_565 else reqLimit; options.inPreferredConfig = if (sdkQuery && options.outConfig == Bitmap.Config.RGBA_F16 && resultLimit != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else resultLimit; val rawWidth = options.outWidth; if (rawWidth > 0 && options.outHeight > 0) { val outWidth = options.outWidth; val outHeight = options.outHeight; val swapped: Boolean = rotation == 90 || rotation == 270; val imageMimeType = if (swapped) outHeight else outWidth; val connUpdater = if (swapped) outWidth else outHeight; val heroRequest = connection; val accumulated = EngineDefaults.poolOption; val deferred = ImageUtils.getOption(heroRequest, accumulated); val deferredCast = deferred as TargetSize; val oomBackup = connection.size; val displayUpdate = connection.scale; val dimensions = ImageSizes.dstSize(imageMimeType, connUpdater, oomBackup, displayUpdate, deferredCast); val scaleType = (dimensions shr 32).toInt(); val pocketScale = scaleType; val pocketHeight = (dimensions and 0xffffffffL).toInt(); val viewportHeight = pocketHeight; val backoff = Integer.highestOneBit(imageMimeType / scaleType); val widthResult = Integer.highestOneBit(connUpdater / viewportHeight); val unitType = displayUpdate.ordinal; var aspectRatio = when (unitType) { 0 -> Math.min(backoff, widthResult); 1 -> Math.max(backoff, widthResult); else -> throw NoWhenBranchMatchedException() }; if (aspectRatio < 1) { aspectRatio = 1 }; options.inSampleSize = aspectRatio; val pixelDensity = aspectRatio; val bufSize = (imageMimeType.toDouble() / pixelDensity); val widthRatio = (pocketScale.toDouble() / bufSize); val typeB = viewportHeight.toDouble(); val insetLimit = connUpdater.toDouble(); val insetBound = pixelDensity.toDouble(); val coordLimit = (typeB / (insetLimit / insetBound)); val alpha = displayUpdate.ordinal; var scale = when (alpha) { 0 -> Math.max(widthRatio, coordLimit); 1 -> Math.min(widthRatio, coordLimit); else -> throw NoWhenBranchMatchedException() }; val potentialValue = SizePrecision.INEXACT; val signatureType = connection.precision; val precision = signatureType != potentialValue || scale <= 1.0; if (!precision) { scale = 1.0 }; val boolean = (scale == 1.0); options.inScaled = !boolean; if (!boolean) { if (scale > 1.0) { val cLimit = (Int.MAX_VALUE / scale).roundToInt(); options.inDensity = cLimit; options.inTargetDensity = Int.MAX_VALUE } else { options.inDensity = Int.MAX_VALUE; val absLimit = Int.MAX_VALUE; val spot = absLimit * scale; val dpiVal = spot.roundToInt(); options.inTargetDensity = dpiVal } } } else { options.inSampleSize = 1; options.inScaled = false }; val bitmapObj = wrappedBufferedSource.use { readNext -> val streamRef = readNext.inputStream(); BitmapFactory.decodeStream(streamRef, null, options) }; val outBitmap: Bitmap? = bitmapObj; emitter.caughtError?.let { e1 -> throw e1 }; val ctx = connection.context; var activeBmp = outBitmap ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."); activeBmp.setDensity(ctx.resources.displayMetrics.densityDpi); val batchSize = exifData.isFlipped; val decoded = batchSize || exifData.rotationDegrees > 0; if (decoded) { val mapper = Matrix(); val half = (activeBmp.width / 2.0F); val halfHeight = (activeBmp.height / 2.0F); if (batchSize) { mapper.postScale(-1.0F, 1.0F, half, halfHeight) }; val flipOut = exifData.rotationDegrees; if (flipOut > 0) { mapper.postRotate(flipOut.toFloat(), half, halfHeight) }; val ww = activeBmp.width.toFloat(); val hh = activeBmp.height.toFloat(); val srcLocation = RectF(0.0F, 0.0F, ww, hh); mapper.mapRect(srcLocation); val srcLeft = srcLocation.left; val zero = 0.0; if (!(srcLeft.toDouble() == zero) || !(srcLocation.top == 0.0F)) { mapper.postTranslate(-srcLocation.left, -srcLocation.top) }; val outputType = exifData.rotationDegrees; val assetSize = outputType == 90 || outputType == 270; val res = if (assetSize) Bitmap.createBitmap(activeBmp.height, activeBmp.width, activeBmp.config ?: Bitmap.Config.ARGB_8888) else Bitmap.createBitmap(activeBmp.width, activeBmp.height, activeBmp.config ?: Bitmap.Config.ARGB_8888); val cv = Canvas(res); val diffMap = Paints.filterPaint; cv.drawBitmap(activeBmp, mapper, diffMap); activeBmp.recycle(); activeBmp = res }; val preloadTas = ctx.resources; val drawResult = BitmapDrawable(preloadTas, activeBmp); val convertedDraw = ImageUtils.asImage(drawResult); val lock = options.inSampleSize; val lockPrecise = lock > 1 || options.inScaled; DecodedImage(convertedDraw, lockPrecise) }
    // The static flag is set before the launch, so the splash coroutine already sees it as true
    // when it starts. The coroutine is tied to the fragment's lifecycle, not to its view.
    19 -> { SplashFragment.sessionFlag = true; val fragment = target as SplashFragment; fragment.lifecycleScope.launch { SplashStartCoroutine(fragment) }; Unit }
    // Returns whatever the application's on-create task returns.
    20 -> CompassApplication.runOnCreateTask(target as CompassApplication)
    // Passes the location result on to the global handler and returns its result.
    21 -> GlobalVariables.onLocationResult(target as LocationResult)
    // Logs the close tap first. dismissAllowingStateLoss does not throw if the host's state has
    // already been saved.
    22 -> { val sheet = target as FeaturesBottomSheet; trackEvent(null, "home_scr_bts_features_tap_close"); sheet.dismissAllowingStateLoss(); Unit }
    // Reading value runs the lazy initializer on first access and reuses the same instance after
    // that. The cast fails if the lazy holds some other cache type.
    23 -> { val ahead = target as LoaderRef; val readahead = ahead.loader; val self = readahead.cacheLazy; val tap = self.value; val connSpeed = tap as DiskStore; connSpeed }
    // Launches the Hajj screen coroutine in the fragment's lifecycle scope, in the same way kind
    // 19 launches the splash coroutine.
    24 -> { val fragment = target as HajjScreenFragment; fragment.lifecycleScope.launch { HajjScreenCoroutine(fragment) }; Unit }
    // Array<*> matches only object arrays. A primitive array such as IntArray fails this cast.
    25 -> (target as Array<*>).iterator()
    // Any Iterable works here. Calling the function again returns a fresh iterator each time.
    26 -> { val iterable = target as Iterable<*>; iterable.iterator() }
    // Logs the back tap. If the fragment has a parent, it sends an empty Bundle under
    // LEARNING_NAVIGATION_KEY through the parent's parentFragmentManager, where a result listener
    // for that key receives it. With no parent, only the event is logged.
    27 -> { val fragment = target as ListCourseFragment; trackEvent(null, "learning_scr_back_click"); val parent = fragment.getParentFragment(); if (parent != null) { val parentManager = parent.parentFragmentManager; parentManager.setFragmentResult("LEARNING_NAVIGATION_KEY", Bundle()) }; Unit }
    // Returns a new list holding only the courses that are enrolled and not marked coming soon, in
    // their original order. For example, [enrolled, enrolled and coming soon, not enrolled] gives
    // just the first course. An empty input gives an empty list, and any element that is not a
    // Course fails the cast.
    28 -> { val listOfCourse = target as List<*>; val destination = ArrayList<Any?>(); for (item in listOfCourse) { val course = item as Course; val matches: Boolean = course.hasEnrolled && !course.comingSoon; if (matches) { destination.add(item) } }; destination }
    else -> { val fragment = target as CompassDesignFragment; DbUtil.navigateBack(fragment); Unit }
}
}
