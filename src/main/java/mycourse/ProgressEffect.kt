package mycourse

/**
 * Effect of a course item: the same work as the course card's effect, setting the progress to the course's
 * progress percentage, which the item's bar then animates to.
 */
typealias ProgressEffect = coursedetail.CourseProgressEffect
