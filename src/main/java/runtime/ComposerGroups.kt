package runtime

import androidx.compose.runtime.Composer

/**
 * Closes the group opened last: a layout node when [isNode] is set (after startNode,
 * startReusableNode), otherwise a replace, movable or reusable group.
 */
fun Composer.endGroup(isNode: Boolean) {
    if (isNode) {
        endNode()
    } else {
        endReplaceGroup()
    }
}

/** As [endGroup]. */
fun Composer.end(isNode: Boolean): Unit = endGroup(isNode)

/** The composition locals in scope at this point. */
fun Composer.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** True when this restartable group may be skipped. */
fun Composer.isSkipping(): Boolean = skipping

/** True when default argument values must be computed again. */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/**
 * Whether a restartable group's body runs: when it is forced ([forced] is the force bit of its
 * change flags), when an argument changed, or when the composer may not skip.
 */
fun Composer.shouldExecute(forced: Int, parametersChanged: Boolean): Boolean =
    forced != 0 || parametersChanged || !skipping

/** Whether [value] differs from the one remembered at this point; as Composer.changed. */
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** Whether [value] differs from the one remembered at this point; as Composer.changed. */
fun Composer.changedFloat(value: Float): Boolean = changed(value)
