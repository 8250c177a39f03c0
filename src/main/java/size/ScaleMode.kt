package size

/** How a source fits a target size: FILL covers it (the larger ratio), FIT lies within it (the smaller). */
enum class ScaleMode { FILL, FIT }
