/*
 * Bundles many unrelated adapters behind one class whose single untyped value slot means something
 * different for each kind or constructor. Each interface method casts value to the type it needs.
 * Constructors fill value with JSON player parameters, six TimeOfDay entries, spring specs, a
 * converter map, shared preferences or an install referrer client. Methods such as get, convert,
 * createOutline and onQueryPurchasesResponse then read it back. Among the methods only toString
 * reads kind, so everywhere else the caller must pair the right constructor with the right method
 * or a cast fails.
 */
package app.util4

import B.AnimationStates
import B.DecaySpec
import B.FloatSpec
import B.FloatSpecs
import B.FloatVector
import B.SpringSpec
import Ba.ContextInstance
import Ba.ContextModule
import Be.SuspendMarker
import Ca.InstanceFactory
import Da.Component
import Da.ComponentHandle
import E.ScrollScope
import E2.EffectsFactory
import E2.ListenerExecutor
import Ea.Provider
import Ea.SourceProvider
import F.AnimationResult
import F.FlingAnimator
import F.FlingSupport
import F.ResumeHandle
import F.StepCallback
import F2.Capabilities
import F3.DefaultSettings
import F3.DefaultVideoGraph
import F3.GraphListener
import F3.VideoGraph
import F3.VideoGraphFactory
import G2.SizedBuffer
import J2.ImageDecoderFactory
import K6.TimeOfDay
import Pa.EntityOptions
import Pa.MapEntity
import Pa.ValueStore
import Rf.BodyConverter
import Rf.CallFuture
import Rf.RemoteCall
import Rf.ResponseAdapter
import U6.Loader
import U6.LoaderFactory
import U6.LoaderRegistry
import U6.UriDataLoader
import U6.UriFetcherFactory
import Ue.DeferredResult
import W5.ModuleHolder
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import androidx.work.impl.WorkDatabase
import b6.BillingResult
import b6.InstallCallback
import b6.PurchasesQueryListener
import b6.PurchasesResult
import b6.TokenCacheFactory
import ce.ClassHandler
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.TaskCompletionSource
import f0.SnapshotStates
import i4.CallbackBridge
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.Optional
import kotlin.text.StringsKt
import nf.ResponsePayload
import o1.DensityScale
import o1.Direction
import o1.TextSize
import o1.TextSizeType
import org.json.JSONException
import org.json.JSONObject
import r4.PreferenceEntry
import v2.ColorSpec
import v2.DebugViewer
import v2.MediaItem
import v2.MimeChecks
import y2.Platform
import z0.OutlineShape
import z0.PathOutline
import z0.ShapeOutline
import z0.ShapePath
import z9.CrashLogger

public class TypedHolder : FloatSpecs, InstanceFactory, Provider, FlingAnimator, VideoGraphFactory,
    ImageDecoderFactory, OutlineShape, ResponseAdapter, BodyConverter,
    LoaderFactory, UriFetcherFactory, PurchasesQueryListener, InstallReferrerStateListener {

    /**
     * Set by every constructor; the spring constructor fixes it at 1 and the referrer constructor
     * at 28.
     */
    @JvmField val kind: Int
    @JvmField var value: Any? = null

    /**
     * Leaves value null; flag is not stored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Stores only the client, which onInstallReferrerSetupFinished later reads back from value.
     */
    constructor(client: InstallReferrerClient, callback: InstallCallback) {
        this.kind = 28
        this.value = client
    }

    /**
     * Picks the initial value from kind: 8 gives a SizedBuffer of 7, 9 six TimeOfDay entries, 16 a
     * JSON object of player parameters, 24 a snapshot state holding false, 26 a map of capacity 3,
     * 27 the token shared preferences, and any other kind DefaultSettings.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> value = SizedBuffer(7)
            9 -> value = arrayOf(TimeOfDay(), TimeOfDay(), TimeOfDay(), TimeOfDay(), TimeOfDay(), TimeOfDay())
            16 -> {
                // player parameters for the embedded YouTube player
                val jsonObject = JSONObject()
                // Assigned before the puts below, since putJsonValue writes into value.
                value = jsonObject
                putJsonValue(0, "autoplay")
                putJsonValue(0, "mute")
                putJsonValue(0, "controls")
                putJsonValue(1, "enablejsapi")
                putJsonValue(0, "fs")
                try {
                    jsonObject.put("origin", "https://www.youtube.com")
                } catch (e: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com")
                }
                putJsonValue(0, "rel")
                putJsonValue(0, "showinfo")
                putJsonValue(3, "iv_load_policy")
                putJsonValue(1, "modestbranding")
                putJsonValue(0, "cc_load_policy")
            }
            24 -> value = SnapshotStates.create(false)
            26 -> value = HashMap<Any, Any>(3)
            27 -> {
                val sharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                TokenCacheFactory()
                value = sharedPreferences
            }
            else -> value = DefaultSettings()
        }
    }

    /**
     * Builds one SpringSpec per vector component, all sharing dampingRatio and stiffness, so
     * get(i) returns the spec for component i.
     */
    constructor(dampingRatio: Float, stiffness: Float, vector: FloatVector) {
        this.kind = 1
        val size = vector.size()
        val specs = arrayOfNulls<SpringSpec>(size)
        for (i in 0 until size) {
            specs[i] = SpringSpec(dampingRatio, stiffness, vector.get(i))
        }
        this.value = specs
    }

    /**
     * Stores i under key s in the JSON object held in value, turning a JSONException into a
     * RuntimeException that names both.
     */
    fun putJsonValue(i: Int, s: String) {
        try {
            (value as JSONObject).put(s, i)
        } catch (e: JSONException) {
            throw RuntimeException("Illegal JSON value $s: $i")
        }
    }

    fun clearDescriptors() {
        // only touches each entry, failing on a missing one
        for (i in 0 until 6) {
            (value as Array<TimeOfDay>)[i].javaClass
        }
    }

    /**
     * Maps the class to its handler in the kind 26 map; a second call with the same class replaces
     * the handler.
     */
    fun putConverter(c: Class<*>, h: ClassHandler) {
        (value as MutableMap<Any, Any>)!![c] = h
    }

    /**
     * A missing or non-image MIME type gives 0 in every field. Otherwise the first value is 4 for
     * jpeg, webp, bmp and png, for heic and heif only on SDK 26 or later, and for avif only on SDK
     * 34 or later. Any other image type, or an older SDK, gives 1. For example, image/heif on SDK
     * 25 sets i = 2, fails the 26 check and falls through to 1.
     */
    fun resolveImageFlags(p: MediaItem): Int {
        val mimeType = p.mimeType
        var i = 0
        if (mimeType != null && MimeChecks.isImage(mimeType)) {
            val type = p.mimeType
            val sdkInt = Platform.sdkInt
            var flags = 0
            when (type) {
                "image/avif" -> i = 0
                "image/heic" -> i = 1
                "image/heif" -> i = 2
                "image/jpeg" -> i = 3
                "image/webp" -> i = 4
                "image/bmp" -> i = 5
                "image/png" -> i = 6
                else -> {
                    i = -1
                    return Capabilities.create(1, flags, flags, flags)
                }
            }
            if (i != 0) { if (i != 1 && i != 2) { if (i != 3 && i != 4 && i != 5 && i != 6) {
                return Capabilities.create(1, flags, flags, flags)
            }
               return  Capabilities.create(4, flags, flags, flags)
                
            } else if (sdkInt >= 26) {
                return  Capabilities.create(4, flags, flags, flags)
                
            }
            } else if (sdkInt >= 34) {
                return  Capabilities.create(4, flags, flags, flags)
            
            }
           return  Capabilities.create(1, flags, flags, flags) 
        }
        return Capabilities.create(0, 0, 0, 0)
    }

    override fun toString(): String {
        if (kind != 9) {
            return super.toString()
        } else {
            var str: String = ""
            var i = 0
            // Joins the six kind 9 entries, each followed by a newline.
            while (i < 6) {
                str = str + (value as Array<TimeOfDay?>)!![i++] + "\n"
            }
            return str
        }
    }

    /**
     * Reads in 16 KB chunks until read returns -1, then completes the TaskCompletionSource in
     * value with all bytes. The finally closes the stream on success or failure, and an
     * IOException from read leaves the task uncompleted.
     */
    @Throws(IOException::class)
    fun readAllToResult(
        bufferedInputStream: BufferedInputStream) {
        try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val bArr = ByteArray(16384)
            var j = 0
            while (true) {
                val read = bufferedInputStream.read(bArr, 0, bArr.size)
                if (read == -1) {
                    break
                }
                j += read
                if (j > Long.MAX_VALUE) {
                    Log.e("StorageReference", "the maximum allowed buffer size was exceeded.")
                    throw IndexOutOfBoundsException("the maximum allowed buffer size was exceeded.")
                }
                byteArrayOutputStream.write(bArr, 0, read)
            }
            byteArrayOutputStream.flush()
            (value as TaskCompletionSource<ByteArray?>)!!.setResult(byteArrayOutputStream.toByteArray())
        } finally {
            bufferedInputStream.close()
        }
    }

    /**
     * Wraps the converter result in an Optional, so a null body becomes an empty Optional rather
     * than null.
     */
    override fun convert(o: Any): Any {
        return Optional.ofNullable(
            (value as BodyConverter).convert(
                o as ResponsePayload?
            )
        )
    }

    /**
     * Returns the future at once; the call completes it later through the bridge it was enqueued
     * with.
     */
    override fun adapt(call: RemoteCall): Any {
        val future = CallFuture(call)
        call.enqueue(CallbackBridge(future, 17))
        return future
    }

    /**
     * Throws if i is outside the vector size used at construction.
     */
    override fun get(i: Int): FloatSpec {
        val spec = (value as Array<SpringSpec>)[i]
        return spec
    }

    override fun getType(): Type {
        return value as Type
    }

    /**
     * Passes signum(f2) times |f| alongside f itself, so f = -300 and f2 = 5 give 300 and -300.
     * The DecaySpec comes from value, and a suspended result is returned as the marker so the
     * caller resumes through continuation.
     */
    override fun animate(
        scope: ScrollScope, f: Float,
        f2: Float,
        callback: StepCallback,
        continuation: ResumeHandle): Any? {
        val state = AnimationStates.create(
            28,
            0.0f,
            f2
        )
        val abs = Math.abs(f)
        val result = FlingSupport.animateDecay(
            scope,
            Math.signum(f2) * abs,
            f,
            state,
            value as DecaySpec?,
            callback,
            continuation
        )
        return if (result !== SuspendMarker.COROUTINE_SUSPENDED) result as AnimationResult? else result
    }

    fun writeByte2(b: Byte) {
        (value as Parcel)!!.writeByte(b)
    }

    // writes a tag for the unit type, then the value unless the type is unspecified
    fun writeSpValue(l: Long) {
        // Type 4294967296L gets tag 1 and 8589934592L gets tag 2; any other specified type gets
        // tag 0 but still writes its float.
        val type = TextSize.type(l)
        val unspecified = TextSizeType.matches(type, 0L)
        var tag = 0
        if (!unspecified) {
            if (TextSizeType.matches(type, 4294967296L)) {
                tag = 1
            } else if (TextSizeType.matches(type, 8589934592L)) {
                tag = 2
            }
        }
        writeByte2(tag.toByte())
        if (!TextSizeType.matches(TextSize.type(l), 0L)) {
            writeFloat2(TextSize.value(l))
        }
    }

    fun writeFloat2(f: Float) {
        (value as Parcel)!!.writeFloat(f)
    }

    fun takeStream(): InputStream? {
        // Hands the stream out once: value is cleared, so a second call returns null and the
        // holder keeps no reference.
        var oo: Any? = value as InputStream?
        value = null
        return oo as InputStream?
    }

    fun allocateJobId(maxId: Int): Int {
        // Locks on the class object, so allocations are serialised across all instances, not just
        // this one.
        synchronized(((TypedHolder::class.java!!) as Class<TypedHolder?>) as Any) {
            var database: WorkDatabase = value as WorkDatabase
            var current = 0
            database.c()
            try {
                val longOrNull = database.q().a("next_job_scheduler_id")
                if (longOrNull != null) {
                    current = longOrNull.toInt()
                }
                // Stored 5 with maxId 10 returns 5 and stores 6; a missing key reads as 0, and
                // Int.MAX_VALUE wraps to 0.
                val next = if (current == Int.MAX_VALUE) 0 else current + 1
                database.q().d(PreferenceEntry("next_job_scheduler_id", next))
                database.n()
            } finally {
                database.j()
            }
            // An out-of-range id, e.g. stored 11 with maxId 10, resets the stored counter to 1 and
            // returns 0, so the next call hands out 1.
            if (current in 0..maxId) {
                return current
            } else {
                (value as WorkDatabase).q().d(PreferenceEntry("next_job_scheduler_id", 1))
                return 0
            }
        }
    }

    /**
     * Copies the ValueStore into a map and attaches fresh default EntityOptions.
     */
    fun createEntity(): MapEntity {
        val map = (value as ValueStore).toMap()
        val options = EntityOptions()
        val entity = MapEntity(map)
        entity.options = options
        return entity
    }

    /**
     * Returns a loader that holds this factory.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return UriDataLoader(this)
    }

    override fun provide(): Any {
        val provided = (value as SourceProvider).provide()
        return ComponentHandle(provided as Component?)
    }

    override fun createOutline(size: Long, direction: Direction, density: DensityScale): ShapeOutline {
        return PathOutline(value as ShapePath?)
    }

    /**
     * The fetcher uses the ContentResolver held in value.
     */
    override fun fetcherFor(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.m(1, uri, value as ContentResolver?)
    }

    override fun newInstance(): Any {
        val context = ((value as ModuleHolder).module as ContextModule).context
        return ContextInstance(context)
    }

    override fun create(
        context: Context,
        colorSpec: ColorSpec,
        debugViewer: DebugViewer,
        listener: GraphListener,
        executor: ListenerExecutor,
        list: List<*>,
        timestamp: Long,
        flag: Boolean
    ): VideoGraph {
        return DefaultVideoGraph(timestamp, value as EffectsFactory?, executor, listener, context, list, colorSpec, debugViewer, flag)
    }

    /**
     * Returns early when CrashLogger flags this object. On OK it reads the referrer, stores it as
     * install_referrer when StringsKt.x matches "fb" or "facebook", and then sets
     * is_referrer_updated. FEATURE_NOT_SUPPORTED also sets the flag, while other codes leave it
     * unset. Any other throwable goes to CrashLogger.handleThrowable.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (CrashLogger.isObjectCrashing(this)) {
            return
        }
        val b = value as InstallReferrerClient
        try {
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                    val context = FacebookSdk.getApplicationContext()
                    val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("is_referrer_updated", true).apply()
                }
            } else {
                val installReferrer: String?
                try {
                    installReferrer = b.installReferrer.installReferrer
                    if (installReferrer != null && (StringsKt.x(
                            installReferrer,
                            "fb",
                            false
                        ) || StringsKt.x(
                            installReferrer,
                            "facebook",
                            false
                        ))
                    ) {
                        com.facebook.appevents.j_2.c
                        val context = FacebookSdk.getApplicationContext()
                        val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        val editor = sharedPreferences.edit()
                        editor.putString("install_referrer", installReferrer).apply()
                    }
                    val context = FacebookSdk.getApplicationContext()
                    val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("is_referrer_updated", true).apply()
                } catch (e: RemoteException) {
                    // Returns here without reaching endConnection below.
                    return
                }
            }
            try {
                // Errors from closing the connection are ignored.
                b.endConnection()
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            CrashLogger.handleThrowable(this, e)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult, list: List<*>
    ) {
        // Completes the deferred with the billing result and list; value must be a DeferredResult
        // set through the value constructor.
        val deferred = value as DeferredResult?
        val b = PurchasesResult(
            billingResult,
            list
        )
        deferred!!.complete(b)
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): TypedHolder {
            // Wraps a non-hierarchical CollectionInfo in a kind 20 holder.
            return TypedHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 20)
        }
    }
}
