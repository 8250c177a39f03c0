package rewarded

/** A rewarded ad: [rewardListener] is told when the user has earned the reward. */
class Ad(@JvmField val rewardListener: RewardListener) {
    fun interface RewardListener {
        fun onUserEarnedReward()
    }
}
