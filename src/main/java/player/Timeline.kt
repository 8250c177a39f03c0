package player

/**
 * The periods a player can play, each found by its uid. The base timeline is empty; playlists
 * ([PlaylistTimeline]) hold one child timeline per playlist entry.
 */
open class Timeline {
    /** A period's place: [offsetUs] is where the period starts within its window. */
    class Period {
        @JvmField
        var uid: Any? = null

        @JvmField
        var offsetUs: Long = 0L
    }

    /** Identifies a period, and within it an ad group when [adGroupIndex] is not -1. */
    class PeriodId(@JvmField val uid: Any?, @JvmField val adGroupIndex: Int = -1) {
        fun isAd(): Boolean = adGroupIndex != -1

        override fun equals(other: Any?): Boolean =
            other is PeriodId && other.uid == uid && other.adGroupIndex == adGroupIndex

        override fun hashCode(): Int = (uid?.hashCode() ?: 0) * 31 + adGroupIndex
    }

    open fun isEmpty(): Boolean = true

    /** Fills [period] with the period of [uid] and hands it back. */
    open fun getPeriod(uid: Any?, period: Period): Period {
        period.uid = uid
        period.offsetUs = 0L
        return period
    }
}
