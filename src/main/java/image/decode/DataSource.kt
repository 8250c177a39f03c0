package image.decode

/**
 * Where an image was loaded from.
 */
enum class DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}
