/*
 * Holds a kind tag and two untyped slots, primary and secondary, which each constructor fills with
 * a different set of objects. Each method casts those slots to the types it needs, so a method
 * only works on an instance built by the constructor that sets up that layout. The layouts include
 * compass degree bounds with page labels, a pair of node sets, a lock map with a reuse pool, a
 * growable int array with a list of spans, a list of created EGL contexts, a pair of codec
 * threads, an attribute builder, and a buffer that searches for timestamps. a() and toString()
 * branch on kind, while most other methods assume their layout without checking it. The companion
 * object converts alarm sounds to and from strings and walks a node tree recursively.
 */
package app.core2

import B.Q_2
import B3.z_2
import C.w0_2
import Da.B0_2
import Da.D0_2
import Da.S_2
import Da.V_2
import Da.W_2
import Da.X
import Da.n0_2
import Da.p0_2
import Da.y_2
import E.P_2
import E.Y
import Ea.g_2
import F3.c0_2
import K2.m
import R0.C0_2
import R0.E_2
import R0.I_2
import R0.p_2
import Rf.f_2
import Rf.l_2
import S0.U_2
import S0.q0_2
import V2.h_2
import V2.k_2
import W.t_2
import W.u_2
import X6.o_2
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.os.Trace
import android.view.Surface
import android.view.View
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o0
import b6.L_2
import com.example.compass.R
import com.example.compass.database.prayerTimesOfDay.PrayerTimesConfigDatabase_Impl
import com.example.compass.models.AlarmSound
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import app.ui.util.M_2
import v2.r_2
import v2.s_2
import y2.i_2
import y2.j_2
import y2.q_2
import y2.v_2
import y2.w_2
import z0.A_2

/**
 * The many interfaces share this one object, and which override gives a meaningful result depends
 * on how the instance was constructed. For example, b() needs the layout from the v_2 constructor,
 * and o() and y() need the kind-7 layout.
 */
public class TaggedHolder : h_2, Ca.c_2, Ea.h_2, X, r_2, F3.b_2, m, f_2, q0_2, Y, o_2 {
    /**
     * Every constructor except the (kind, marker) and (kind, primary, secondary) ones sets a fixed
     * value here. a() and toString() switch on it, so a kind with no case in those methods falls
     * through to their else branches.
     */
    public var kind: Int = 0
    public var primary: Any? = null
    public var secondary: Any? = null

    /**
     * Sets only the tag, so both slots stay null. ensureCapacity and putLocalValue can then create
     * their storage lazily on first use.
     */
    public constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    public constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 12 pairs nine degree bounds from 0 to 360 in steps of 45 with nine page labels, where
     * the appearance label appears at both ends. splitDegrees reads the bounds from primary.
     */
    public constructor(context: Context) {
        kind = 12
        primary = intArrayOf(0, 45, 90, 135, 180, 225, 270, 315, 360)
        if (secondary == null) {
            secondary = arrayOf(
                context.getString(R.string.compass_page_appearance),
                context.getString(R.string.compass_page_filters),
                context.getString(R.string.compass_page_sounds),
                context.getString(R.string.compass_page_qt1),
                context.getString(R.string.compass_page_qt2),
                context.getString(R.string.compass_page_qt3),
                context.getString(R.string.compass_page_qt4),
                context.getString(R.string.compass_page_qt5),
                context.getString(R.string.compass_page_appearance),
            )
        }
    }

    /**
     * Kind 26 stores the builder's b value in primary, and toString prints that value as the
     * request url. The headers are wrapped in an i4.p_2.
     */
    public constructor(builder: T.p_2) {
        kind = 26
        primary = builder.b as Yd.a_2?
        val headers = builder.c as Wd.e_2
        secondary = i4.p_2(headers)
    }

    /**
     * The set in secondary is backed by an IdentityHashMap, so its members are compared by
     * reference and not with equals().
     */
    public constructor(database: R3.v_2) {
        kind = 17
        primary = database
        secondary = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    /**
     * EntityInsertAdapter receives this holder and the database before the constructor returns.
     */
    public constructor(database: PrayerTimesConfigDatabase_Impl) {
        kind = 0
        primary = database
        secondary = EntityInsertAdapter(this, database)
    }

    /**
     * Kind 2 is the layout b() and e() rely on: the adjuster converts timestamps found by b(), and
     * the q_2 in secondary is the buffer b() scans.
     */
    public constructor(adjuster: v_2) {
        kind = 2
        primary = adjuster
        secondary = q_2()
    }

    /**
     * Kind 9 is the layout h() relies on. Both K2.c_2 values come from the same trackType and
     * differ only in their second argument, 0 or 1. h() later hands secondary's thread to K2.g_2
     * and primary's thread to K2.d_2.
     */
    public constructor(trackType: Int) {
        kind = 9
        val callbackThread = K2.c_2(trackType, 0)
        val queueingThread = K2.c_2(trackType, 1)
        primary = callbackThread
        secondary = queueingThread
    }

    /**
     * The kind argument picks the layout. Kind 7 sets up the context list used by o() and y(),
     * kind 15 the two sets used by hasPendingWork and add, and kind 20 the lock map and pool used
     * by releaseLock. Kinds 25 and 29 hold two Rects or two LinkedHashMaps, and kind 16 fills only
     * primary. Any other kind puts f0.b_2.t(false) in primary.
     */
    public constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                primary = EGL14.EGL_NO_CONTEXT
                secondary = ArrayList<Any?>()
            }
            15 -> {
                primary = Q7.d_2(12)
                secondary = Q7.d_2(12)
            }
            16 -> primary = h0.e_2(arrayOfNulls<I_2>(16))
            20 -> {
                primary = HashMap<Any?, Any?>()
                secondary = W5.b_2(19)
            }
            25 -> {
                primary = Rect()
                secondary = Rect()
            }
            29 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            else -> primary = f0.b_2.t(false)
        }
    }

    /**
     * Delegates with kind 1, which takes the else branch above, so primary holds f0.b_2.t(false)
     * and secondary holds f0.b_2.t(initial).
     */
    public constructor(initial: Any?) : this(0.toByte(), 1) {
        secondary = f0.b_2.t(initial)
        f0.b_2.t(initial)
    }

    /**
     * Kind 21 starts with no local overrides. secondary stays null until putLocalValue, and
     * build() merges the two.
     */
    public constructor(attributes: Sd.b_2) {
        kind = 21
        primary = attributes
    }

    /**
     * secondary must be assigned first because t_2 is built from the same state. The suspending
     * a(scope, continuation) later runs its work through secondary.
     */
    public constructor(state: u_2) {
        kind = 23
        secondary = state
        primary = t_2(state, 0)
    }

    /**
     * The flag starts false, so the first createExtractor call tries loader.f(). The flag is set
     * only when that call throws ClassNotFoundException.
     */
    public constructor(loader: G2.e_2) {
        kind = 22
        primary = loader
        secondary = AtomicBoolean(false)
    }

    public constructor(callbacks: Q6.h_2, pool: O6.a_2) {
        kind = 14
        secondary = callbacks
        primary = pool
    }

    /**
     * Kind 19 is the layout for d() and accumulateViewTransform: primary is a scratch matrix that
     * is overwritten at every step, and secondary receives the window location of the root view.
     */
    public constructor(matrix: FloatArray) {
        kind = 19
        primary = matrix
        secondary = IntArray(2)
    }

    /**
     * Returns true when either Q7.d_2 set has an entry and false only when both are empty. It
     * requires the kind-15 layout.
     */
    public fun hasPendingWork(): Boolean {
        return !(((secondary as Q7.d_2).b as C0_2).isEmpty() && ((primary as Q7.d_2).b as C0_2).isEmpty())
    }

    /**
     * When affectsLookahead is true, the node goes into both sets. Otherwise it goes only into
     * secondary, and only if primary does not already hold it, so a node queued in primary is not
     * added again on a non-lookahead request.
     */
    public fun add(node: I_2, affectsLookahead: Boolean) {
        val set = secondary as Q7.d_2
        val lookaheadSet = primary as Q7.d_2
        if (affectsLookahead) {
            lookaheadSet.n(node)
            set.n(node)
        } else if (!(lookaheadSet.b as C0_2).contains(node)) {
            set.n(node)
        }
    }

    /**
     * Does nothing when no array exists yet or start is past its end. For an array of 10 with
     * start 2 and count 3, entries 2..6 move to 5..9, the old entries 7..9 are dropped, and slots
     * 2..4 become -1. Spans at position 2 or later then move up by 3.
     */
    public fun insertGap(start: Int, count: Int) {
        val data = primary as IntArray?
        if (data != null && start < data.size) {
            val end = start + count
            // The array may be replaced here, which is why the array is read again from primary
            // instead of using data.
            ensureCapacity(end)
            val grown = primary as IntArray
            System.arraycopy(grown, start, grown, end, grown.size - start - count)
            Arrays.fill(primary as IntArray, start, end, -1)
            val spans = secondary as ArrayList<*>?
            if (spans != null) {
                // Goes from last to first; only positions are changed here, and removeGap uses the
                // same order so that removals do not shift spans it has not visited yet.
                for (index in spans.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>)[index] as o0
                    val position = item.a
                    if (position >= start) {
                        item.a = position + count
                    }
                }
            }
        }
    }

    /**
     * Mirrors insertGap. For an array of 10 with start 2 and count 3, entries 5..9 move down to
     * 2..6 and slots 7..9 become -1.
     */
    public fun removeGap(start: Int, count: Int) {
        val data = primary as IntArray?
        if (data != null && start < data.size) {
            val end = start + count
            ensureCapacity(end)
            val grown = primary as IntArray
            System.arraycopy(grown, end, grown, start, grown.size - start - count)
            val current = primary as IntArray
            Arrays.fill(current, current.size - count, current.size, -1)
            val spans = secondary as ArrayList<*>?
            if (spans != null) {
                for (index in spans.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>)[index] as o0
                    val position = item.a
                    // A span at 3 lies inside the removed range 2..4 and is deleted, while a span
                    // at 6 moves to 3. Spans before start are left alone.
                    if (position >= start) {
                        if (position < end) {
                            (secondary as ArrayList<*>).removeAt(index)
                        } else {
                            item.a = position - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Decrements the holder count on the per-key entry under this object's monitor. When the count
     * reaches zero, the entry is removed from the map and offered to the pool. Releasing a key
     * with no entry or with a count below one ends in an exception.
     */
    public fun releaseLock(safeKey: String) {
        val lock: S6.b_2
        synchronized(this) {
            val found = (primary as HashMap<String, S6.b_2>)[safeKey]
            k7.e_2.c(found, "Argument must not be null")
            lock = found as S6.b_2
            val held = lock.b
            if (held < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + lock.b
                )
            }
            // With a count of 2 the entry stays mapped with a count of 1. With a count of 1 it
            // drops to 0 and the removal branch below runs.
            lock.b = held - 1
            if (lock.b == 0) {
                val removed = (primary as HashMap<String, S6.b_2>).remove(safeKey) as S6.b_2
                // The map must still hold this same entry object. A different entry under the key
                // means the count and the map disagree, so this throws instead of pooling.
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val pool = secondary as W5.b_2
                synchronized(pool.b as ArrayDeque<*>) {
                    // Keep at most ten released locks for reuse.
                    if ((pool.b as ArrayDeque<*>).size < 10) {
                        (pool.b as ArrayDeque<Any?>).offer(removed)
                    }
                }
            }
        }
        // The unlock call on lock.a happens after the monitor on this holder has been left, so the
        // map and pool bookkeeping are finished before it runs.
        lock.a.unlock()
    }

    /**
     * Creates an IdentityHashMap with room for one entry on first use. Keys match by reference,
     * and putting the same key again replaces the earlier value.
     */
    public fun putLocalValue(key: Sd.a_2, value: Any?) {
        if (secondary == null) {
            secondary = IdentityHashMap<Sd.a_2, Any?>(1)
        }
        (secondary as IdentityHashMap<Sd.a_2, Any?>).put(key, value)
    }

    /**
     * Copies into the override map every entry of the original attributes whose key was not
     * overridden, so values from putLocalValue win. It then wraps the result as the new primary
     * and clears secondary. A second call, or a call with no overrides, returns primary without
     * rebuilding it.
     */
    public fun build(): Sd.b_2 {
        if (secondary != null) {
            for (entry in ((primary as Sd.b_2).a as Map<*, *>).entries) {
                val key = entry.key as Sd.a_2
                if (!(secondary as IdentityHashMap<Sd.a_2, Any?>).containsKey(key)) {
                    (secondary as IdentityHashMap<Sd.a_2, Any?>).put(key, entry.value)
                }
            }
            primary = Sd.b_2(secondary as IdentityHashMap<Sd.a_2, Any?>)
            secondary = null
        }
        return primary as Sd.b_2
    }

    /**
     * Recurses up to the top view first, so the outermost offsets are combined into fs before the
     * inner ones. Each level uses its negated scroll, then its left and top. The top view instead
     * uses its location in the window.
     */
    public fun accumulateViewTransform(view: View, fs: FloatArray) {
        val parent: ViewParent? = view.parent
        val hasViewParent = parent is View
        val scratch = primary as FloatArray
        if (hasViewParent) {
            accumulateViewTransform(parent as View, fs)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            // scratch is reset with A_2.d, set from the offset with A_2.g, and then passed with fs
            // to U_2.p. The same three steps repeat for each offset below.
            A_2.d(scratch)
            A_2.g(scrollX, scrollY, 0.0f, scratch)
            U_2.p(fs, scratch)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            A_2.d(scratch)
            A_2.g(left, top, 0.0f, scratch)
            U_2.p(fs, scratch)
        } else {
            val location = secondary as IntArray
            // Writes the view's window x and y into the shared two-int array, so this branch needs
            // the kind-19 layout.
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            A_2.d(scratch)
            A_2.g(scrollX, scrollY, 0.0f, scratch)
            U_2.p(fs, scratch)
            val windowX = location[0].toFloat()
            val windowY = location[1].toFloat()
            A_2.d(scratch)
            A_2.g(windowX, windowY, 0.0f, scratch)
            U_2.p(fs, scratch)
        }
        val matrix: Matrix = view.matrix
        // An identity view matrix is skipped. Otherwise it is converted into scratch by z0.m.z and
        // passed with fs to U_2.p, after that view's offsets.
        if (!matrix.isIdentity) {
            z0.m.z(matrix, scratch)
            U_2.p(fs, scratch)
        }
    }

    /**
     * Kinds 4 and 5 are handled explicitly, and any other kind takes the else branch. That branch
     * expects a g_2 in primary and a Q7.d_2 in secondary.
     */
    override fun a(): Any? {
        when (kind) {
            4 -> {
                val context = ((primary as i4.p_2).b as B0_2).b
                val service = (secondary as g_2).a()
                return y_2(context, service as n0_2)
            }
            5 -> {
                return provideSessionState()
            }
            else -> {
                val manager = (primary as g_2).a()
                val factory = W5.b_2(secondary as Q7.d_2, 7)
                val provider = g_2(factory)
                return p0_2(manager as y_2, provider)
            }
        }
    }

    /**
     * Returns false for session id 0. Otherwise it updates a known session or records a new one
     * and returns true, unless the bundle for a new session has no pack names, in which case it
     * throws.
     */
    private fun provideSessionState(): Boolean {
        val service = primary as Da.Y
        val bundle = secondary as Bundle
        val sessionId = bundle.getInt("session_id")
        val result: Boolean
        if (sessionId == 0) {
            result = false
        } else {
            val sessions = service.c as HashMap<Int, V_2>
            val boxedId: Int = sessionId
            if (sessions.containsKey(boxedId)) {
                val state = service.a(sessionId).c
                val packName = state.d as String
                val status = bundle.getInt(M_2.i("status", packName))
                val currentStatus = state.a
                // When Da.c_2.c returns true for the stored and incoming status, the update is
                // logged as stale. It is then dispatched again by the stored status: 4 calls b
                // with the pack name, 5 calls i with the session id, and 6 calls g with a
                // one-element list. Any other stored status dispatches nothing.
                if (Da.c_2.c(currentStatus, status)) {
                    val logArgs = arrayOf<Any>(boxedId, currentStatus)
                    Da.Y.f.a("Found stale update for session %s with status %d.", *logArgs)
                    val staleStatus = state.a
                    val dispatcher = service.e
                    if (staleStatus == 4) {
                        (dispatcher.a() as D0_2).b(sessionId, packName)
                    } else if (staleStatus == 5) {
                        (dispatcher.a() as D0_2).i(sessionId)
                    } else if (staleStatus == 6) {
                        (dispatcher.a() as D0_2).g(Arrays.asList(packName))
                    }
                } else {
                    // The new status is stored before branching. Statuses 4, 5 and 6 post a Q_2
                    // for the session and call service.b.b, while any other status only refreshes
                    // chunk flags.
                    state.a = status
                    if (status == 5 || status == 6 || status == 4) {
                        service.b(Q_2(service, sessionId, 2))
                        service.b.b(packName)
                    } else {
                        for (slice in state.f as ArrayList<W_2>) {
                            val chunkIntents = bundle.getParcelableArrayList<Intent>(
                                M_2.k("chunk_intents", packName, slice.a)
                            )
                            if (chunkIntents != null) {
                                // Marks a chunk only when its intent has data. Chunk flags are
                                // never cleared here, and the intent index is used directly as the
                                // index into slice.d.
                                for (index in chunkIntents.indices) {
                                    if (chunkIntents[index] != null && chunkIntents[index].data != null) {
                                        (slice.d[index] as S_2).a = true
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                val packNames = bundle.getStringArrayList("pack_names")
                if (packNames == null || packNames.isEmpty()) {
                    throw Da.M_2("Session without pack received.")
                }
                // Only the first name in pack_names is used. Every per-pack key below is formed
                // from it through M_2.i or M_2.k.
                val packName = packNames[0]
                val packVersion = bundle.getLong(M_2.i("pack_version", packName))
                val versionTag = bundle.getString(M_2.i("pack_version_tag", packName), "")
                val status = bundle.getInt(M_2.i("status", packName))
                val totalBytes = bundle.getLong(M_2.i("total_bytes_to_download", packName))
                val sliceIds = bundle.getStringArrayList(M_2.i("slice_ids", packName))
                val slices = ArrayList<W_2>()
                // A missing slice_ids list gives a pack with no slices, and a missing
                // chunk_intents list gives a slice with no chunks.
                for (sliceId in sliceIds ?: Collections.emptyList()) {
                    var chunkIntents: List<Intent?>? = bundle.getParcelableArrayList<Intent>(
                        M_2.k("chunk_intents", packName, sliceId)
                    )
                    val chunks = ArrayList<S_2>()
                    if (chunkIntents == null) {
                        chunkIntents = Collections.emptyList()
                    }
                    for (intent in chunkIntents) {
                        val chunk = S_2()
                        // Here a chunk counts as present if the intent is non-null, whereas
                        // updates for known sessions also require intent data.
                        chunk.a = intent != null
                        chunks.add(chunk)
                    }
                    val hash = bundle.getString(M_2.k("uncompressed_hash_sha256", packName, sliceId))
                    val size = bundle.getLong(M_2.k("uncompressed_size", packName, sliceId))
                    val patchFormat = bundle.getInt(M_2.k("patch_format", packName, sliceId), 0)
                    val slice: W_2
                    // A non-zero patch format takes priority: the compression format is then not
                    // read and is stored as 0. Otherwise the patch format is stored as 0.
                    if (patchFormat != 0) {
                        slice = W_2(sliceId, hash, size, chunks, 0, patchFormat)
                    } else {
                        val compressionFormat = bundle.getInt(M_2.k("compression_format", packName, sliceId), 0)
                        slice = W_2(sliceId, hash, size, chunks, compressionFormat, 0)
                    }
                    slices.add(slice)
                }
                val packState = Da.U_2(packName, packVersion, status, totalBytes, slices, versionTag)
                val session = V_2(sessionId, bundle.getInt("app_version_code"), packState)
                sessions.put(sessionId, session)
            }
            result = true
        }
        return result
    }

    // Scans the peeked bytes for pack headers and compares their timestamps with the target.
    override fun b(input: k_2, targetTimestamp: Long): V2.g_2 {
        // The window starts at input.d and covers at most 20000 bytes, fewer if input.c is closer.
        // Each returned position is searchPosition plus an offset in the buffer.
        val searchPosition = input.d
        val bytesToSearch = Math.min(20000L, input.c - searchPosition).toInt()
        val buffer = secondary as q_2
        buffer.D(bytesToSearch)
        input.peekFully(buffer.a, 0, bytesToSearch, false)
        var lastPackEnd = -1
        var lastScrPosition = -1
        // This value marks that no timestamp has been seen yet. It is also stored as the timestamp
        // in the results built with code 0.
        var lastScrTimestamp = -9223372036854775807L
        while (buffer.a() >= 4) {
            if (B3.y_2.a(buffer.b, buffer.a) != 442) {
                buffer.H(1)
                continue
            }
            buffer.H(4)
            val scr = z_2.c(buffer)
            if (scr != -9223372036854775807L) {
                val timestamp = (primary as v_2).b(scr)
                // Take a target of 1,000,000. If the first converted timestamp is 1,200,000, there
                // is no earlier one, so the result is (-1, 1,200,000, searchPosition). If an
                // earlier one was seen, the result is code 0 at that earlier position.
                if (timestamp > targetTimestamp) {
                    return if (lastScrTimestamp == -9223372036854775807L) {
                        V2.g_2(-1, timestamp, searchPosition)
                    } else {
                        V2.g_2(0, -9223372036854775807L, searchPosition + lastScrPosition)
                    }
                }
                // A timestamp within 100000 below the target counts as close enough. For example,
                // 950,000 against 1,000,000 gives 1,050,000, which is above the target, so the
                // current offset is returned with code 0.
                if (100000L + timestamp > targetTimestamp) {
                    val offset = searchPosition + buffer.b
                    return V2.g_2(0, -9223372036854775807L, offset)
                }
                lastScrPosition = buffer.b
                lastScrTimestamp = timestamp
            }
            val limit = buffer.c
            // Works through the pack after its timestamp. It reads the stuffing length from the
            // low three bits of buffer.u(), and handles an optional 443 header whose length comes
            // from buffer.A(). Each branch that finds too few bytes calls buffer.G(limit) with the
            // limit read before the block.
            run skipPack@{
                if (buffer.a() < 10) {
                    buffer.G(limit)
                } else {
                    buffer.H(9)
                    val stuffingLength = buffer.u() and 7
                    if (buffer.a() < stuffingLength) {
                        buffer.G(limit)
                    } else {
                        buffer.H(stuffingLength)
                        if (buffer.a() >= 4) {
                            if (B3.y_2.a(buffer.b, buffer.a) == 443) {
                                buffer.H(4)
                                val headerLength = buffer.A()
                                if (buffer.a() < headerLength) {
                                    buffer.G(limit)
                                    return@skipPack
                                }
                                buffer.H(headerLength)
                            }
                            while (buffer.a() >= 4) {
                                val startCode = B3.y_2.a(buffer.b, buffer.a)
                                // Stops at start code 442 or 441, or at a value that is not 1
                                // after an 8-bit shift. Each packet's step is capped at buffer.c
                                // through Math.min.
                                if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                                    break
                                }
                                buffer.H(4)
                                if (buffer.a() < 2) {
                                    buffer.G(limit)
                                    break
                                }
                                val packetLength = buffer.A()
                                buffer.G(Math.min(buffer.c, buffer.b + packetLength))
                            }
                        } else {
                            buffer.G(limit)
                        }
                    }
                }
            }
            lastPackEnd = buffer.b
        }
        // When every timestamp was below the close-enough range, the result is code -2 with the
        // last timestamp and the end of the last pack. A window with no timestamp at all gives
        // V2.g_2.d.
        return if (lastScrTimestamp != -9223372036854775807L) {
            V2.g_2(-2, lastScrTimestamp, searchPosition + lastPackEnd)
        } else {
            V2.g_2.d
        }
    }

    override fun c(): Type {
        return primary as Type
    }

    /**
     * The matrix is reset with A_2.d before the view chain is accumulated into it, so earlier
     * contents of the argument do not carry into the result.
     */
    override fun d(view: View, matrix: FloatArray) {
        A_2.d(matrix)
        accumulateViewTransform(view, matrix)
    }

    /**
     * Hands the q_2 buffer from the kind-2 layout the shared array w_2.f with its full length.
     */
    override fun e() {
        val empty = w_2.f
        val buffer = secondary as q_2
        buffer.E(empty, empty.size)
    }

    /**
     * Wraps the call in l_2 only when secondary holds an executor. With null, the same call object
     * comes back unchanged.
     */
    override fun g(call: Rf.w_2): Any {
        val executor = secondary as Executor?
        return if (executor != null) l_2(executor, call) else call
    }

    /**
     * Builds F3.S_2 from the stored Context and the B2.k_2 in secondary, together with the
     * options, the listener and config.b.
     */
    override fun i(options: F3.w_2, looper: Looper, listener: c0_2, config: F3.a_2): F3.c_2 {
        return F3.S_2(primary as Context, options, listener, secondary as B2.k_2, config.b)
    }

    /**
     * Creates one framebuffer, binds it and attaches the texture to it, running j_2.g() after each
     * GL call. The framebuffer is still bound when this returns, and the returned s_2 carries the
     * texture id, the framebuffer id and the size.
     */
    override fun l(textureId: Int, width: Int, height: Int): s_2 {
        val ids = IntArray(1)
        GLES20.glGenFramebuffers(1, ids, 0)
        j_2.g()
        GLES20.glBindFramebuffer(36160, ids[0])
        j_2.g()
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0)
        j_2.g()
        val framebufferId = ids[0]
        return s_2(textureId, framebufferId, width, height)
    }

    @Throws(i_2::class)
    override fun m(context: EGLContext, display: EGLDisplay): EGLSurface {
        return j_2.s(context, display)
    }

    /**
     * Sets stream.c to the current size of stream.a while holding the stream's monitor.
     */
    override fun n() {
        val stream = primary as X6.y_2
        synchronized(stream) {
            stream.c = stream.a.size
        }
    }

    /**
     * Passes primary as the first argument when creating each context; in the kind-7 layout that
     * is EGL_NO_CONTEXT. Every created context is appended to secondary so that y() visits it
     * later.
     */
    @Throws(i_2::class)
    override fun o(display: EGLDisplay, version: Int, configAttributes: IntArray): EGLContext {
        val context = j_2.r(primary as EGLContext, display, version, configAttributes)
        (secondary as ArrayList<Any?>).add(context)
        return context
    }

    /**
     * When k7.d_2 holds an exception, the bitmap (if any) is passed to pool.f before the exception
     * is rethrown. With no exception, nothing happens.
     */
    override fun p(pool: R6.b_2, bitmap: Bitmap?) {
        val exception = (secondary as k7.d_2).b
        if (exception != null) {
            if (bitmap != null) {
                pool.f(bitmap)
            }
            throw exception
        }
    }

    /**
     * On any failure, releases the adapter if it was built, or else only the raw codec, and then
     * rethrows. Flags are 8 only when there is no surface, q_2.h is true and w_2.a is at least 35,
     * and 0 in every other case.
     */
    @Throws(IOException::class)
    override fun h(configuration: C2.o_2): K2.d_2 {
        val codecName = (configuration.a_5 as K2.q_2).a
        var adapter: K2.d_2? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            val callback = K2.g_2(codec, (secondary as K2.c_2).get() as HandlerThread)
            adapter = K2.d_2(codec, (primary as K2.c_2).get() as HandlerThread, callback, configuration.f as C2.d_2)
            Trace.endSection()
            val surface = configuration.d as Surface?
            val flags = if (surface == null && (configuration.a_5 as K2.q_2).h && w_2.a >= 35) 8 else 0
            K2.d_2.a(adapter, configuration.b as MediaFormat?, surface, configuration.e as MediaCrypto?, flags)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Only kinds 11 and 26 have custom text. Every other kind uses the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            11 -> "DatabaseInfo(databaseId:" + (primary as Pb.f_2?) + " host:firestore.googleapis.com)"
            26 -> "Request{url=" + (primary as Yd.a_2?) + "}"
            else -> super.toString()
        }
    }

    /**
     * A missing array is created with size max(position, 10) + 1 and filled with -1, so position 3
     * gives 11 slots. An existing array doubles until it exceeds position, for example 11 to 22 to
     * 44 for position 30, and only the new tail is filled with -1.
     */
    public fun ensureCapacity(position: Int) {
        val data = primary as IntArray?
        if (data == null) {
            val created = IntArray(maxOf(position, 10) + 1)
            primary = created
            Arrays.fill(created, -1)
        } else if (position >= data.size) {
            var length = data.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            System.arraycopy(data, 0, grown, 0, data.size)
            primary = grown
            Arrays.fill(grown, data.size, grown.size, -1)
        }
    }

    /**
     * Marks the group as expanded, then sums list.g over the earlier groups to get the group's
     * flat row. For example, earlier groups giving 1 and 3 put the group at row 4, and two
     * children are reported as inserted at rows 5 and 6. With no adapter in primary, only the flag
     * changes.
     */
    public fun notifyGroupInserted(position: bd.b_2) {
        val list = secondary as L_2
        val expanded = list.b as BooleanArray
        val groupIndex = position.a
        expanded[groupIndex] = true
        val adapter: RecyclerView.Adapter<*>? = primary as Yc.e_2?
        if (adapter != null) {
            var childCount = 0
            var flatPosition = 0
            for (index in 0 until groupIndex) {
                flatPosition += list.g(index)
            }
            val firstChild = flatPosition + 1
            val children = ((list.a as ArrayList<*>)[position.a] as bd.a_2).b
            if (children != null) {
                childCount = children.size
            }
            adapter.notifyItemChanged(flatPosition)
            if (childCount > 0) {
                adapter.notifyItemRangeInserted(firstChild, childCount)
            }
        }
    }

    /**
     * Mirrors notifyGroupInserted. The flag is cleared first, then the group's row is reported
     * changed and its children are reported removed from the row after it.
     */
    public fun notifyGroupRemoved(position: bd.b_2) {
        val list = secondary as L_2
        val expanded = list.b as BooleanArray
        val groupIndex = position.a
        var childCount = 0
        expanded[groupIndex] = false
        val adapter: RecyclerView.Adapter<*>? = primary as Yc.e_2?
        if (adapter != null) {
            var flatPosition = 0
            for (index in 0 until groupIndex) {
                flatPosition += list.g(index)
            }
            val firstChild = flatPosition + 1
            val children = ((list.a as ArrayList<*>)[position.a] as bd.a_2).b
            if (children != null) {
                childCount = children.size
            }
            adapter.notifyItemChanged(flatPosition)
            if (childCount > 0) {
                adapter.notifyItemRangeRemoved(firstChild, childCount)
            }
        }
    }

    /**
     * Truncates toward zero before anything else, so 123.7 becomes 123. An Int has no fractional
     * part to format, so the split gives a single element such as ["123"]. Any exception yields
     * ["0"].
     */
    public fun splitDegrees(degrees: Float): List<String> {
        val value = degrees.toInt()
        val bounds = primary as IntArray
        try {
            var high = bounds.size
            var low = 0
            // Stops as soon as the value lies strictly between two adjacent bounds. A value equal
            // to a bound, such as 90, keeps narrowing until low reaches high.
            while (low < high) {
                val mid = (low + high) / 2
                if (value < bounds[mid]) {
                    if (mid > 0) {
                        val previous = mid - 1
                        if (value > bounds[previous]) {
                            val lower = bounds[previous]
                            val upper = bounds[mid]
                            break
                        }
                    }
                    high = mid
                    continue
                }
                if (mid < bounds.size - 1) {
                    val next = mid + 1
                    if (value < bounds[next]) {
                        val lower = bounds[mid]
                        val upper = bounds[next]
                        break
                    }
                }
                low = mid + 1
            }
            val format = DecimalFormat("###.#")
            format.roundingMode = RoundingMode.CEILING
            val text = format.format(value)
            return text.split(".")
        } catch (e: Exception) {
            return listOf("0")
        }
    }

    /**
     * Transfers 3 and 10 use config j_2.a with the default attributes j_2.e, and transfers 6 and 7
     * use config j_2.b. For a non-encoder surface, 6 needs w_2.a of at least 33 plus the PQ
     * extension, and 7 needs the HLG extension. Any other value throws IllegalArgumentException.
     */
    @Throws(i_2::class)
    override fun x(display: EGLDisplay, surface: Surface, colorTransfer: Int, isEncoderInputSurface: Boolean): EGLSurface {
        var surfaceAttributes = j_2.e
        val configAttributes: IntArray
        if (colorTransfer != 3 && colorTransfer != 10) {
            if (colorTransfer != 7 && colorTransfer != 6) {
                throw IllegalArgumentException(
                    com.mbridge.msdk.advanced.signal.c_2.j(colorTransfer, "Unsupported color transfer: ")
                )
            }
            configAttributes = j_2.b
            // Encoder input surfaces keep j_2.e even for 6 and 7, so the extension checks and the
            // PQ or HLG attributes apply only to other surfaces.
            if (!isEncoderInputSurface) {
                if (colorTransfer == 6) {
                    if (w_2.a < 33 || !j_2.J("EGL_EXT_gl_colorspace_bt2020_pq")) {
                        throw i_2("BT.2020 PQ OpenGL output isn't supported.")
                    }
                    surfaceAttributes = j_2.c
                } else {
                    if (!j_2.J("EGL_EXT_gl_colorspace_bt2020_hlg")) {
                        throw i_2("BT.2020 HLG OpenGL output isn't supported.")
                    }
                    surfaceAttributes = j_2.d
                }
            }
        } else {
            configAttributes = j_2.a
        }
        val eglSurface = EGL14.eglCreateWindowSurface(
            display, j_2.F(display, configAttributes), surface, surfaceAttributes, 0
        )
        j_2.f("Error creating a new EGL surface")
        return eglSurface
    }

    /**
     * Passes each context created by o() to j_2.y in creation order. secondary is re-read on every
     * pass, and the list is not cleared afterwards.
     */
    @Throws(i_2::class)
    override fun y(display: EGLDisplay) {
        var index = 0
        while (true) {
            val contexts = secondary as ArrayList<*>
            if (index >= contexts.size) {
                return
            }
            j_2.y(contexts[index] as EGLContext, display)
            index++
        }
    }

    /**
     * Once loader.f() has thrown ClassNotFoundException, the flag stays set and every later call
     * returns null without trying again. Any other load failure is rethrown as RuntimeException
     * with the flag still false, so the next call retries. Instance creation runs outside the
     * lock.
     */
    public fun createExtractor(vararg args: Any?): V2.o_2? {
        val loadFailed = secondary as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(loadFailed) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as G2.e_2).f()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as V2.o_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Reads the context from the W5.c_2 in primary and pairs it with the Ba.l_2 that secondary's
     * zza() returns.
     */
    override fun zza(): Any {
        val context = ((primary as W5.c_2).b as Ba.f_2).b
        val service = (secondary as Ca.c_2).zza()
        return Ba.k_2(context, service as Ba.l_2)
    }

    /**
     * Runs the W.s_2 block through the u_2 in secondary at UserInput priority. The suspension
     * marker is passed through, and any other outcome becomes Unit.
     */
    override fun a(scope: E.U_2, continuation: P_2): Any? {
        val priority = w0_2.UserInput
        val block = W.s_2(this, scope, null, 0)
        val outcome = (secondary as u_2).a(priority, block, continuation)
        if (outcome == Be.a_2.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Unit
    }

    public companion object {
        @JvmStatic
        public fun alarmSoundToString(holder: TaggedHolder, sound: AlarmSound): String {
            return when (sound) {
                AlarmSound.Silent -> "Silent"
                AlarmSound.Beep -> "Beep"
                AlarmSound.Azaan1 -> "Azaan1"
                AlarmSound.Azaan2 -> "Azaan2"
                AlarmSound.Azaan3 -> "Azaan3"
            }
        }

        @JvmStatic
        public fun stringToAlarmSound(holder: TaggedHolder, value: String): AlarmSound {
            return when (value) {
                "Silent" -> AlarmSound.Silent
                "Beep" -> AlarmSound.Beep
                "Azaan1" -> AlarmSound.Azaan1
                "Azaan2" -> AlarmSound.Azaan2
                "Azaan3" -> AlarmSound.Azaan3
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
            }
        }

        @JvmStatic
        public fun updateNodes(node: I_2) {
            val state = node.G.d
            val idle = E_2.Idle
            var index = 0
            if (state == idle && !node.q() && !node.r() && !node.P && node.H()) {
                val first = node.F.f as s0.o_2
                if ((first.d and 0x100) != 0) {
                    var head: s0.o_2? = first
                    while (head != null) {
                        if ((head.c and 0x100) != 0) {
                            var current: s0.o_2? = head
                            var stack: h0.e_2? = null
                            while (current != null) {
                                if (current is p_2) {
                                    current.l(R0.f_2.t(current, 256))
                                } else if ((current.c and 0x100) != 0 && current is R0.m) {
                                    var child: s0.o_2? = current.p
                                    var matches = 0
                                    while (child != null) {
                                        if ((child.c and 0x100) != 0) {
                                            // A single matching child replaces current and the
                                            // loop continues without using the stack. When a
                                            // second match appears, the earlier one and every
                                            // later match go onto the stack, and the next current
                                            // comes from R0.f_2.f(stack), which is also used when
                                            // there are no matches.
                                            if (++matches == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = h0.e_2(arrayOfNulls<s0.o_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                current = R0.f_2.f(stack)
                            }
                        }
                        if ((head.d and 0x100) == 0) {
                            break
                        }
                        head = head.f
                    }
                }
            }
            // Runs for every node, including nodes that failed the idle checks, before the
            // recursion into its children. The recursion goes as deep as the tree.
            node.O = false
            val children = node.y()
            val items = children.a
            val size = children.c
            while (index < size) {
                updateNodes(items[index] as I_2)
                index++
            }
        }
    }
}
