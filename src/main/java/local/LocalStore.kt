package local

import auth.User
import com.google.protobuf.ByteString
import model.DocKey
import sorted.SortedKeySet

/**
 * The local side of the remote store: the user's pending write batches, the documents, the
 * document references of each target and the stored targets.
 */
class LocalStore(@JvmField var mutations: MutationQueue) {
    @JvmField
    var indexStarted = false
    @JvmField
    val persistence = Persistence()
    @JvmField
    val documents = Documents()
    @JvmField
    val references = References()
    @JvmField
    val targets = HashMap<Int, TargetData>()
    @JvmField
    val targetCache = TargetCache()

    /** Switches to the queue of the new user. */
    fun handleUserChange(user: User) {
        mutations = MutationQueue(user)
        indexStarted = false
    }

    class MutationQueue(@JvmField val user: User) {
        @JvmField
        var started = false
        @JvmField
        var streamToken: ByteString = ByteString.EMPTY
        @JvmField
        val batches = ArrayList<Any?>()
        @JvmField
        var savedToken: ByteString? = null

        fun allBatches(): List<Any?> = ArrayList(batches)

        fun saveMetadata() {
            savedToken = streamToken
        }
    }

    class Persistence {
        private val delegate = ReferenceDelegate()

        fun runTransaction(body: Runnable, action: String) {
            synchronized(this) { body.run() }
        }

        fun referenceDelegate(): ReferenceDelegate = delegate
    }

    /** Keeps the documents no longer referenced by any target, for garbage collection. */
    class ReferenceDelegate {
        @JvmField
        val orphaned = HashSet<DocKey>()

        fun removeReference(key: DocKey) {
            orphaned.add(key)
        }
    }

    class Documents {
        @JvmField
        val stored = HashMap<DocKey, Any?>()

        /** The stored documents of the keys that have one. */
        fun getAll(keys: SortedKeySet): Map<DocKey, Any?> {
            val result = LinkedHashMap<DocKey, Any?>()
            for (key in keys) if (stored.containsKey(key)) result[key as DocKey] = stored[key]
            return result
        }
    }

    /** The references by document key and by target, each a SortedKeySet of Reference. */
    class References {
        @JvmField
        var byKey: Any? = SortedKeySet(emptyList())
        @JvmField
        var byTarget: Any? = SortedKeySet(emptyList())
    }

    class TargetCache {
        @JvmField
        val targets = HashMap<Int, TargetData>()

        fun updateTarget(target: TargetData) {
            targets[target.targetId] = target
        }
    }

    companion object {
        /** Five minutes in microseconds: a target seen again after that is written again. */
        private const val PERSIST_INTERVAL_US = 300_000_000L

        /** Whether an updated target must be written: a new resume token, or an old version. */
        @JvmStatic
        fun shouldPersist(old: TargetData, updated: TargetData, change: Any?): Boolean {
            if (updated.token != old.token && updated.token != null) return true
            return updated.version - old.version >= PERSIST_INTERVAL_US || change != null
        }
    }
}
