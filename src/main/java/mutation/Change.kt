package mutation

import model.DocKey

/** One change of a write batch, to the document at [key]. */
class Change(@JvmField val key: DocKey)
