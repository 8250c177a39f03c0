package gl

import android.opengl.GLES20

/** A GL texture of the pool: its id and size. release deletes it from the GL context. */
open class Texture(@JvmField val texId: Int, @JvmField val width: Int, @JvmField val height: Int) {
    open fun release() {
        GLES20.glDeleteTextures(1, intArrayOf(texId), 0)
    }
}
