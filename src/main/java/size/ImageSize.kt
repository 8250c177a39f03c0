package size

import app.util2.Size

/** An image request's target size: the image loader's [Size] under the name the bitmap helpers use. */
typealias ImageSize = Size

/** The source's own size on both sides. */
val Size.Companion.ORIGINAL: Size
    get() = Size.DEFAULT
