/*
 * Adapts one PointerInputEventHandler to eight gesture behaviours, picked by the index given at
 * construction and applied to the node or state in target. Most branches wrap target in a gesture
 * block and pass it, with the pointer scope and continuation, to Gestures.runGestures or
 * ScopeRunner.runInScope. Index 1 instead lets a PointerNode handle the input itself. Each branch
 * turns a finished result into Unit and returns the suspended marker unchanged, so the caller can
 * resume the coroutine later.
 */
package app.callbacks;

import actions.ActionLambda;
import actions.ScopeActionLambda;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import controls.ControlState;

import coroutine.ScopeRunner;

import fields.FieldGestureBlock;
import fields.FieldNode;

import gesture.DragCallback;
import gesture.DragEndCallback;
import gesture.DragGestureBlock;
import gesture.DragNode;
import gesture.Gestures;

import handles.HandleGestureBlock;
import handles.HandleNode;

import input.PointerNode;
import input.PressGestureBlock;
import input.PressNode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import selection.SelectionGestureBlock;
import selection.SelectionNode;

import touch.ControlTouchBlock;

import tracking.PointerTracker;

public final class PointerHandler implements PointerInputEventHandler {
    /**
     * The index maps to a block type: 0 player tap, 1 pointer node, 2 press, 3 drag, 4 selection,
     * 5 control touch and 6 handle. Any other value means field gestures.
     */
    public final int index;
    /**
     * Its runtime type must match the branch, for example a DragNode for index 3; otherwise the
     * cast throws ClassCastException when invoke runs.
     */
    public final Object target;

    public PointerHandler(Object target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.index) {
            case 0:
                Object result = Gestures.runGestures(scope, new PlayerTapBlock((AudioPlayerState) this.target, null), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                Object result2 = ((PointerNode) this.target).handlePointerInput(scope, continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
            case 2:
                Object result3 = Gestures.runGestures(scope, new PressGestureBlock((PressNode) this.target, null), continuation);
                return result3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result3;
            case 3:
                // One tracker instance is passed to the start action, the scope action and the end
                // callback, so all three work on the same tracker for this gesture.
                PointerTracker tracker = new PointerTracker();
                DragNode node;
                ActionLambda action = new ActionLambda(3, node = (DragNode) this.target, tracker);
                ScopeActionLambda scopeAction = new ScopeActionLambda(tracker, scope, node, 4);
                // The two DragCallback objects differ only in the index they receive, 0 and 1,
                // which selects their behaviour.
                DragCallback callback = new DragCallback(node, 0);
                DragCallback callback2 = new DragCallback(node, 1);
                DragEndCallback endCallback = new DragEndCallback(0, tracker, node);
                // Unlike the tap and press branches, the drag block runs through ScopeRunner. It
                // receives the node, the scope and all five callbacks built above.
                Object result4 = ScopeRunner.runInScope(new DragGestureBlock(node, scope, action, scopeAction, callback, callback2, endCallback, null), continuation);
                return result4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result4;
            case 4:
                Object result5 = ScopeRunner.runInScope(new SelectionGestureBlock(scope, (SelectionNode) this.target, null), continuation);
                return result5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result5;
            case 5:
                Object result6 = Gestures.runGestures(scope, new ControlTouchBlock((ControlState) this.target, null), continuation);
                return result6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result6;
            case 6:
                Object result7 = Gestures.runGestures(scope, new HandleGestureBlock((HandleNode) this.target, null), continuation);
                return result7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result7;
            default:
                Object result8 = ScopeRunner.runInScope(new FieldGestureBlock(scope, (FieldNode) this.target, null), continuation);
                // A completed result is turned into Unit first, and the return then applies the
                // same test again, so the outcome matches the other branches.
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result8 != suspended) {
                    result8 = Unit.INSTANCE;
                }
                return result8 != suspended ? Unit.INSTANCE : result8;
        }
    }
}
