/*
 * A Glide listener for GIF loads that limits a loaded GIF to one play-through and otherwise leaves
 * Glide's normal handling in place.
 */
package app.splash

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageRequestListener : RequestListener<GifDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Returning false after this lets Glide still put the drawable on its target.
        resource.setLoopCount(1)
        return false
    }
}
