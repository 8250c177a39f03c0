package model

/**
 * One reading of a countdown: the time left split into days, hours, minutes and seconds, and the
 * whole of it in seconds.
 */
data class BannerSize(
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long,
    val totalSeconds: Long,
)
