package decode

/** A decoded image (a Drawable held as an image), and whether it was decoded below its full size. */
class DecodedImage(@JvmField val image: Any, @JvmField val isSampled: Boolean)
