package collect

/** Collects items and gives them as one list. */
class ListBuilder {
    private val items = ArrayList<Any?>()

    fun add(item: Any?): ListBuilder = apply { items.add(item) }

    fun build(): List<Any?> = ArrayList(items)
}
