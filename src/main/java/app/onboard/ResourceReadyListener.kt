package app.onboard

import imageload.LoadListener
import imagesource.DataSource
import imagetarget.LoadTarget
import imagetypes.AnimatedImage

class ResourceReadyListener : LoadListener<AnimatedImage> {
    override fun onLoadFailed(target: LoadTarget) {}

    override fun onResourceReady(resource: AnimatedImage, model: Any, dataSource: DataSource) {
        // The animation plays once instead of looping. A failed load is ignored.
        resource.playCount = 1
    }
}
