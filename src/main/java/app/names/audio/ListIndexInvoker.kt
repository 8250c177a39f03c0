/*
 * Reads the enum entry at the given index, throwing if it is out of range, then returns null.
 */
package app.names.audio

import kotlin.enums.EnumEntries

class ListIndexInvoker(
    private val source: EnumEntries<*>,
    private val variant: Int,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        source.get(index)
        return null
    }
}
