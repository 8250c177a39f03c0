/*
 * A node in the drag-and-drop tree that forwards each drag event to at most two tracked children:
 * firstChild, and hoveredChild, which is the child last found under the pointer. Location updates
 * decide which child is hovered and turn any change into enter and exit calls. Exit clears the
 * hovered child, and detaching clears both references. Dispatch recurses through children and
 * stops at a node with neither reference set.
 */
package app.draganddrop

import com.facebook.applinks.NodeBounds
import common.DialogLambda
import events.DuaItemClickListener
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import modifier.ModifierNode
import traversal.LayoutAwareNode
import traversal.NodeTraversal
import traversal.TraversableNode
import app.network.response.NetworkUtils

class DragAndDropNode : ModifierNode(), TraversableNode, LayoutAwareNode {
    var dragId: Long = 0L
    var hoveredChild: DragAndDropNode? = null
    var firstChild: DragAndDropNode? = null
    var callback: Function2<Any?, Any?, Any?>? = null
    val filter: Function1<Any?, Any?>? = null

    override fun traverseKey(): Any? = NodeTraverseKey.INSTANCE

    override fun onRemeasured(id: Long) {
        this.dragId = id
    }

    override fun onDetach() {
        this.firstChild = null
        this.hoveredChild = null
    }

    /**
     * The hovered child wins, and firstChild is tried only when no child is hovered. A node with
     * neither returns false.
     */
    fun dispatchDrop(dragEvent: DuaItemClickListener): Boolean {
        return hoveredChild?.dispatchDrop(dragEvent) ?: firstChild?.dispatchDrop(dragEvent) ?: false
    }

    fun dispatchDragEnter(dragEvent: DuaItemClickListener) {
        // Each dispatch returns Unit, so the elvis reaches hoveredChild only when firstChild is
        // null. dispatchDragStart follows the same rule.
        firstChild?.dispatchDragEnter(dragEvent) ?: hoveredChild?.dispatchDragEnter(dragEvent)
    }

    fun dispatchDragExit(dragEvent: DuaItemClickListener) {
        firstChild?.dispatchDragExit(dragEvent)
        hoveredChild?.dispatchDragExit(dragEvent)
        hoveredChild = null
    }

    fun dispatchDragLocation(dragEvent: DuaItemClickListener) {
        val prevChild = this.hoveredChild
        var nextChild: DragAndDropNode? = null

        // A new search runs only when nothing is hovered or the pointer has left the hovered
        // child's bounds. A detached node searches nothing, so it ends with no hovered child.
        when {

            prevChild == null || !NodeBounds.contains(prevChild, NetworkUtils.positionOf(dragEvent)) -> {
                val closestChild = Ref.ObjectRef<TraversableNode?>()
                if (node.isAttached) {
                    NodeTraversal.traverseDescendants(
                        this,
                        DialogLambda(
                            closestChild,
                            this,
                            dragEvent,
                            27
                        )
                    )
                    nextChild = closestChild.element as DragAndDropNode?
                }
            }
            else -> nextChild = prevChild
        }

        when {
            nextChild != null && prevChild == null -> {
                // We were over none of our children, but now we are
                nextChild.dispatchDragEnter(dragEvent)
                nextChild.dispatchDragLocation(dragEvent)
                firstChild?.dispatchDragExit(dragEvent)
            }
            nextChild == null && prevChild != null -> {
                firstChild?.let {
                    it.dispatchDragEnter(dragEvent)
                    it.dispatchDragLocation(dragEvent)
                }
                prevChild.dispatchDragExit(dragEvent)
            }
            nextChild != prevChild -> {
                nextChild?.dispatchDragEnter(dragEvent)
                nextChild?.dispatchDragLocation(dragEvent)
                prevChild?.dispatchDragExit(dragEvent)
            }
            // we are over same child, so just dispatch the location move
            nextChild != null -> nextChild.dispatchDragLocation(dragEvent)
            else -> firstChild?.dispatchDragLocation(dragEvent)
        }

        // This is stored last, so the next location event compares against this result.
        hoveredChild = nextChild
    }

    fun dispatchDragStart(dragEvent: DuaItemClickListener) {
        firstChild?.dispatchDragStart(dragEvent) ?: hoveredChild?.dispatchDragStart(dragEvent)
    }
}
