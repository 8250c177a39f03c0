package editing

/** The items of one sequence of an edit, played one after another. */
class ItemSequence(@JvmField val items: List<Any?>)
