package wrap

import editing.ItemSequence

/** Makes a sequence of the given items. */
class SequenceBuilder(private val items: List<Any?>) {
    fun build(): ItemSequence = ItemSequence(ArrayList(items))
}
