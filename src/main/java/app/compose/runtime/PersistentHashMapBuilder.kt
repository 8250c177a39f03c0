/*
 * A mutable builder over a persistent hash trie that maps LocalKey to LocalValue. It starts from
 * persistentMap's root and count and edits the trie through the node's mutable methods, passing
 * itself along. build turns the current root back into a PersistentLocalMap. The Map calls
 * delegate to the trie methods and hash a null key as 0.
 */
package app.compose.runtime

import f0.LocalKey
import f0.LocalValue
import k0.BuilderSet
import k0.BuilderValues
import k0.PersistentTrieMap
import k0.TrieNode
import m0.IntCounter
import m0.Ownership

class PersistentHashMapBuilder(
    @JvmField var persistentMap: PersistentLocalMap,
) : kotlin.collections.i_2<LocalKey, LocalValue>(0) {
    /**
     * Reset to null before each put or removeKey and returned afterwards, so an absent key yields
     * null.
     */
    @JvmField
    var replacedValue: Any? = null

    /**
     * Incremented by updateSize, and so also by clear.
     */
    @JvmField
    var modCount: Int = 0

    /**
     * Replaced by build whenever build makes a new map.
     */
    @JvmField
    var ownership = Ownership()

    @JvmField
    var root: TrieNode = persistentMap.node

    @JvmField
    var count: Int = persistentMap.count

    override fun b(): Set<*> = BuilderSet(0, this)

    /**
     * Drops all entries by pointing at the empty node. updateSize(0) also increments modCount.
     */
    override fun clear() {
        root = TrieNode.EMPTY
        updateSize(0)
    }

    override fun containsKey(key: LocalKey): Boolean = containsKeyOf(key)

    override fun containsValue(value: LocalValue): Boolean = super.containsValue(value)

    override fun e(): Set<*> = BuilderSet(1, this)

    override fun f(): Int = count

    override fun g(): Collection<*> = BuilderValues(this)

    override fun get(key: LocalKey): LocalValue? = getValueOf(key) as LocalValue?

    override fun getOrDefault(key: LocalKey, defaultValue: LocalValue): LocalValue = super.getOrDefault(key, defaultValue)

    /**
     * If root is still the snapshot's node, the same map is returned. Otherwise a new map is made
     * from root and count, and a fresh Ownership is taken.
     */
    fun build(): PersistentLocalMap {
        if (root !==
            persistentMap.node
        ) {
            ownership = Ownership()
            persistentMap = PersistentLocalMap(root, f())
        }
        return persistentMap
    }

    fun containsKeyOf(key: Any?): Boolean = root.containsKey(key?.hashCode() ?: 0, 0, key)

    fun getValueOf(key: Any?): Any? = root.get(key?.hashCode() ?: 0, 0, key)

    fun removeKey(key: Any?): Any? {
        replacedValue = null
        root = root.mutableRemove(key?.hashCode() ?: 0, key, 0, this) ?: TrieNode.EMPTY
        return replacedValue
    }

    fun updateSize(value: Int) {
        count = value
        modCount++
    }

    override fun put(key: LocalKey, value: LocalValue): LocalValue? {
        replacedValue = null
        root = root.mutablePut(key?.hashCode() ?: 0, key, value, 0, this)
        return replacedValue as LocalValue?
    }

    /**
     * A persistent map is merged directly, and a builder is built into one first. Any other map
     * goes through the inherited putAll.
     */
    override fun putAll(from: Map<out LocalKey, LocalValue>) {
        val persistentHashMap = from as? PersistentTrieMap
        var map: PersistentTrieMap? = persistentHashMap
        if (persistentHashMap == null) {
            val builder = from as? PersistentHashMapBuilder
            if (builder != null) {
                map = builder.build()
            } else {
                map = persistentHashMap
            }
        }
        if (map != null) {
            val result = IntCounter()
            val lastOldSize = f()
            result.count = 0
            val newNode = root.mutablePutAll(map.node, 0, result, this)
            root = newNode
            // result.count is subtracted as keys present in both maps. For example, old size 3
            // plus incoming 4 with 1 shared key gives 3 + 4 - 1 = 6.
            val newSize = map.f() + lastOldSize - result.count
            // Size and modCount change only when the count differs.
            if (lastOldSize != newSize) {
                updateSize(newSize)
            }
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: LocalKey, value: LocalValue): Boolean {
        // Reports a removal by comparing the size before and after.
        val initialSize = f()
        root = root.mutableRemoveEntry(key?.hashCode() ?: 0, key, value, 0, this) ?: TrieNode.EMPTY
        return initialSize != f()
    }

    override fun remove(key: LocalKey): LocalValue? {
        return removeKey(key) as LocalValue?
    }
}
