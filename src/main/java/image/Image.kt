package image

/**
 * A decoded image that the image loader hands out, either from memory or from a fetch.
 */
interface Image
