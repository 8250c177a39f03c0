package imagesize

/** Whether a decoded image must match its target size exactly, or may be larger (INEXACT). */
enum class SizePrecision {
    EXACT,
    INEXACT,
    AUTOMATIC,
}
