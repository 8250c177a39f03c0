package media

/** What a media source reported about itself: its uid and duration. */
class SourceInfo(@JvmField val uid: Any?, @JvmField val durationUs: Long)
