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
