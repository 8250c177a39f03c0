package imaging

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import imagerequest.DecodeRequest
import imagerequest.RequestExtras

/** Reads a request's extras and moves images between their Drawable and image forms. */
object ImageValues {
    /** The extra stored under [key]'s name, or the key's default when the request has none. */
    fun getExtra(request: DecodeRequest, key: RequestExtras.Key<*>): Any? =
        if (request.extras.containsKey(key.name)) request.extras[key.name] else key.default

    /** An image as a Drawable: a Drawable stays as it is, a Bitmap is wrapped. */
    fun asDrawable(image: Any, resources: Resources): Drawable = when (image) {
        is Drawable -> image
        is Bitmap -> BitmapDrawable(resources, image)
        else -> throw IllegalArgumentException("Not an image: $image")
    }

    /** A Drawable held as an image. */
    fun asImage(drawable: Drawable): Any = drawable
}
