/*
 * The fields are loosely typed and take a different meaning in each role, chosen by the
 * constructor. The Long constructor gives a session record that persist writes to default shared
 * preferences. The SampleSink constructor gives a reorder buffer: append copies samples into
 * buckets held in a priority queue, and trimTo flushes the queue head to the sink while it
 * recycles buffers and buckets through two ArrayDeque pools. The store constructors give a batched
 * query, and each buildQuery call takes the next slice from a shared iterator. Every method casts
 * the fields to the types its own role stored, so calling it on an object built for another role
 * throws ClassCastException.
 */
package storage

import com.facebook.FacebookSdk
import common.Assertions
import common.ByteReader
import media.Handler2
import app.chapter.CalculationContext
import referrer.ReferrerInfo
import samples.SampleSink
import samples.TimedBucket
import text.StringUtils
import android.preference.PreferenceManager
import java.io.Serializable
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.PriorityQueue
import java.util.UUID

/**
 * Keeps session start and end times and a session id ([UUID]). The same fields also back a
 * timestamp-ordered sample queue, a table of renderer data and a batched path query.
 */
class SessionInfo
{
    // Its meaning depends on the role. In the sample role it is the bucket limit: 0 sends samples
    // straight to the sink and -1 means unbounded. In the table role it is the row count, and in
    // the query role it counts buildQuery calls.
    @JvmField
    var interruptionCount = 0

    // Holds the SampleSink, the typeIds array or the SqliteStore in the other roles.
    @JvmField
    val sessionStartTime: Any?

    @JvmField
    var sessionEndTime: Serializable?

    @JvmField
    var firstOpenedTime: Any? = null

    // Holds the bucket pool, the flags array or the query suffix in the other roles.
    @JvmField
    var sessionId: Serializable?

    @JvmField
    var firstOpenSourceApplication: Any? = null

    // Each session gets a new random id. A null start or end is saved as 0 by persist.
    constructor(sessionStartTime: Long?, sessionEndTime: Long?)
    {
        val uuid = UUID.randomUUID()
        this.sessionStartTime = sessionStartTime
        this.sessionEndTime = sessionEndTime
        this.sessionId = uuid
    }

    // The limit is -1, so append buffers every sample and never trims by itself. Samples reach the
    // sink only when trimTo is called.
    constructor(
        sink: SampleSink,
    )
    {
        sessionStartTime = sink
        sessionEndTime = ArrayDeque<ByteReader>()
        sessionId = ArrayDeque<TimedBucket>()
        firstOpenedTime = PriorityQueue<TimedBucket>()
        interruptionCount = -1
    }

    fun append(ts: Long, sample: ByteReader)
    {
        // With a limit of 0 there is no reordering and no copy.
        if (interruptionCount == 0)
        {
            (sessionStartTime as SampleSink).consume(ts, sample)
            return
        }
        val fillerQueue = firstOpenedTime as PriorityQueue<TimedBucket>
        // When the queue is full, a sample older than the head bucket bypasses the buffer. For
        // example, with limit 2 and a head at 10, a sample at 5 goes to the sink at once.
        if (interruptionCount != -1 && fillerQueue.size >= interruptionCount)
        {
            if (ts < fillerQueue.peek().timestamp)
            {
                (sessionStartTime as SampleSink).consume(ts, sample)
                return
            }
        }
        val sessionCache = sessionEndTime as ArrayDeque<ByteReader>
        // A buffer released by trimTo is reused when one is free. The copy takes only the reader's
        // unread bytes, from position onward, into the start of its own array.
        val sampleCopy = if (sessionCache.isEmpty()) ByteReader() else sessionCache.pop()
        sampleCopy.reset(sample.bytesLeft())
        System.arraycopy(
            sample.data,
            sample.position,
            sampleCopy.data,
            0,
            sampleCopy.bytesLeft()
        )
        // Consecutive samples with the same timestamp share the last bucket instead of adding a
        // new queue entry.
        val currentSlot = firstOpenSourceApplication as TimedBucket?
        if (currentSlot != null && ts == currentSlot.timestamp)
        {
            currentSlot.samples.add(sampleCopy)
            return
        }
        val fillerPool = sessionId as ArrayDeque<TimedBucket>
        val filler: TimedBucket =
            (if (fillerPool.isEmpty()) TimedBucket() else fillerPool.pop())
        Assertions.checkArgument(ts != -9223372036854775807L)
        // A pooled bucket must have been emptied by trimTo before it is reused.
        Assertions.checkState(filler.samples.isEmpty())
        filler.timestamp = ts
        filler.samples.add(sampleCopy)
        fillerQueue.add(filler)
        // Kept so the next sample at the same timestamp joins this bucket.
        firstOpenSourceApplication = filler
        if (interruptionCount != -1)
        {
            // Only a bounded buffer trims here. Otherwise nothing is flushed until trimTo is
            // called.
            trimTo(interruptionCount)
        }
    }

    // Polls head buckets until at most limit remain. It sends their samples to the sink in
    // insertion order and returns the buffers and buckets to their pools, so trimTo(0) drains
    // everything.
    fun trimTo(limit: Int)
    {
        val fillerQueue = firstOpenedTime as PriorityQueue<TimedBucket>
        while (fillerQueue.size > limit)
        {
            val slot = fillerQueue.poll()
            for (sampleCopy in slot.samples)
            {
                (sessionStartTime as SampleSink).consume(
                    slot.timestamp,
                    sampleCopy
                )
                (sessionEndTime as ArrayDeque<ByteReader>).push(sampleCopy)
            }
            slot.samples.clear()
            // The current-bucket pointer is cleared when its bucket is recycled. Otherwise a later
            // sample with that timestamp would land in a cleared, pooled bucket.
            val currentSlot = firstOpenSourceApplication as TimedBucket?
            if (currentSlot != null && currentSlot.timestamp == slot.timestamp)
            {
                firstOpenSourceApplication = null
            }
            (sessionId as ArrayDeque<TimedBucket>).push(slot)
        }
    }

    // Stores each argument as given and takes the row count from typeIds.size.
    constructor(
        typeIds: IntArray,
        handlers: Array<Handler2>,
        flags: IntArray,
        table: Array<Array<IntArray>>,
        extra: Handler2,
    )
    {
        this.sessionStartTime = typeIds
        this.sessionEndTime = handlers
        this.firstOpenedTime = table
        this.sessionId = flags
        this.firstOpenSourceApplication = extra
        interruptionCount = typeIds.size
    }

    // Fixed remote_documents query. There are no fixed args, so every placeholder binds a path
    // from the list.
    constructor(
        store: SqliteStore,
        queries_by_path: ArrayList<*>,
    )
    {
        this.interruptionCount = 0
        this.sessionStartTime = store
        this.sessionEndTime = "SELECT contents, read_time_seconds, read_time_nanos FROM remote_documents WHERE path IN ("
        this.firstOpenedTime = Collections.emptyList<Any>()
        this.sessionId = ") ORDER BY path"
        this.firstOpenSourceApplication = queries_by_path.iterator()
    }

    // Fixed args are bound first, then the next batch of iterated values, all placed between the
    // prefix and the suffix.
    constructor(
        store: SqliteStore,
        prefix: String,
        args: List<*>,
        interval: ArrayList<*>,
        suffix: String,
    )
    {
        this.interruptionCount = 0
        this.sessionStartTime = store
        this.sessionEndTime = prefix
        this.firstOpenedTime = args
        this.sessionId = suffix
        this.firstOpenSourceApplication = interval.iterator()
    }

    // Only works on objects from the Long constructor, because sessionId must be a UUID. apply
    // saves without waiting for the write to finish.
    fun persist()
    {
        val editor = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
            .edit()
        editor.putLong(
            SESSION_INFO_SESSION_START_TIME_KEY,
            (sessionStartTime as Long?) ?: 0L
        )
        editor.putLong(
            SESSION_INFO_SESSION_END_TIME_KEY,
            (sessionEndTime as Long?) ?: 0L
        )
        editor.putInt(SESSION_INFO_INTERRUPTION_COUNT_KEY, interruptionCount)
        editor.putString(SESSION_INFO_SESSION_ID_KEY, (sessionId as UUID).toString())
        editor.apply()
        // Source application keys are written only when set. Otherwise any earlier stored values
        // stay.
        val sourceApplication = firstOpenSourceApplication as ReferrerInfo?
        if (sourceApplication != null)
        {
            val editor1 = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                .edit()
            editor1.putString(
                SOURCE_APPLICATION_INFO_PACKAGE_KEY,
                sourceApplication.callingPackage
            )
            editor1.putBoolean(
                SOURCE_APPLICATION_INFO_OPENED_BY_APPLINK_KEY,
                sourceApplication.openedByAppLink
            )
            editor1.apply()
        }
    }

    // Each call takes at most 900 minus the fixed-arg count from the shared iterator, so repeated
    // calls walk the list in batches. For example, 5 fixed args and 2000 values give batches of
    // 895, 895 and 210.
    fun buildQuery(): CalculationContext
    {
        interruptionCount++
        val pending: List<Any?> = firstOpenedTime as List<Any?>
        val queryArgs = ArrayList<Any?>(pending)
        var count = 0
        val iter: Iterator<Any?> = firstOpenSourceApplication as Iterator<Any?>
        while (iter.hasNext() && count < 900 - pending.size)
        {
            count++
            queryArgs.add(iter.next())
        }
        val args = queryArgs.toTypedArray()
        // One placeholder per value taken, so a count of 3 gives "?, ?, ?". An exhausted iterator
        // gives a count of 0 and an empty list.
        val rawQuery: String =
            (sessionEndTime as String?) + StringUtils.repeatJoined(count, "?", ", ") + (sessionId as String?)
        val raw: CalculationContext = (sessionStartTime as SqliteStore).query(rawQuery)
        raw.bindArgs(args)
        return raw
    }

    // Preference keys that persist writes each value under.
    companion object
    {
        private const val SESSION_INFO_SESSION_START_TIME_KEY =
            "com.facebook.appevents.SessionInfo.sessionStartTime"
        private const val SESSION_INFO_SESSION_END_TIME_KEY =
            "com.facebook.appevents.SessionInfo.sessionEndTime"
        private const val SESSION_INFO_INTERRUPTION_COUNT_KEY =
            "com.facebook.appevents.SessionInfo.interruptionCount"
        private const val SESSION_INFO_SESSION_ID_KEY = "com.facebook.appevents.SessionInfo.sessionId"
        private const val SOURCE_APPLICATION_INFO_PACKAGE_KEY =
            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage"
        private const val SOURCE_APPLICATION_INFO_OPENED_BY_APPLINK_KEY =
            "com.facebook.appevents.SourceApplicationInfo.openedByApplink"
    }
}
