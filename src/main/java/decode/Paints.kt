package decode

import android.graphics.Paint

/** The paints that decoded bitmaps are redrawn with. */
object Paints {
    /** Filters and dithers a bitmap drawn through a rotating or mirroring matrix. */
    @JvmField
    val filterPaint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}
