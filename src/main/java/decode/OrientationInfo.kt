package decode

/** The EXIF orientation of an image: whether it is mirrored, and its clockwise rotation in degrees. */
data class OrientationInfo(@JvmField val isFlipped: Boolean, @JvmField val rotationDegrees: Int) {
    companion object {
        /** Neither mirrored nor rotated. */
        @JvmField
        val NONE = OrientationInfo(false, 0)
    }
}
