/*
 * Data class result carrying a Source, a nullable MIME type and its DataSource.
 */
package image.fetch

import image.decode.DataSource
import image.decode.Source

data class SourceFetchResult(
    val source: Source,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult
