package app.backfill

import storage.IndexStore

/** One backfill pass of the store, run inside its transaction; gives the documents written. */
class IndexLookup(private val store: IndexStore, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = store.backfill()
}
