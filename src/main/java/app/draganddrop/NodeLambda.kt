/*
 * Packs several one-argument callbacks into one class, where kind chooses the behaviour and
 * payload holds the captured value. Kind 0 is the traversal step run when a drag ends. Kind 1 and
 * every kind above 3 copy properties from a layer element onto a LayerScope. Kinds 2 and 3 render
 * one element of a collection view for its string form.
 */
package app.draganddrop

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import collection.CollectionView
import collection.SetView
import events.DuaItemClickListener
import graphics.ColorFactory
import graphics.LayerModifier
import graphics.LayerScope
import kotlin.jvm.internal.Lambda
import traversal.NodeTraversal
import traversal.TraverseDescendantsAction

class NodeLambda(
    val payload: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    @Override
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                val dragNode = target as DragAndDropNode
                // Detached nodes and their subtrees are skipped. For an attached node, a nested
                // traversal of the same kind clears the first child's chain before this node drops
                // its own references, so the children are visited while the links to them still
                // exist.
                return if (!dragNode.node.isAttached) {
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    // Forget the tracked children, going down through the first child
                    dragNode.firstChild?.let {
                        val event = payload as DuaItemClickListener
                        val traversal = NodeLambda(event, 0)
                        if (traversal.invoke(it) == TraverseDescendantsAction.ContinueTraversal) {
                            NodeTraversal.traverseDescendants(it, traversal)
                        }
                    }
                    dragNode.firstChild = null
                    dragNode.hoveredChild = null
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            1 -> {
                val scope = target as LayerScope
                val element = payload as ShadowGraphicsLayerElement

                val shape = element.shape
                // Elevation is multiplied by the scope's density; for example, an elevation of 4
                // at density 2.5 becomes 10.
                scope.setShadowElevation(scope.getDensity() * element.elevation)
                scope.setShape(shape)

                scope.setClip(element.clip)
                scope.setAmbientShadowColor(element.ambientColor)
                scope.setSpotShadowColor(element.spotColor)
                return Unit
            }

            2 -> {
                // A collection that contains itself prints "(this)" instead of calling its own
                // toString again without end.
                return if (target === payload as CollectionView) "(this)" else target.toString()
            }

            3 -> {
                return if (target === payload as SetView) "(this)" else target.toString()
            }

            else -> {
                val scope = target as LayerScope
                val element = payload as LayerModifier

                // Most properties go through the scope's setters. Camera distance and compositing
                // strategy are compared and written directly, and their bits are set in
                // mutatedFields by hand.
                val scaleX = element.scaleX
                scope.setScaleX(scaleX)
                val scaleY = element.scaleY
                scope.setScaleY(scaleY)
                val alpha = element.alpha
                scope.setAlpha(alpha)
                val translationX = element.translationX
                scope.setTranslationX(translationX)
                val translationY = element.translationY
                scope.setTranslationY(translationY)
                val shadowElevation = element.shadowElevation
                scope.setShadowElevation(shadowElevation)
                val rotationX = element.rotationX
                scope.setRotationX(rotationX)
                val rotationY = element.rotationY
                scope.setRotationY(rotationY)
                val rotationZ = element.rotationZ
                scope.setRotationZ(rotationZ)
                val cameraDistance = element.cameraDistance
                // Changed fields are recorded as bits in mutatedFields
                if (scope.cameraDistance != cameraDistance) {
                    // For example, starting from mutatedFields 0, a changed camera distance gives
                    // 2048. If the compositing strategy also changes, 2048 or 32768 gives 34816.
                    scope.mutatedFields = scope.mutatedFields or 2048
                    scope.cameraDistance = cameraDistance
                }

                val transformOrigin = element.transformOrigin
                scope.setTransformOrigin(transformOrigin)
                val shape = element.shape
                scope.setShape(shape)
                val clip = element.clip
                scope.setClip(clip)

                null?.let {
                    scope.mutatedFields = scope.mutatedFields or 131072
                }

                val ambientShadowColor = element.ambientShadowColor
                scope.setAmbientShadowColor(ambientShadowColor)
                val spotShadowColor = element.spotShadowColor
                scope.setSpotShadowColor(spotShadowColor)
                val compositingStrategy = element.compositingStrategy
                // Strategies are compared with ColorFactory.isEqual, and the bit is set only when
                // they differ, so an unchanged strategy leaves mutatedFields as it was.
                if (!ColorFactory.isEqual(scope.compositingStrategy, compositingStrategy)) {
                    scope.mutatedFields = scope.mutatedFields or 32768
                    scope.compositingStrategy = compositingStrategy
                }
                return Unit
            }
        }
    }
}
