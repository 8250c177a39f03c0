package image.fetch

/**
 * Outcome of a fetch: a [SourceFetchResult] still to be decoded or an [ImageFetchResult].
 */
interface FetchResult
