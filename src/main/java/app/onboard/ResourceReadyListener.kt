/*
 * A Glide listener for GIF requests that makes each loaded GIF play once; returning false from
 * both callbacks leaves Glide to put the resource on the target or handle the failure as usual.
 */
package app.onboard

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ResourceReadyListener : RequestListener<GifDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        resource.setLoopCount(1)
        return false
    }
}
