package sync

import player.PlaybackInfo

/**
 * An update from the player's playback thread: [acks] operations it acknowledges, the new
 * [info], and whether a position discontinuity happened (with its reason).
 */
class PlaybackUpdate(
    @JvmField val acks: Int,
    @JvmField val info: PlaybackInfo,
    @JvmField val hasDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int,
)
