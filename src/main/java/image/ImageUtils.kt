package image

import android.graphics.drawable.Drawable
import decode.DecoderOptions
import imagerequest.RequestExtras
import imaging.ImageValues

/** Reads decode options' extras and holds decoded Drawables as images. */
object ImageUtils {
    /** The extra stored under [key]'s name, or the key's default when the options have none. */
    fun getOption(options: DecoderOptions, key: RequestExtras.Key<*>): Any? =
        if (options.extras.containsKey(key.name)) options.extras[key.name] else key.default

    fun asImage(drawable: Drawable): Any = ImageValues.asImage(drawable)
}
