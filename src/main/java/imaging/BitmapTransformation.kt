package imaging

import android.graphics.Bitmap
import size.ImageSize

/** A change applied to a decoded bitmap (crop, round corners, blur...), returning the new bitmap. */
interface BitmapTransformation {
    suspend fun transform(input: Bitmap, size: ImageSize): Bitmap
}
