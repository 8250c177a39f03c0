package compass.ui.actions

/**
 * Consolidates anonymous (Int) -> Any? lambdas used as contentType of lazy list items.
 * Each kind reads the item at the index and reports no content type.
 */
class ListIndexLambda(
    private val items: List<*>,
    private val kind: Int
) : (Int) -> Any? {
    /**
     * Every kind returns null, so all items share one content type, yet items[index] still throws
     * for an out-of-range index.
     */
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> items[index]
            1 -> items[index]
            2 -> items[index]
            3 -> items[index]
            else -> items[index]
        }
        return null
    }
}
