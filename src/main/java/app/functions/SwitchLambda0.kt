/*
 * Bundles many small zero-argument callbacks into one Function0 class: the constructor stores a
 * kind number plus a receiver and an argument, and invoke switches on kind, casts both slots to
 * the types that branch expects and runs its body. The branches share no state with each other;
 * each reads and writes only through the objects its receiver and argument point to. A pair that
 * does not match its kind fails with ClassCastException at the first cast, so whoever builds an
 * instance must pair each kind with the right objects. Side-effect branches yield Unit; the rest
 * yield a factory, provider, offset, rect, integer or the delegate's own result.
 */
package app.functions

import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import anchored.AnchoredDragState
import basictext.AnnotatorScope
import basictext.Handle
import basictext.LinkScope
import collection.MutableVector
import collection.VectorList
import com.elrino.learning.fragments.lesson.LessonContentFragment
import com.elrino.learning.fragments.lesson.LessonQuizFragment
import com.bumptech.glide.d_2
import com.example.compass.ui.screen.melrifen.listen.MelriFenListenFragment
import com.example.compass.ui.screen.namesofallah.NamesOfAllahFragment
import com.example.compass.ui.screen.onboard.OnboardSurveyFragment
import app.lansalor.CourseContent
import dispatch.NodeHandler
import events.ValueSink
import foundation.BackgroundNode
import foundation.LocalReadingNode
import foundation.SizeTrackingNode
import geometry.Offset
import geometry.Rect
import gestures.ThresholdSpec
import interop.AndroidViewHolder
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import keys.RangeKeyIndexMap
import lazygrid.GridIntervalContent
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylayout.LazyStateHolder
import lazylayout.NearestRangeState
import locals.PlatformLocals
import modifier.ModifierNode
import node.DelegatingNode
import node.LayoutNode
import node.LayoutNodeDrawScope
import node.LookaheadMeasurable
import node.LookaheadPassDelegate
import node.LookaheadPlaceable
import node.NodeCoordinator
import node.NodeUtils
import node.PlaceableResult
import node.PlaceableRulerScope
import node.SemanticsModifierNode
import node.UsageByParent
import app.ads.ui.LifecycleObserverAdapter
import pager.PagerIntervalContent
import pager.PagerItemProvider
import androidx.compose.foundation.pager.PagerState
import platform.AbstractComposeHost
import platform.AccessibilityDelegate
import platform.AttachStateListener
import platform.ComposeHostView
import platform.ScrollObservationScope
import platform.SemanticsNodeWithBounds
import runtime.BackgroundDelegate
import runtime.ValueHolder
import saveable.StateHolder
import saveable.StateRegistry
import screens.ScreenEntry
import screens.ScreenEntryHandler
import selection.TextFieldSelectionManager
import semantics.SemanticsConfiguration
import text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import unit.IntSize

/**
 * kind selects the branch in invoke; receiver and argument are untyped so every branch can reuse
 * the same two slots with its own casts.
 */
class SwitchLambda0(val kind: Int, val receiver: Any?, val argument: Any?) : Function0<Any?> {

    /**
     * Fixes kind 7, so invoking calls onEntry on the handler with the entry; the Boolean is
     * accepted but not stored.
     */
    public constructor(q: ScreenEntryHandler, o: ScreenEntry, z1: Boolean) : this(7, q, o)

    /**
     * Any kind outside 0 to 28 falls into the else branch, which runs the same code as kind 24.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as ValueSink).accept(argument)
            Unit
        }
        1 -> {
            // Reading the Lazy's value forces its creation; if that owner supplies its own default
            // factory it is returned, otherwise the fragment's default factory is the fallback.
            val vm = (argument as Lazy<*>).value as ViewModelStoreOwner
            (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as LessonContentFragment).defaultViewModelProviderFactory
        }
        2 -> {
            // Same lookup as kind 1, falling back to the quiz fragment.
            val vm = (argument as Lazy<*>).value as ViewModelStoreOwner
            (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as LessonQuizFragment).defaultViewModelProviderFactory
        }
        3 -> {
            // Same lookup as kind 1, falling back to the listen fragment.
            val vm = (argument as Lazy<*>).value as ViewModelStoreOwner
            (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as MelriFenListenFragment).defaultViewModelProviderFactory
        }
        4 -> {
            val r = receiver as BackgroundNode
            val shape = r.shape
            val drawScope = argument as LayoutNodeDrawScope
            // The outline is rebuilt from the current canvas size, layout direction and draw scope
            // each time this runs, and cached on the node as lastOutline.
            r.lastOutline = shape.createOutline(drawScope.canvasDrawScope.size(), drawScope.layoutDirection, drawScope)
            Unit
        }
        5 -> {
            val a = PlatformLocals.consumedLocal
            val mutableState = NodeUtils.currentValueOf(argument as LocalReadingNode, a)
            (receiver as Ref.ObjectRef<Any?>).element = mutableState
            Unit
        }
        6 -> {
            val v0 = argument as SizeTrackingNode
            val density = NodeUtils.requireLayoutNode(v0).density
            v0.heightState.intValue
            // The result is the tracked width times 0.33333334, rounded to the nearest Int; a
            // width of 300 gives 100.
            val width = v0.widthState.intValue
            (receiver as ThresholdSpec).javaClass
            (0.33333334f * width).roundToInt()
        }
        7 -> {
            (receiver as ScreenEntryHandler).onEntry(argument as ScreenEntry)
            Unit
        }
        8 -> {
            val e = (receiver as ValueHolder).value as GridIntervalContent
            val gridState = argument as GridState
            // The scroll position's nearest index range and the content build a RangeKeyIndexMap,
            // and the provider combines grid state, content and that map.
            val nearestRange = gridState.scrollPosition.nearestRangeState.value as IntRange
            val subs = RangeKeyIndexMap(nearestRange, e)
            GridItemProvider(gridState, e, subs)
        }
        9 -> {
            (receiver as NodeHandler).handle(argument as ModifierNode)
            Unit
        }
        // The registry and state holder are wrapped with an empty map as the starting values.
        10 -> LazyStateHolder(receiver as StateRegistry, emptyMap(), argument as StateHolder)
        11 -> {
            val e = (receiver as ValueHolder).value as PagerIntervalContent
            val pagerState = argument as PagerState
            // Same construction as kind 8, using the pager's content and its nearest range.
            val nearestRange = (pagerState.scrollPosition.nearestRangeState as NearestRangeState).value as IntRange
            val subs = RangeKeyIndexMap(nearestRange, e)
            PagerItemProvider(pagerState, e, subs)
        }
        12 -> {
            // Same lookup as kind 1, falling back to this fragment.
            val vm = (argument as Lazy<*>).value as ViewModelStoreOwner
            (vm as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (receiver as NamesOfAllahFragment).defaultViewModelProviderFactory
        }
        13 -> {
            // requireActivity throws if the fragment is not attached to an activity; the Lazy
            // argument is forced to obtain the entry whose key is passed on.
            val activity: FragmentActivity = (receiver as OnboardSurveyFragment).requireActivity()
            com.facebook.appevents.l_2.Y(activity, ((argument as Lazy<*>).value as ScreenEntry).key)
        }
        14 -> {
            val newState = receiver as TextFieldValue
            val state = argument as BackgroundDelegate
            // The holder is replaced only when selection or composition differs from the stored
            // value. Example: same selection, new composition range, so replaced; same selection
            // and same composition, so the old value stays even if other fields changed.
            if (newState.selection == (state.value as TextFieldValue).selection) {
                if (newState.composition != (state.value as TextFieldValue).composition) {
                    state.value = newState
                }
            } else {
                state.value = newState
            }
            Unit
        }
        15 -> {
            val p0 = receiver as LinkScope?
            var result: AnnotatedString? = null
            // A null scope skips annotation and the argument is returned as fallback. With no
            // annotators the plain text is used; otherwise every annotator runs in list order over
            // one shared AnnotatorScope and the styled text it built is taken.
            if (p0 != null) {
                val pathEffects = p0.annotators
                if (pathEffects.isEmpty()) {
                    result = p0.text
                } else {
                    val scope = AnnotatorScope(p0.text)
                    val n = pathEffects.size
                    for (i in 0 until n) {
                        (pathEffects[i] as Function1<AnnotatorScope, Any?>).invoke(scope)
                    }
                    result = scope.styledText
                }
                // Writing the result back means the next call starts from the already annotated
                // text.
                p0.text = result
            }
            result ?: (argument as AnnotatedString)
        }
        16 -> {
            // Walks the semantics nodes from tail to head, including those behind delegating nodes.
            val f = (receiver as LayoutNode).nodes
            // The head's aggregate kind set is checked first, so the whole chain is skipped when
            // no node in it has bit 8 set.
            if ((f.head.aggregateChildKindSet and 8) != 0) {
                // Starts at the tail and climbs through parents, so nodes nearer the tail apply to
                // the configuration before those nearer the head.
                var current: ModifierNode? = f.tail
                while (current != null) {
                    if ((current.kindSet and 8) != 0) {
                        var next: ModifierNode? = current
                        // s is a stack of pending delegates, created with room for 16 only when a
                        // delegating node has two or more matching delegates.
                        var s: MutableVector<ModifierNode?>? = null
                        while (next != null) {
                            if (next is SemanticsModifierNode) {
                                val r = next
                                val shouldClear = r.shouldClearDescendantSemantics()
                                val ref = argument as Ref.ObjectRef<Any?>
                                // A clearing node swaps in a fresh configuration marked as
                                // clearing, so anything earlier nodes wrote is no longer reachable
                                // through the ref.
                                if (shouldClear) {
                                    val config = SemanticsConfiguration()
                                    ref.element = config
                                    config.isClearingSemantics = true
                                }
                                if (r.shouldMergeDescendantSemantics()) {
                                    (ref.element as SemanticsConfiguration).isMergingSemanticsOfDescendants = true
                                }
                                // Each semantics node writes into whichever configuration the ref
                                // holds at that moment.
                                r.applySemantics(ref.element as SemanticsConfiguration)
                            } else if ((next.kindSet and 8) != 0 && next is DelegatingNode) {
                                // Walks the delegate chain: a lone matching delegate becomes next
                                // directly; from the second match on, the first and all later
                                // matches are pushed onto s instead.
                                var child = next.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.kindSet and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            next = child
                                        } else {
                                            if (s == null) {
                                                s = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (next != null) {
                                                s.add(next)
                                                next = null
                                            }
                                            s.add(child)
                                        }
                                    }
                                    child = child.child
                                }
                                // With exactly one match the loop restarts on it without popping;
                                // with none, the pop below supplies the next node.
                                if (count == 1) continue
                            }
                            // Takes the next pending delegate from s; the inner loop ends once
                            // next is null.
                            next = NodeUtils.pop(s)
                        }
                    }
                    current = current.parent
                }
            }
            Unit
        }
        17 -> {
            val c = (receiver as PlaceableResult).result.rulers()
            if (c != null) {
                // The rulers block, when the result has one, runs against a ruler scope built on
                // the lookahead placeable.
                c.invoke(PlaceableRulerScope(argument as LookaheadPlaceable))
            }
            Unit
        }
        18 -> {
            // Lookahead placement in stages: reset each child's bookkeeping, copy the
            // alignment-placing flag down, place children, clear the flag, mark skipped children
            // as not placed, and record alignment usage.
            val this_ = receiver as LookaheadPassDelegate
            val root = this_.layoutNodeLayoutDelegate
            // Place orders restart from 0 for this pass.
            root.nextChildLookaheadPlaceOrder = 0
            val nodes = root.layoutNode.childrenVector()
            var i = 0
            // Every child must have a lookahead pass delegate; the !! throws otherwise.
            while (i < nodes.size) {
                (nodes.content[i] as LayoutNode).layoutDelegate.lookaheadPassDelegate!!.let { lookahead ->
                    lookahead.previousPlaceOrder = lookahead.placeOrder
                    // Parking the order at Int.MAX_VALUE lets the later loop tell which children
                    // kept no new order during this placement.
                    lookahead.placeOrder = Int.MAX_VALUE
                    // Children measured in a layout block are reset to NotUsed before placing.
                    if (lookahead.measuredByParent == UsageByParent.InLayoutBlock) {
                        lookahead.measuredByParent = UsageByParent.NotUsed
                    }
                }
                i++
            }
            val root2 = this_.layoutNodeLayoutDelegate
            val nodes2 = root2.layoutNode.childrenVector()
            var i2 = 0
            // Alignment-line usage is cleared for every child before placement.
            while (i2 < nodes2.size) {
                (nodes2.content[i2] as LayoutNode).layoutDelegate.lookaheadPassDelegate!!.alignmentLines.usedDuringParentLayout = false
                i2++
            }
            val stateInfo = this_.innerCoordinator().lookaheadDelegate
            val root4 = root2.layoutNode
            if (stateInfo != null) {
                // Only when the inner coordinator has a lookahead delegate is its
                // isPlacingForAlignment flag copied to each child's current lookahead delegate.
                val pass = stateInfo.isPlacingForAlignment
                val nodeList = root4.childrenList()
                var i3 = 0
                val nodeListSize = nodeList.size
                while (i3 < nodeListSize) {
                    val it = (((nodeList as VectorList<*>).get(i3) as LayoutNode).nodes.outerCoordinator as NodeCoordinator).currentLookaheadDelegate()
                    if (it != null) {
                        it.isPlacingForAlignment = pass
                    }
                    i3++
                }
            }
            (argument as LookaheadMeasurable).measureResult().placeChildren()
            // After placement the children's flag is reset to false, under the same condition.
            if (this_.innerCoordinator().lookaheadDelegate != null) {
                val nodeList2 = root4.childrenList()
                var i4 = 0
                val nodeListSize2 = nodeList2.size
                while (i4 < nodeListSize2) {
                    val it = (((nodeList2 as VectorList<*>).get(i4) as LayoutNode).nodes.outerCoordinator as NodeCoordinator).currentLookaheadDelegate()
                    if (it != null) {
                        it.isPlacingForAlignment = false
                    }
                    i4++
                }
            }
            val nodes2_ = root4.childrenVector()
            var i5 = 0
            while (i5 < nodes2_.size) {
                (nodes2_.content[i5] as LayoutNode).layoutDelegate.lookaheadPassDelegate!!.let { lookahead ->
                    val pass = lookahead.previousPlaceOrder
                    // Example: previous order 2, current Int.MAX_VALUE, so the subtree is marked
                    // not placed; both at Int.MAX_VALUE means it was already unplaced in the prior
                    // pass, so nothing changes.
                    if (pass != lookahead.placeOrder && lookahead.placeOrder == Int.MAX_VALUE) {
                        lookahead.markSubtreeAsNotPlaced(true)
                    }
                }
                i5++
            }
            val nodes3 = root4.childrenVector()
            var i6 = 0
            // Runs after placement, so previousUsedDuringParentLayout receives the usage value
            // left once this pass's children were placed.
            while (i6 < nodes3.size) {
                (nodes3.content[i6] as LayoutNode).layoutDelegate.lookaheadPassDelegate!!.let { lookahead ->
                    val lines = lookahead.alignmentLines
                    lines.previousUsedDuringParentLayout = lines.usedDuringParentLayout
                }
                i6++
            }
            Unit
        }
        // Kinds 19 and 20 forward key and motion events to the host's static dispatch helpers and
        // return their results.
        19 -> ComposeHostView.dispatchKeyEventFor(receiver as ComposeHostView, argument as KeyEvent)
        20 -> ComposeHostView.dispatchMotionEventFor(receiver as ComposeHostView, argument as MotionEvent)
        21 -> {
            val a = receiver as ComposeHostView
            val group: ViewGroup = a.androidViewsHandler
            val view: View = argument as AndroidViewHolder
            // removeViewInLayout detaches the view without requesting a new layout.
            group.removeViewInLayout(view)
            // Removing the holder from holderToLayoutNode yields its layout node, which is then
            // removed from layoutNodeToHolder, so both maps drop the pair.
            a.androidViewsHandler.layoutNodeToHolder.remove(a.androidViewsHandler.holderToLayoutNode.remove(view))
            // 0 restores the platform's automatic accessibility importance
            // (IMPORTANT_FOR_ACCESSIBILITY_AUTO).
            view.setImportantForAccessibility(0)
            Unit
        }
        22 -> {
            val a = (receiver as ScrollObservationScope)
            val scrollAxisRange = a.horizontalScrollAxisRange
            val verticalScrollAxisRange = a.verticalScrollAxisRange
            val oldX = a.oldXValue
            val oldY = a.oldYValue
            // Each delta is the axis's current value minus the last recorded one, or 0 when the
            // range or the old value is missing. Example: old X 10, current 25 gives deltaX 15.
            val deltaX = if (scrollAxisRange != null && oldX != null) {
                (scrollAxisRange.value.invoke() as Number).toFloat() - oldX.toFloat()
            } else {
                0.0f
            }
            val deltaY = if (verticalScrollAxisRange != null && oldY != null) {
                (verticalScrollAxisRange.value.invoke() as Number).toFloat() - oldY.toFloat()
            } else {
                0.0f
            }

            // Only an actual scroll refreshes focused node bounds and queues scroll events.
            if (deltaX != 0f || deltaY != 0f) {
                val nodeId = a.semanticsNodeId
                (argument as AccessibilityDelegate).let {
                    val semanticsNodeId = it.semanticsNodeIdToVirtualViewId(nodeId)
                    (it.currentSemanticsNodes().get(it.accessibilityFocusedVirtualViewId) as SemanticsNodeWithBounds?)?.let { start ->
                        try {
                            it.accessibilityFocusedNodeInfo?.let { nodeInfo ->
                                nodeInfo.info.setBoundsInScreen(it.boundsInScreen(start))
                            }
                        } catch (e: IllegalStateException) {
                            // the bounds are left as they were
                        }
                    }
                    (it.currentSemanticsNodes().get(it.focusedVirtualViewId) as SemanticsNodeWithBounds?)?.let { end ->
                        try {
                            it.focusedNodeInfo?.let { nodeInfo ->
                                nodeInfo.info.setBoundsInScreen(it.boundsInScreen(end))
                            }
                        } catch (e: IllegalStateException) {
                            // the bounds are left as they were
                        }
                    }
                    // Invalidating schedules a redraw of the host view after the bounds update.
                    it.view.invalidate()

                    (it.currentSemanticsNodes().get(semanticsNodeId) as SemanticsNodeWithBounds?)?.let { start ->
                        start.semanticsNode?.layoutNode?.let { vNode ->
                            if (scrollAxisRange != null) {
                                // The axis ranges are stored per virtual view id before the
                                // subtree change is reported.
                                it.pendingHorizontalScrollEvents.set(semanticsNodeId, scrollAxisRange)
                            }
                            if (verticalScrollAxisRange != null) {
                                it.pendingVerticalScrollEvents.set(semanticsNodeId, verticalScrollAxisRange)
                            }
                            it.notifySubtreeStateChanged(vNode)
                        }
                    }
                }
            }

            // Old values are refreshed on every call, even with no scroll, so the next delta is
            // measured from the latest reading.
            if (scrollAxisRange != null) {
                a.oldXValue = scrollAxisRange.value.invoke() as Float?
            }
            if (verticalScrollAxisRange != null) {
                a.oldYValue = verticalScrollAxisRange.value.invoke() as Float?
            }
            Unit
        }
        23 -> {
            (receiver as AbstractComposeHost).removeOnAttachStateChangeListener(argument as AttachStateListener)
            Unit
        }
        24 -> {
            val observer = argument as LifecycleObserverAdapter
            (receiver as androidx.lifecycle.v_2).d(observer)
            Unit
        }
        25 -> {
            // a is the packed size from the delegate; its upper 32 bits, halved, give the allowed
            // distance checked below.
            val a = ((argument as BackgroundDelegate).value as IntSize).packedValue
            val manager = receiver as TextFieldSelectionManager
            val dragPosition = manager.currentDragPosition()
            // packed value of an unspecified offset
            val unspecified = 9205357640488583168L
            // Falls back to the unspecified value when there is no drag position, the text is
            // missing or empty, no handle is dragged, or no layout exists.
            val center = run center@{
                if (dragPosition == null) return@center unspecified
                val text = manager.state?.textDelegate?.text
                if (text == null || text.text.length == 0) return@center unspecified

                // Cursor and start handles follow selection.start, the end handle follows
                // selection.end.
                val offset = when (manager.draggingHandle.value as Handle?) {
                    null -> return@center unspecified
                    Handle.Cursor, Handle.SelectionStart -> manager.value().selection.start
                    Handle.SelectionEnd -> manager.value().selection.end
                }

                val layoutData = manager.state?.layoutResult() ?: return@center unspecified
                val textLayoutResult_ = manager.state?.textDelegate?.text ?: return@center unspecified

                // The offset is mapped into transformed text and clamped into 0..length before its
                // line is looked up.
                val transformedOffset = manager.offsetMapping.originalToTransformed(offset)
                val offset_ = transformedOffset.coerceIn(0, textLayoutResult_.text.length)
                // d6 is the drag's x in inner text coordinates, read as the float in the upper 32
                // bits of the packed offset.
                val d6 = Float.fromBits((layoutData.translateDecorationToInnerCoordinates(dragPosition.packedValue) shr 32).toInt())
                val layoutResult = layoutData.value
                val paragraph = layoutResult.multiParagraph
                val line = paragraph.getLineForOffset(offset_)
                val startX = layoutResult.getLineLeft(line)
                val endX = layoutResult.getLineRight(line)
                // The x is clamped between the line's left and right edges. Example: line spans
                // 20..120, drag at 150 gives 120.
                val l7 = d6.coerceIn(min(startX, endX), max(startX, endX))

                // A drag farther from the line than half the size's upper value yields no center;
                // a size of 0 skips this check. Example: upper value 100 gives limit 50; drag 150
                // against clamp 120 differs by 30, so it is kept.
                if (a != 0L && abs(d6 - l7) > (a shr 32).toInt() / 2) return@center unspecified

                val top = paragraph.getLineTop(line)
                // Line top plus half its height, e.g. top 40 and bottom 60 give 50; the result
                // packs clamped x into the upper 32 bits and this y into the lower.
                val centerY = (paragraph.getLineBottom(line) - top) / 2 + top
                (l7.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            }
            Offset(center)
        }
        26 -> {
            val a = (receiver as AnchoredDragState)
            val dragScope = a.dragScope
            val anchors = a.anchors()
            val target = argument as Boolean
            // A NaN position leaves offset, velocity and drag target untouched, while
            // updateCurrentValue runs either way.
            val position = anchors.positionOf(target)
            if (!position.isNaN()) {
                val state = dragScope.state
                // On a valid position the offset jumps to it with zero velocity and any pending
                // drag target is cleared.
                state.offsetState.floatValue = position
                state.velocityState.floatValue = 0.0f
                a.dragTarget.value = null
            }
            a.updateCurrentValue(target)
            Unit
        }
        27 -> {
            // The function's Rect wins; if the function is null or returns null, rectFrom(0L, …)
            // built from the coordinator's measured size is used, but only while its tail node is
            // attached, otherwise null.
            val function = receiver as Function0<*>?
            (function?.invoke() as Rect?) ?: run {
                val coordinator = argument as NodeCoordinator
                if (coordinator.tail().isAttached) {
                    CourseContent.rectFrom(0L, d_2.E(coordinator.measuredSize))
                } else {
                    null
                }
            }
        }
        28 -> {
            // The message is logged only when verbose logging is enabled for the FragmentManager
            // tag.
            if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                Log.v("FragmentManager", "Animating to start")
            }
            val m = receiver as androidx.fragment.app.m
            val fm = m.f
            // q must be set here; the !! throws otherwise.
            val animation = m.q!!
            val group = argument as ViewGroup
            fm.d(animation, androidx.fragment.app.l_2(m, group))
            Unit
        }
        else -> {
            val observer = argument as LifecycleObserverAdapter
            (receiver as androidx.lifecycle.v_2).d(observer)
            Unit
        }
    }
}
