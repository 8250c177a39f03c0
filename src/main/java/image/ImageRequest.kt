package image

import android.content.Context

/** What an image composable loads: [data] is a URL string, a drawable resource id or a Uri. */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any?,
    @JvmField val crossfade: Boolean,
)
