/*
 * Growable list of primitive longs. size counts the used entries of elements, which may be longer.
 * add grows the array when full, and equals, hashCode and toString read only the first size
 * entries.
 */
package app.util5

import kotlin.math.max

class LongList {
    var size = 0
    var elements: LongArray

    constructor(initialCapacity: Int) {
        elements = if (initialCapacity == 0) EmptyArrays.EMPTY_LONG_ARRAY else LongArray(initialCapacity)
    }

    fun add(l: Long){
        val currentSize  = this.size + 1
        if(elements.size < currentSize){
            // Grows by half, at least to the needed size: a full capacity of 4 gives max(5, 6) =
            // 6, while for capacity 1 the half rounds down, so max(2, 1) = 2.
            elements = elements.copyOf(max(currentSize, (elements.size * 3) / 2))
        }

        elements[size] = l
        size++
    }



    override fun equals(other: Any?): Boolean = when {
        (other is LongList)
            && size == other.size
            && (0..size - 1).all { i -> elements[i] == other.elements[i] } -> true
        else -> false
    }

    override fun hashCode(): Int {
        // Entries are summed, so order doesn't matter: [1, 2] and [2, 1] both hash to 93.
        return (0..size - 1).fold(0) { hash, i -> hash + 31 * elements[i].hashCode() }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("[")
        // Loops to size inclusive, so the pass with i == size appends the closing bracket and
        // stops before indexing elements; an empty list gives [].
        for (i in 0..size) {
            when (i) {
                size -> {
                    sb.append("]")
                    break
                }
                -1 -> {
                    sb.append("...")
                    break
                }
            }
            val l = elements[i]

            if (i != 0) sb.append(", ")
            sb.append("$l")
        }
        return sb.toString()
    }
}
