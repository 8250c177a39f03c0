package image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import runtime.runComposable

/** Images loaded in the background (through Glide) and shown once ready. */
object AsyncImages {
    /**
     * Shows the image of [request] in [modifier], scaled by [contentScale]; until it has loaded (or
     * when it fails) the space stays empty. A crossfading request fades the image in.
     */
    @JvmStatic
    fun asyncImage(request: ImageRequest, modifier: Modifier, contentScale: ContentScale, composer: Composer) {
        runComposable(composer) {
            var bitmap by remember(request.data) { mutableStateOf<ImageBitmap?>(null) }
            DisposableEffect(request.data) {
                val context = request.context.applicationContext
                val target = object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmap = resource.asImageBitmap()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        bitmap = null
                    }
                }
                Glide.with(context).asBitmap().load(request.data).into(target)
                onDispose { Glide.with(context).clear(target) }
            }
            if (request.crossfade) {
                Crossfade(bitmap, label = "image") { shown ->
                    if (shown != null) Image(shown, null, modifier, contentScale = contentScale) else Box(modifier)
                }
            } else {
                val shown = bitmap
                if (shown != null) Image(shown, null, modifier, contentScale = contentScale) else Box(modifier)
            }
        }
    }
}
