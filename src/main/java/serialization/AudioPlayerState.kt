package serialization

/** What a course was last studied on: a lesson or a chapter test. */
interface AudioPlayerState
