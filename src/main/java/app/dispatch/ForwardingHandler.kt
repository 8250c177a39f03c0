/*
 * Routes calls from many unrelated callback, factory and builder interfaces to one stored
 * delegate. Each constructor pairs an integer kind with a target object, and each interface method
 * casts target to the type it needs, then forwards or adapts the call. Only provide and toString
 * look at kind. Every other method relies on the instance having been built with a matching
 * target, and a wrong pairing fails at the cast. Some roles keep mutable state inside target, such
 * as the depth-ordered node set used by addNode and removeNode, or the sorted change map merged by
 * applyChange, while convertValue and convertMap turn protocol values into plain objects by
 * recursing through arrays and maps.
 */
package app.dispatch

import adapters.Adapter
import adcache.AdRepository
import adload.AdLoadListener
import adload.AdRequest
import admodel.LoadedAd
import ads.AdClient
import ads.AdLoadTask
import ads.AdsModule
import android.content.ClipData
import android.content.res.AssetManager
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallReceiver
import animation.FloatSpec
import animation.FloatSpecSource
import animation.SpringFloatSpec
import billing.BillingOutcome
import billing.ProductDetailsListener
import billing.ProductDetailsOutcome
import boundary.BoundaryCasts
import changes.ChangeType
import changes.ViewChange
import checks.Preconditions
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.j_2
import com.example.compass.activities.AyatActivity
import com.example.compass.data.database.FastingDatabase_Impl
import com.example.compass.models.AyatModel
import com.google.android.gms.internal.play_billing.zze
import com.google.firebase.firestore.FirebaseFirestore
import content.ContentBuilder
import content.ContentPayload
import contentcompat.ContentInfoApi
import contentwrap.PlatformContentInfo
import coroutines.DeferredResult
import coroutines.JobState
import enums.EnumSupport
import fields.Blob
import fields.DocumentReference
import fields.GeoPoint
import fields.VectorValue
import http.Call
import http.Callback
import http.Response
import http.ResponseFuture
import inject.DelegateSource
import inject.ValueProvider
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import layout.DepthComparator
import layout.LayoutNode
import layout.NodeSet
import listeners.AyatListener
import loader.AssetUriLoader
import loader.FetcherFactory
import loader.LoaderFactory
import loader.LoaderRegistry
import app.events.cache.ModelLoader
import media.Format
import media.Metadata
import menu.MenuCallback
import menu.MenuModel
import model.DatabaseId
import model.DocumentKey
import model.ResourcePaths
import model.ServerTimestamps
import model.Values
import motion.DecelerationRate
import motion.FlingCalculator
import motion.ScrollFriction
import muxing.Muxer
import muxing.MuxerException
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import panels.PanelHost
import panels.PanelState
import paths.PathUtils
import proto.Value
import result.ActivityResultData
import result.ResultCallback
import rpc.Status
import snapshot.ServerTimestampSetting
import storage.StorageEndpoints
import support.DiagnosticsCallback
import support.ModuleHolder
import supply.Supplier
import text.ValueTypeNames
import textwidget.TextViewHelper
import time.SnapshotTimestamp
import transform.MuxerWrapper
import units.Density
import webfactory.WebViewFactory

/**
 * Shared adapter for many callback and factory roles; [kind] selects the role and
 * [target] holds the object the calls are forwarded to.
 */
class ForwardingHandler private constructor(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) : FloatSpecSource, ValueProvider, Muxer, AyatListener, Supplier, Callback, ContentBuilder, LoaderFactory, FetcherFactory, ProductDetailsListener, ResultCallback, DiagnosticsCallback, WebViewFactory, MenuCallback, AdLoadListener {

    /**
     * Leaves target null and never reads the Boolean. On such an instance provide throws
     * IllegalStateException, and the casting methods fail unless target is assigned later through
     * the var.
     */
    constructor(kind: Int, unused: Boolean) : this(kind, null)

    /**
     * Takes the delegate first and the kind second. ofCollectionItem uses this form with kind 17,
     * and the FastingDatabase_Impl constructor uses it with kind 0.
     */
    constructor(arg: Any?, kind: Int) : this(kind, arg)

    /**
     * Kind 12 gets a NodeSet ordered by DepthComparator, which addNode, removeNode and toString
     * expect. Any other value gets an empty TreeMap, the shape applyChange casts target to.
     */
    constructor(value: Int) : this(value, if (value == 12) NodeSet(DepthComparator.INSTANCE) else java.util.TreeMap<Any, Any>())

    /**
     * Kind 15 holds a platform ContentInfo builder made from the clip and apiVersion. build,
     * setFlags, setExtras and setUri all cast target back to ContentInfo.Builder.
     */
    constructor(arg: ClipData, apiVersion: Int) : this(15, ContentInfoApi.newBuilder(arg, apiVersion))

    /**
     * Kind 26 holds a TextViewHelper built around the given TextView.
     */
    constructor(arg: TextView) : this(26, TextViewHelper(arg))

    /**
     * Kind 2 stores a spring spec with 0.01f as its third argument, and get hands back this same
     * instance on every call.
     */
    constructor(arg1: Float, arg2: Float) : this(2, SpringFloatSpec(arg1, arg2, 0.01f))

    /**
     * Kind 29 stores the Uri produced by buildUri, not the Uri passed in.
     */
    constructor(arg: Uri) : this(29, buildUri(arg))

    constructor(arg: FastingDatabase_Impl) : this(arg, 0) {
        FastingSessionDao(arg, 0)
        FastingLogDao(arg, 0)
        FastingLogDao(arg, 1)
        QueryDao(arg, 0)
    }

    constructor(arg: Any?) : this(14, arg) {
        com.facebook.appevents.g_2.t(Status.DEFAULT, "status")
    }

    /**
     * Kind 1 stores a FlingCalculator whose coefficient is scaled by the display density.
     */
    constructor(density: Density) : this(1, createFlingCalculator(density))

    /**
     * Fails the pending ResponseFuture with the exception; the Call argument is not read.
     * complete2 is the success path for the same future.
     */
    override fun completeExceptionally(call: Call, exception: Throwable) {
        (target as ResponseFuture).completeExceptionally(exception)
    }

    /**
     * Builds an asset Uri loader over the stored AssetManager and passes this instance as its
     * third argument. The modifiers registry is not consulted.
     */
    override fun build2(modifiers: LoaderRegistry): ModelLoader {
        return AssetUriLoader(0, target as AssetManager, this)
    }

    /**
     * Kind 3 builds a new AdClient on each call from the context of the AdsModule inside the held
     * ModuleHolder. Every other kind delegates to a DelegateSource.
     */
    override fun provide(): Any? {
        when (kind) {
            3 -> {
                val context = ((target as ModuleHolder).module as AdsModule).context
                return AdClient(context)
            }
            else -> {
                // A null target throws IllegalStateException here instead of failing at the cast.
                return (target as DelegateSource? ?: throw IllegalStateException()).get()
            }
        }
    }

    /**
     * Closes the panel that owns the given menu. For a submenu, the search uses its root menu, the
     * close is first reported through dispatchPanelClosed, and the panel closes with true. For a
     * root menu, the panel closes with the caller's isVisible flag.
     */
    override fun updateMenuSelection(menuItem: MenuModel, isVisible: Boolean) {
        var item = menuItem
        val expandedItem = item.rootMenu
        var isExpanding = false
        if (expandedItem !== item) {
            isExpanding = true
            item = expandedItem
        }
        val menu = target as PanelHost
        val items = menu.panels
        // A null panels list counts as empty, so no panel is found and nothing is closed.
        val size = items?.size ?: 0
        var targetItem: PanelState? = null
        for (index in 0 until size) {
            val candidate = items!![index]
            // Matching is by identity, so a panel matches only if it holds this exact menu object,
            // and the first match ends the search.
            val isTarget = candidate?.menu === item
            if (isTarget) {
                targetItem = candidate
                break
            }
        }
        if (targetItem != null) {
            if (isExpanding) {
                menu.dispatchPanelClosed(targetItem.featureId, targetItem, expandedItem)
                menu.closePanel(targetItem, true)
            } else {
                menu.closePanel(targetItem, isVisible)
            }
        }
    }

    override fun build(): ContentPayload {
        // Finishes the shared builder and wraps the platform ContentInfo twice for the caller. The
        // flags, extras and link Uri must be set before this call.
        return ContentPayload(PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    /**
     * Delivers the billing dialog outcome. The response code parsed from the returned intent is
     * sent, with the intent's extras, to the receiver held by the proxy activity when one is
     * present, and the activity is finished on every path.
     */
    override fun onDialogResult(res: Any?) {
        val result = res as ActivityResultData
        val proxyActivity = target as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode
        val resultReceiver = proxyActivity.d
        if (resultReceiver != null) {
            // A null data intent sends null extras while still passing the parsed response code.
            var extras: Bundle? = null
            if (data != null) {
                extras = data.getExtras()
            }
            resultReceiver.send(responseCode, extras)
        }
        val resultCode = result.resultCode
        // Either condition alone logs: a result code other than RESULT_OK (-1), or a billing
        // response code other than 0. For example, resultCode -1 with responseCode 1 still logs.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode)
        }
        // Runs after the receiver has been sent the result, so delivery comes before the activity
        // is torn down.
        proxyActivity.finish()
    }

    /**
     * close, writeFrame, applyConfig and resolve all forward to the same MuxerWrapper, and
     * MuxerException passes through unchanged.
     */
    @Throws(MuxerException::class)
    override fun close() {
        (target as MuxerWrapper).close()
    }

    /**
     * createWebView, getStatics and getWebkitToCompatConverter share one pattern. Each calls the
     * stored factory, then converts the result with BoundaryCasts.castTo to the named boundary
     * interface before the Kotlin cast.
     */
    override fun createWebView(interfaceToBestow: WebView): WebViewProviderBoundaryInterface {
        val cls = WebViewProviderBoundaryInterface::class.java
        val factory = target as WebViewProviderFactoryBoundaryInterface
        return BoundaryCasts.castTo(cls, factory.createWebView(interfaceToBestow)) as WebViewProviderBoundaryInterface
    }

    @Throws(MuxerException::class)
    override fun writeFrame(bitmap: androidx.work.r_2, data: ByteBuffer, info: MediaCodec.BufferInfo) {
        (target as MuxerWrapper).writeFrame(bitmap, data, info)
    }

    /**
     * Logs a name for the profile installer result code, then passes the code to the receiver. For
     * example, code 7 logs "RESULT_IO_EXCEPTION" at error level with the throwable. Code 9 and
     * unknown codes log an empty message at debug level.
     */
    override fun reportInstallResult(resultCode: Int, error: Serializable?) {
        val tag = "ProfileInstaller"
        val codeName = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log at error level. For these codes, error must be a Throwable or
        // null, or the cast throws before anything is logged.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e(tag, codeName, error as Throwable?)
        } else {
            Log.d(tag, codeName)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun applyConfig(config: Metadata) {
        (target as MuxerWrapper).applyConfig(config)
    }

    /**
     * setFlags, setExtras and setUri change the shared ContentInfo builder in place, so a later
     * build sees every value set so far.
     */
    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * configVersion is not read. Every call returns the spring spec stored by the two-float
     * constructor.
     */
    override fun get(configVersion: Int): FloatSpec {
        return target as SpringFloatSpec
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val cls = StaticsBoundaryInterface::class.java
        val factory = target as WebViewProviderFactoryBoundaryInterface
        return BoundaryCasts.castTo(cls, factory.getStatics()) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val cls = WebkitToCompatConverterBoundaryInterface::class.java
        val factory = target as WebViewProviderFactoryBoundaryInterface
        return BoundaryCasts.castTo(cls, factory.getWebkitToCompatConverter()) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Returns the feature names exactly as the stored factory reports them, with no cast helper
     * involved.
     */
    override fun supportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Fills the activity binding for one verse. The status text is the reference up to its first
     * comma, or the whole reference if it has no comma. The detail text is the 1-based position,
     * so index 0 shows "1". Title and subtitle get the verse and its English translation.
     */
    override fun bindAyat(index: Int, ayat: AyatModel) {
        val activity = target as AyatActivity
        activity.binding.statusText.text = ayat.reference.split(",")[0]
        activity.binding.detailText.setText((index + 1).toString())
        activity.binding.titleText.text = ayat.ayat
        activity.binding.subtitleText.text = ayat.engTranslation
    }

    /**
     * Only logs; target and kind are not used.
     */
    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    @Throws(MuxerException::class)
    override fun resolve(reply: Format): androidx.work.r_2 {
        return (target as MuxerWrapper).resolve(reply)
    }

    /**
     * Creates a fetcher for the given asset path with a fixed third argument of 0; neither target
     * nor kind is consulted.
     */
    override fun newStream(arg1: AssetManager, arg2: String): DataFetcher<*> {
        return j_2(arg1, arg2, 0)
    }

    /**
     * Always returns true. Only a root menu, on a host that has an action bar, a non-null window
     * callback and is not destroyed, reaches onMenuOpened with feature id 108; submenus return at
     * once.
     */
    override fun onSubMenuOpened(subMenu: MenuModel): Boolean {
        if (subMenu !== subMenu.rootMenu) {
            return true
        }
        val menu = target as PanelHost
        if (!menu.hasActionBar) {
            return true
        }
        val callback = menu.window.callback
        if (callback != null && !menu.isDestroyed) {
            callback.onMenuOpened(108, subMenu)
        }
        return true
    }

    /**
     * Checks that the node is attached before inserting it. An unattached node is reported through
     * Preconditions.fail, and the set keeps nodes ordered by DepthComparator.
     */
    fun addNode(node: LayoutNode) {
        if (!node.isAttached()) {
            Preconditions.fail("DepthSortedSet.add called on an unattached node")
        }
        (target as NodeSet).add(node)
    }

    /** Merges an incoming document change with the change already recorded for the same key. */
    fun applyChange(change: ViewChange) {
        val key = change.track.key
        val map = target as TreeMap<DocumentKey, ViewChange>
        val existing = map[key]
        // The first change seen for a key is stored as is.
        if (existing == null) {
            map[key] = change
            return
        }
        val addedChange = ChangeType.ADDED
        val metadataChange = ChangeType.METADATA
        val removedChange = ChangeType.REMOVED
        val modifiedChange = ChangeType.MODIFIED
        val existingType = existing.type
        val incomingType = change.type
        // The branches are tried in order, so this one wins whenever the existing entry is
        // METADATA. For example, METADATA after METADATA, or MODIFIED after METADATA, simply
        // replaces the entry.
        if (incomingType != addedChange && existingType == metadataChange) {
            map[key] = change
        } else if (incomingType == metadataChange && existingType != removedChange) {
            map[key] = ViewChange(existingType, change.track)
        } else if (incomingType == modifiedChange && existingType == modifiedChange) {
            map[key] = ViewChange(modifiedChange, change.track)
        } else if (incomingType == modifiedChange && existingType == addedChange) {
            map[key] = ViewChange(addedChange, change.track)
        } else if (incomingType == removedChange && existingType == addedChange) {
            map.remove(key)
        } else if (incomingType == removedChange && existingType == modifiedChange) {
            // A removal after a modification keeps the existing entry's document rather than the
            // incoming one.
            map[key] = ViewChange(removedChange, existing.track)
        } else if (incomingType == addedChange && existingType == removedChange) {
            // Re-adding a removed document becomes a single MODIFIED carrying the new document.
            map[key] = ViewChange(modifiedChange, change.track)
        } else {
            com.facebook.appevents.g_2.C("Unsupported combination of changes %s after %s", incomingType, existingType)
            throw NullPointerException()
        }
    }

    override fun onAdLoaded() {
        val task = target as AdLoadTask
        // Stores the loaded ad under the request key, replacing any earlier ad for that key.
        // ConcurrentHashMap accepts no nulls, so a null key or ad makes put throw
        // NullPointerException.
        val loadCallback = task.repository as AdRepository
        (loadCallback.ads as ConcurrentHashMap<Any?, Any?>).put((task.request as AdRequest).key, task.ad as LoadedAd)
    }

    /**
     * Completes the deferred with an outcome pairing the billing result and the product list. The
     * list must be an ArrayList, or the cast throws before completion.
     */
    override fun onProductDetailsResponse(billingResult: BillingOutcome, productList: List<*>) {
        val signal: JobState = target as DeferredResult
        val list = productList as ArrayList<*>
        signal.makeCompleting(ProductDetailsOutcome(billingResult, list))
    }

    /**
     * Every key must be a String and every value a proto Value. Values go through convertValue, so
     * nested maps become nested HashMaps.
     */
    fun convertMap(map: Map<*, *>): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        val entries = map.entries.iterator()
        while (entries.hasNext()) {
            val entry = entries.next()
            val next = entry.key as String
            result[next] = convertValue(entry.value as Value)
        }
        return result
    }

    fun convertValue(value: Value): Any? {
        // Dispatches on the type order, not the raw type case, so integers and doubles share order
        // 2 and are told apart inside that branch.
        val valueTypeCase = Values.typeOrder(value)

        return when (valueTypeCase) {
            0 -> null
            1 -> value.booleanValue
            5 -> value.stringValue
            2 -> {
                if (EnumSupport.matches(value.valueTypeCase, 3)) {
                    return value.integerValue
                } else {
                    return value.getDoubleValue()
                }
            }
            3 -> {
                // The seconds and nanos are copied into a SnapshotTimestamp.
                val timestamp = value.timestampValue
                SnapshotTimestamp(timestamp.seconds, timestamp.nanos)
            }
            4 -> {
                // How server timestamps that are still pending are reported
                val typeCase = EnumSupport.ordinal(ServerTimestampSetting.behavior)
                // Ordinal 1 reports the local write time. Ordinal 2 reports the previous value,
                // converted recursively, or null when there is none. Any other ordinal reports
                // null.
                when (typeCase) {
                    1 -> {
                        val timestamp = ServerTimestamps.getLocalWriteTime(value)
                        SnapshotTimestamp(timestamp.seconds, timestamp.nanos)
                    }
                    2 -> {
                        val serverTimestampValue = ServerTimestamps.getPreviousValue(value)
                        if (serverTimestampValue != null) {
                            convertValue(serverTimestampValue)
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            6 -> {
                val blob = value.bytesValue
                com.facebook.applinks.b_2.h(blob, "Provided ByteString must not be null.")
                Blob(blob)
            }
            7 -> {
                val reference = ResourcePaths.fromString(value.referenceValue)
                // A valid name has more than 3 segments, with "projects" at 0 and "databases" at
                // 2. For example, projects/p1/databases/db1/documents/c/d yields project p1 and
                // database db1.
                val valid = reference.segments.size > 3 && reference.getSegment(0) == "projects" && reference.getSegment(2) == "databases"
                com.facebook.appevents.g_2.O(
                    valid,
                    "Tried to parse an invalid resource name: %s",
                    reference,
                )
                val projectId = reference.getSegment(1)
                val databaseId = reference.getSegment(3)
                val userDatabaseId = DatabaseId(projectId, databaseId)
                val key = DocumentKey.fromName(value.referenceValue)
                val firestore = target as FirebaseFirestore
                val actualDatabaseId = firestore.c
                // A reference into another database only logs a warning. The returned
                // DocumentReference is still bound to the instance held in target.
                if (userDatabaseId != actualDatabaseId) {
                    com.facebook.appevents.i_2.Z(
                        "DocumentSnapshot",
                        "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                        2,
                        key.path,
                        projectId,
                        databaseId,
                        actualDatabaseId.projectId,
                        actualDatabaseId.databaseId,
                    )
                }
                DocumentReference(key, firestore)
            }
            // Latitude and longitude are copied unchanged.
            8 -> GeoPoint(value.geoPointValue.latitude, value.geoPointValue.longitude)
            // A vector is a map whose "value" field is an array. Each element's double value fills
            // a DoubleArray of the same length, so two elements 0.5 and 2.5 give a 2-element array
            // in that order.
            10 -> {
                val fieldsMap = value.mapValue.fieldsMap
                val obj = fieldsMap["value"] as Value
                val utf = obj.arrayValue.valuesList
                val array = DoubleArray(utf.size)
                var i = 0
                while (i < utf.size) {
                    array[i] = (utf[i] as Value).doubleValue
                    i++
                }
                VectorValue(array)
            }
            9 -> {
                // Elements convert recursively in order, and an element that converts to null
                // stays as a null entry.
                val list = value.arrayValue.valuesList
                val result = java.util.ArrayList<Any?>(list.size)
                for (i in list.indices) {
                    result.add(convertValue(list[i]))
                }
                result
            }
            // Nested maps recurse through convertMap, which needs String keys.
            11 -> convertMap(value.mapValue.fieldsMap)
            else -> {
                com.facebook.appevents.g_2.C("Unknown value type: ".plus(ValueTypeNames.nameOf(value.valueTypeCase)))
                throw NullPointerException()
            }
        }
    }

    fun getAdapter(address: Class<*>): Adapter? {
        // target must be a Map keyed by class. Returns null when no adapter is registered for that
        // class.
        return (target as Map<*, *>)[address] as Adapter?
    }

    override fun setExtras(additionalExtras: Bundle?) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, additionalExtras)
    }

    /**
     * Applies the same attachment check as addNode, then reports whether the set actually held the
     * node.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached()) {
            Preconditions.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (target as NodeSet).remove(node)
    }

    override fun toString(): String {
        // Only kind 12 prints its node set; every other kind uses the default object string.
        return when (kind) {
            12 -> (target as NodeSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Resolves the pending future with the response; the Call argument is not read.
     */
    override fun complete2(call: Call, response: Response) {
        (target as ResponseFuture).complete(response)
    }

    override fun setUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    companion object {
        @JvmStatic
        fun ofCollectionItem(rowIndex: Int, rowSpan: Int, colIndex: Int, colSpan: Int, heading: Boolean): ForwardingHandler {
            // Wraps a CollectionItemInfo with kind 17, and its selected flag is always false.
            return ForwardingHandler(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, colIndex, colSpan, heading, false),
                17,
            )
        }

        /**
         * Builds base/b/<authority>/o/<path>. The authority is appended pre-encoded, while the
         * path goes through appendPath as one encoded segment. For example, bucket "bkt" with a
         * normalized path of images/a.png gives base/b/bkt/o/images%2Fa.png.
         */
        private fun buildUri(uri: Uri): Uri {
            val baseUri = StorageEndpoints.baseUri
            val authority = uri.authority
            var builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(authority)
            val path = PathUtils.normalize(uri.path)
            // An empty or root path leaves a bucket-only Uri with no "o" segment.
            if (path.length > 0 && "/" != path) {
                builder = builder.appendPath("o").appendPath(path)
            }
            return builder.build()
        }

        // Deceleration coefficient from gravity in inches per second squared, 160 dpi and a tuning factor
        private fun createFlingCalculator(density: Density): FlingCalculator {
            // The calculator's friction comes from ScrollFriction.value, not from the density.
            val timeSource = ScrollFriction.value
            val sizeInMemory = FlingCalculator(0)
            sizeInMemory.friction = timeSource
            val rowsPerSecond = density.density
            val columnsPerRow = DecelerationRate.value
            // Scales linearly with density. For example, density 2.0 gives 2 × 386.0878 × 160 ×
            // 0.84 ≈ 103780.4.
            sizeInMemory.physicalCoefficient = rowsPerSecond * 386.0878f * 160.0f * 0.84f
            return sizeInMemory
        }
    }
}
