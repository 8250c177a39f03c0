package player

/** A playlist's timeline: one child timeline per entry, in playlist order. */
class PlaylistTimeline(@JvmField val timelines: Array<Timeline>) : Timeline() {
    override fun isEmpty(): Boolean = timelines.all { it.isEmpty() }

    /** The period of [uid] from the first non-empty child timeline. */
    override fun getPeriod(uid: Any?, period: Period): Period {
        for (timeline in timelines) {
            if (!timeline.isEmpty()) return timeline.getPeriod(uid, period)
        }
        return super.getPeriod(uid, period)
    }
}
