/*
 * Routes platform drag events into a tree of DragAndDropNode objects rooted at rootNode. Each
 * DragEvent is wrapped once per call and handed to the root's dispatch methods, which pass it down
 * to the tracked children. A drag start runs a traversal that sets the returned flag, then calls
 * dispatchDragStart on every node in dragTargets. A drag end walks the tree clearing each node's
 * tracked children and empties dragTargets, so the next drag begins with no remembered state.
 */
package app.draganddrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import collection.ArraySet
import collection.ArraySetIterator
import common.DialogLambda
import events.DuaItemClickListener
import kotlin.jvm.internal.Ref
import traversal.NodeTraversal
import traversal.TraverseDescendantsAction

class DragAndDropListener : View.OnDragListener, LansalorResetListener {
    val rootNode = DragAndDropNode()
    val dragModifier = `AndroidDragAndDropManager$modifier$1`(this)
    val dragTargets = ArraySet<DragAndDropNode>(0)

    override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
        val event = DuaItemClickListener(dragEvent)
        val actionMasked = dragEvent.action
        val rootNode = rootNode
        val dragTargets = dragTargets
        // The Boolean tells the platform whether the event was used. Only the drop and start cases
        // can return true, and a false from the start case means this view gets no further
        // location or drop events for that drag.
        return when (actionMasked) {
            DragEvent.ACTION_DROP -> {
                rootNode.dispatchDrop(event)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // The root is visited first; its descendants only if it says to continue
                val traversal = NodeLambda(event, 0)
                if (traversal.invoke(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, traversal)
                }
                dragTargets.clear()
                false
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.dispatchDragLocation(event)
                false
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.dispatchDragEnter(event)
                false
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.dispatchDragExit(event)
                false
            }
            DragEvent.ACTION_DRAG_STARTED -> {
                // The traversal reports through the flag whether the start was handled
                val handled = Ref.BooleanRef()
                val traversal = DialogLambda(event, rootNode, handled, 26)
                if (traversal.invoke(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, traversal)
                }
                val result = handled.element

                // Start events reach dragTargets only after the traversal, and they cannot change
                // the returned flag.
                val iterator = ArraySetIterator(dragTargets)
                while (iterator.hasNext()) {
                    (iterator.next() as DragAndDropNode).dispatchDragStart(event)
                }

                result
            }

            else -> false
        }
    }
}
