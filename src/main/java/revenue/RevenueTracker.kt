package revenue

/**
 * Ad revenue in micros gathered since the last 0.01 revenue event; kept in memory and mirrored to
 * the ad preferences after each impression.
 */
object RevenueTracker {
    @JvmField
    var pendingRevenue: Float = 0f
}
