package image

import diskcache.JournalDiskCache

/** Refers to an image loader whose disk cache is created on first use (DispatchAction kind 23). */
class LoaderRef(@JvmField val loader: LazyCacheLoader)

/** An image loader's disk cache, made when [cacheLazy] is first read. */
class LazyCacheLoader(@JvmField val cacheLazy: Lazy<JournalDiskCache?>)
