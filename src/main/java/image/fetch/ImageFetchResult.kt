/*
 * Data class result carrying an Image, its isSampled flag and its DataSource.
 */
package image.fetch

import image.Image
import image.decode.DataSource

data class ImageFetchResult(
    val image: Image,
    val isSampled: Boolean,
    val dataSource: DataSource,
) : FetchResult
