package gl

/** Wraps a texture id that the pool created into the texture it hands out. */
fun interface TextureFactory {
    fun createTexture(texId: Int, width: Int, height: Int): Texture
}
