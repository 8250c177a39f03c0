package image.decode

/**
 * Image data not yet decoded, as a fetch returns it.
 */
interface Source
