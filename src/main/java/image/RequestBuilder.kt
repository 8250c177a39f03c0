package image

import android.content.Context

/** Builds an [ImageRequest]; set [data], then [build]. */
class RequestBuilder(private val context: Context) {
    @JvmField
    var data: Any? = null

    @JvmField
    var crossfade: Boolean = false

    fun build(): ImageRequest = ImageRequest(context, data, crossfade)
}
