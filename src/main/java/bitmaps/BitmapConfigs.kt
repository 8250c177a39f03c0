package bitmaps

import android.graphics.Bitmap
import android.os.Build

/** Bitmap configs a transformation can draw on as they are: ARGB_8888, and RGBA_F16 from API 26. */
object BitmapConfigs {
    @JvmField
    val validTransformationConfigs: Set<Bitmap.Config> =
        if (Build.VERSION.SDK_INT >= 26) setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        else setOf(Bitmap.Config.ARGB_8888)
}
