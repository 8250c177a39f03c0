package drawables

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** The pixel size of a drawable: a bitmap's own size, else the intrinsic size (-1 when it has none). */
object DrawableSizes {
    @JvmStatic
    fun width(drawable: Drawable): Int = (drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth

    @JvmStatic
    fun height(drawable: Drawable): Int = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
}
