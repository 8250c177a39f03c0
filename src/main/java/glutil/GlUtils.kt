package glutil

import android.opengl.GLES20

/** Checks and texture set-up shared by the GL code. */
object GlUtils {
    @JvmStatic
    @Throws(GlException::class)
    fun checkState(expression: Boolean) {
        if (!expression) throw GlException("Unexpected GL state")
    }

    /** Rejects sizes the GL context cannot hold as one texture. */
    @JvmStatic
    @Throws(GlException::class)
    fun checkTextureSize(width: Int, height: Int) {
        val maxSize = IntArray(1)
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0)
        checkState(maxSize[0] > 0)
        if (width < 0 || height < 0) throw GlException("width or height is less than 0")
        if (width > maxSize[0] || height > maxSize[0]) {
            throw GlException("width or height is greater than GL_MAX_TEXTURE_SIZE " + maxSize[0])
        }
    }

    /** Throws with every pending GL error code when the last calls left any. */
    @JvmStatic
    @Throws(GlException::class)
    fun checkGlError() {
        val errors = StringBuilder()
        var error = GLES20.glGetError()
        while (error != GLES20.GL_NO_ERROR) {
            if (errors.isNotEmpty()) errors.append('\n')
            errors.append("glError: ").append(error)
            error = GLES20.glGetError()
        }
        if (errors.isNotEmpty()) throw GlException(errors.toString())
    }

    /** Binds the texture with the given min/mag filter and edge clamping. */
    @JvmStatic
    @Throws(GlException::class)
    fun bindTexture(target: Int, texId: Int, sampleFilter: Int) {
        GLES20.glBindTexture(target, texId)
        checkGlError()
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, sampleFilter)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, sampleFilter)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        checkGlError()
    }
}
