package app.compass.media

import player.PlaybackInfo
import player.Timeline

/**
 * The audio player's application-thread state: the playback info it shows, the playlist entries
 * ([holders]), the acknowledgements still awaited from the playback thread, a discontinuity
 * waiting to be reported, and the masked position used while the timeline is empty.
 */
class AudioPlayer(@JvmField var info: PlaybackInfo) {
    /** Called with each applied playback info and whether it brought a position discontinuity. */
    fun interface Listener {
        fun onInfoChanged(info: PlaybackInfo, positionDiscontinuity: Boolean, discontinuityReason: Int)
    }

    @JvmField
    val holders = ArrayList<Any?>()

    @JvmField
    val listeners = ArrayList<Listener>()

    @JvmField
    val period = Timeline.Period()

    @JvmField
    var pendingAcks = 0

    @JvmField
    var pendingReason = 0

    @JvmField
    var hasPendingDiscontinuity = false

    @JvmField
    var maskingIndex = -1

    @JvmField
    var maskingPositionMs = 0L

    /** Where the last discontinuity put the position, in microseconds. */
    @JvmField
    var discontinuityPositionUs = 0L

    /**
     * Applies [newInfo] and tells the listeners. [changeReason], [mediaItemTransitionReason] and
     * [seekAdjustment] come from the playback thread; [positionUs] is the new position when
     * [positionDiscontinuity] is set.
     */
    fun updateInfo(
        newInfo: PlaybackInfo,
        changeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        positionUs: Long,
        mediaItemTransitionReason: Int,
        seekAdjustment: Boolean,
    ) {
        info = newInfo
        if (positionDiscontinuity) discontinuityPositionUs = positionUs
        for (listener in listeners) listener.onInfoChanged(newInfo, positionDiscontinuity, discontinuityReason)
    }
}
