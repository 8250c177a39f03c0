package size

/** How an image is fitted into its target size: fill it (crop the overflow) or fit inside it. */
enum class ScaleMode {
    FILL,
    FIT,
}
