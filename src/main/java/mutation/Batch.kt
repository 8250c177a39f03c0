package mutation

/** A batch of document changes written together. */
class Batch(@JvmField val batchId: Int, @JvmField val changes: ArrayList<Change>)
