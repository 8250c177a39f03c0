package player

/**
 * The player's state: the [timeline], the playing period [periodId], the position the period
 * started from ([startPositionUs]) and the current position ([positionUs]).
 */
class PlaybackInfo(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: Timeline.PeriodId,
    @JvmField val startPositionUs: Long,
    @JvmField val positionUs: Long,
)
