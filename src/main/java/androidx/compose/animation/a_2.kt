/*
 * Lays out animated content for a Transition. Method a keeps, across recompositions, a snapshot
 * list of the state keys that must stay on screen, a map from each key to a composable child built
 * by ChildContent, and a ContentTransform from transitionSpec. It then emits one layout node whose
 * children are those keyed entries. Method b fills in omitted arguments, creates the Transition
 * with Transitions.updateTransition and passes everything to a with remapped change bits. Each
 * rememberedValue/updateRememberedValue pair is a positional slot, so adding, removing or
 * reordering one shifts every later value; both methods register a restart lambda when
 * endRestartGroup returns a scope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation

import animation.AnimatedContentRestart
import animation.ChildContent
import animation.ContentLayoutRestart
import animation.ContentMeasurePolicy
import animation.ContentScope
import androidx.compose.animation.ContentTransform
import animation.DefaultLambdas
import androidx.compose.animation.SizeTransform

import clipping.Clipping

import androidx.collection.MutableScatterMap as ScatterMap

import androidx.compose.runtime.internal.ComposableLambda
import app.compose.runtime.ComposableLambdas

import compose.GroupHelpers as ComposeHelpers


import node.NodeFactory
import node.NodeSetters as NodeProperties
import node.NodeSetter

import platform.Locals as CompositionLocals

import androidx.compose.runtime.Composer
import runtime.ComposerSlots as ComposerConstants
import androidx.compose.runtime.CompositionLocalMap as LocalMap
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.ScopeUpdateScope
import runtime.SnapshotState
import runtime.ComposeRuntime as States
import runtime.currentLocalMap
import runtime.end
import runtime.shouldExecute

import androidx.compose.runtime.snapshots.SnapshotStateList as StateList

import transition.Converters
import androidx.compose.animation.core.Transition.Segment
import androidx.compose.animation.core.Transition
import transition.Transitions

import androidx.compose.ui.Alignment
import ui.Alignments
import androidx.compose.ui.Alignment as FixedAlignment
import ui.Materialize as Materializer
import ui.Modifier
import ui.EmptyModifier as Modifiers

import androidx.compose.ui.unit.Density

/**
 * Abstract and holding only companion members, so callers reach everything through the JvmStatic
 * methods and JvmField fields.
 */
abstract class a_2 {
    companion object {
        @JvmField
        val b: Int

        /**
         * Set in the init block below to Int.MIN_VALUE packed into both 32-bit halves of a Long.
         */
        @JvmField
        val a: Long

        /**
         * Both vals are declared without initializers and are assigned exactly once here, when the
         * companion is initialized.
         */
        init {
            b = 0
            val l = Int.MIN_VALUE.toLong()
            // l is 0xFFFFFFFF80000000. Masking keeps 0x80000000 as the low half, and shifting left
            // by 32 moves that same low word to the top half, so a becomes 0x8000000080000000.
            a = (l and 0xffffffffL) or (l shl 32)
        }

        /**
         * changed holds three bits per parameter from the caller: transition in bits 1-3, then
         * modifier, transitionSpec, contentAlignment, contentKey and content in the following
         * three-bit groups. A group left at zero is compared here instead of trusted.
         */
        @JvmStatic
        fun a(
            transition: Transition<Any?>,
            modifier: Modifier,
            transitionSpec: (Any?) -> Any?,
            contentAlignment: Alignment,
            contentKey: (Any?) -> Any?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-114689412)
            // For each parameter whose group in changed is zero, the composer compares it with the
            // previous call and sets either the group's changed value (4 for transition) or its
            // same value (2). Nonzero groups pass through as given.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            // 0x12493 keeps bit 0 plus the same-bit of every group (2, 16, 128, 1024, 8192,
            // 65536), and 74898 is that mask without bit 0. The second argument is false only when
            // bit 0 is clear and all six parameters reported same.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val density = composer.consume(CompositionLocals.localDensity) as Density
                // True only when the transition object itself differs from the last call. The
                // scope, key list and content map are then rebuilt from scratch instead of reused.
                val transitionChanged = (dirty and 0xe) == 4
                val empty: Any = ComposerConstants.EMPTY
                var scopeValue = composer.rememberedValue()
                if (transitionChanged || scopeValue === empty) {
                    scopeValue = ContentScope(transition, contentAlignment)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as ContentScope
                var keysValue = composer.rememberedValue()
                if (transitionChanged || keysValue === empty) {
                    // Seeded with the current state, so the first composition shows exactly that
                    // one entry.
                    val list = StateList<Any?>()
                    keysValue = list
                    list.addAll(listOf(transition.currentState))
                    composer.updateRememberedValue(keysValue)
                }
                val keys = keysValue as StateList<Any?>
                var contentsValue = composer.rememberedValue()
                if (transitionChanged || contentsValue === empty) {
                    contentsValue = ScatterMap<Any?, Any?>()
                    composer.updateRememberedValue(contentsValue)
                }
                val contents = contentsValue as ScatterMap<Any?, Any?>
                // Guarantees the current state is among the keys from here on; if it had fallen
                // out, every other entry is dropped with it.
                if (!keys.contains(transition.currentState)) {
                    keys.clear()
                    keys.add(transition.currentState)
                }
                val current = transition.currentState
                val targetHolder: SnapshotState = transition.targetStateHolder
                // settled: only the current state stays visible
                if (current == targetHolder.value) {
                    // Collapses the list to exactly the current state: settled on B with keys [A,
                    // B] gives [B].
                    if (keys.size != 1 || keys[0] != transition.currentState) {
                        keys.clear()
                        keys.add(transition.currentState)
                    }
                    if (contents.size != 1 || contents.containsKey(transition.currentState)) {
                        contents.clear()
                    }
                    // The alignment is pushed into the scope only while settled, so a new
                    // alignment passed mid-transition takes effect once the transition finishes.
                    scope.contentAlignment = contentAlignment
                }
                // a new target replaces the visible entry with the same content key, or is appended
                if (transition.currentState != targetHolder.value && !keys.contains(targetHolder.value)) {
                    // Linear scan for the first key whose contentKey equals the target's; index
                    // becomes -1 if none matches. For example, with keys [A] and target B,
                    // different content keys give [A, B], while equal content keys replace A and
                    // give [B].
                    val iterator = keys.listIterator()
                    var index = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (contentKey.invoke(iterator.next()) == contentKey.invoke(targetHolder.value)) {
                            break
                        }
                        index++
                    }
                    if (index == -1) {
                        keys.add(targetHolder.value)
                    } else {
                        keys[index] = targetHolder.value
                    }
                }
                // When both the target and the current state already have a child lambda, the map
                // is kept. Otherwise it is rebuilt for every key in the list, so a key appended
                // above gets its child here. The two branches use different replace-group keys,
                // which keeps their slot contents apart.
                if (contents.containsKey(targetHolder.value) && contents.containsKey(transition.currentState)) {
                    composer.startReplaceGroup(919489879)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(916905750)
                    contents.clear()
                    val size = keys.size
                    var index = 0
                    while (index < size) {
                        val key = keys[index]
                        // Each child wraps ChildContent with its key plus the shared transition,
                        // spec, scope, key list and content, created through
                        // ComposableLambdas.create with this composer.
                        contents.set(
                            key,
                            ComposableLambdas.create(
                                885640742,
                                ChildContent(transition, key, transitionSpec, scope, keys, content),
                                composer
                            )
                        )
                        index++
                    }
                    composer.end(false)
                }
                // The transform is recomputed only when the transition's segment or the scope
                // changes. transitionSpec is invoked with the scope, and its result must be a
                // ContentTransform or the cast throws.
                val segment: Segment<Any?> = transition.segment
                val scopeChanged = composer.changed(scope)
                val segmentChanged = composer.changed(segment) or scopeChanged
                var transformValue = composer.rememberedValue()
                if (segmentChanged || transformValue === empty) {
                    transformValue = transitionSpec.invoke(scope) as ContentTransform
                    composer.updateRememberedValue(transformValue)
                }
                val contentTransform = transformValue as ContentTransform
                // A fresh clip flag, starting at false, is remembered whenever the scope changes.
                val clipStateChanged = composer.changed(scope)
                var clipStateValue = composer.rememberedValue()
                if (clipStateChanged || clipStateValue === empty) {
                    clipStateValue = States.stateOf(false)
                    composer.updateRememberedValue(clipStateValue)
                }
                val shouldClip = clipStateValue as MutableValue<Any?>
                val sizeTransformState: androidx.compose.runtime.State<SizeTransform?> = States.rememberUpdated(contentTransform.sizeTransform, composer)
                val sourceTransition: Transition<Any?> = scope.transition
                // Clipping turns off once the scope's transition is settled, and turns on while it
                // runs with a non-null sizeTransform. With no sizeTransform mid-transition, the
                // previous value is kept.
                if (sourceTransition.currentState == sourceTransition.targetStateHolder.value) {
                    shouldClip.value = false
                } else if (sizeTransformState.value != null) {
                    shouldClip.value = true
                }
                val shouldAnimateSize = shouldClip.value as Boolean
                var clipModifier: Modifier = Modifiers.empty
                // A deferred size animation on the scope's transition exists only while the flag
                // is true; otherwise sizeAnimation is null and the clip modifier stays empty.
                val sizeAnimation = if (shouldAnimateSize) {
                    composer.startReplaceGroup(249676467)
                    val animation = Transitions.createDeferredAnimation(sourceTransition, Converters.size, null, composer, 0, 2)
                    val animationChanged = composer.changed(animation)
                    var clipValue = composer.rememberedValue()
                    if (animationChanged || clipValue === empty) {
                        // A null sizeTransform also clips; clipping is left out only when a
                        // SizeTransform has clip set to false. The resulting modifier is
                        // remembered per animation instance.
                        val sizeTransform = sizeTransformState.value as SizeTransform?
                        if (sizeTransform == null || sizeTransform.clip) {
                            clipModifier = Clipping.clip(clipModifier)
                        }
                        composer.updateRememberedValue(clipModifier)
                        clipValue = clipModifier
                    }
                    clipModifier = clipValue as Modifier
                    composer.end(false)
                    animation
                } else {
                    composer.startReplaceGroup(249942509)
                    composer.end(false)
                    null
                }
                // The order matters: the caller's modifier comes first, then the optional clip,
                // then the size element that reads sizeAnimation, sizeTransformState and scope.
                val layoutModifier = modifier.then(
                    clipModifier.then(
                        AnimatedContentTransitionScopeImpl.SizeModifierElement(sizeAnimation, sizeTransformState, scope)
                    )
                )
                // Remembered with no keys, so the policy built from the scope of the first
                // composition is kept for the life of this call site.
                var policyValue = composer.rememberedValue()
                if (policyValue === empty) {
                    policyValue = ContentMeasurePolicy(scope)
                    composer.updateRememberedValue(policyValue)
                }
                val measurePolicy = policyValue as ContentMeasurePolicy
                // The key hash, the local map and the materialized modifier are read before the
                // node is opened, then written to it through the NodeProperties setters.
                val keyHash = composer.compoundKeyHash
                val localMap: LocalMap = composer.currentLocalMap()
                val materialized: Modifier = Materializer.materialize(composer, layoutModifier)
                val factory: NodeFactory = NodeProperties.constructor
                // Creates the node on first insertion and otherwise reuses the existing one; the
                // end(true) at the bottom closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                States.update(composer, measurePolicy, NodeProperties.setMeasurePolicy)
                States.update(composer, localMap, NodeProperties.setLocalMap)
                val setKeyHash: NodeSetter = NodeProperties.setKeyHash
                // The key hash setter runs only on insertion or when the remembered hash differs,
                // which skips a redundant write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                States.update(composer, materialized, NodeProperties.setModifier)
                composer.startReplaceGroup(-1490874326)
                val count = keys.size
                // Each key gets a movable group keyed by contentKey(key), so when the list is
                // reordered or an entry is replaced, a child with the same content key keeps its
                // state. A key with no lambda in contents gets an empty replace group.
                for (i in 0 until count) {
                    val key = keys[i]
                    composer.startMovableGroup(1908442329, contentKey.invoke(key))
                    val child = contents.get(key) as Function2<Any?, Any?, Any?>?
                    if (child == null) {
                        composer.startReplaceGroup(-967793488)
                    } else {
                        composer.startReplaceGroup(1908443505)
                        child.invoke(composer, 0)
                    }
                    composer.end(false)
                    // These two ends close the replace group and then the movable group, in that
                    // order.
                    composer.end(false)
                }
                // Closes the outer replace group around the children; end(true) then closes the
                // node opened by startReusableNode.
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup may return null, in which case nothing is registered. Otherwise
            // ContentLayoutRestart captures every argument and the original changed bits, so
            // recomposition can call a again.
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ContentLayoutRestart(
                    transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed
                ))
            }
        }

        /**
         * In defaults, the bits 2, 4 and 0x10 mark modifier, transitionSpec and label as omitted.
         * Omitted values are filled in only when the body runs; contentAlignment and contentKey
         * have no such bit.
         */
        @JvmStatic
        fun b(
            targetState: Any?,
            modifier: Modifier?,
            transitionSpec: ((Any?) -> Any?)?,
            contentAlignment: Alignment,
            label: String?,
            contentKey: (Any?) -> Any?,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(2132720749)
            // Bit 8 of changed selects changedInstance over changed for targetState. Otherwise
            // this works as in a: a zero group is compared and becomes 4 or 2.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(targetState) else composer.changedInstance(targetState)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            var actualModifier: Modifier? = modifier
            if (modifierDefault != 0) {
                // An omitted modifier gets its whole group set (0x30) without any comparison; an
                // omitted transitionSpec is handled the same way with 0x180.
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val specDefault = defaults and 4
            var actualSpec: ((Any?) -> Any?)? = transitionSpec
            if (specDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
            }
            // contentAlignment's group is always forced to 0xc00, so it is never compared;
            // contentKey's group is forced to 0x30000 the same way below.
            var flags = dirty or 0xc00
            val labelDefault = defaults and 0x10
            var actualLabel: String? = label
            if (labelDefault != 0) {
                // Built from dirty rather than flags, but 0x6c00 already includes 0xc00, so no bit
                // is lost.
                flags = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changed(label)) 16384 else 8192)
            }
            var allFlags = flags or 0x30000
            if ((0x180000 and changed) == 0) {
                allFlags = allFlags or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            val usedAlignment: Alignment
            val usedContentKey: (Any?) -> Any?
            if (composer.shouldExecute(allFlags and 1, (0x92493 and allFlags) != 599186)) {
                if (modifierDefault != 0) {
                    actualModifier = Modifiers.empty
                }
                if (specDefault != 0) {
                    actualSpec = DefaultLambdas.transitionSpec
                }
                // alignment and content key always take their defaults here
                val topStart: FixedAlignment = Alignments.topStart
                // An omitted label becomes "AnimatedContent".
                actualLabel = if (labelDefault != 0) "AnimatedContent" else actualLabel
                val defaultKey: DefaultLambdas = DefaultLambdas.contentKey
                // Change bits for updateTransition: targetState's group stays in bits 1-3, and
                // label's group at 0xe000 is shifted right by 9 into 0x70.
                val transition: Transition<Any?> = Transitions.updateTransition(
                    targetState, actualLabel, composer, (allFlags and 0xe) or ((allFlags shr 9) and 0x70), 0
                )
                // Remaps the bits for a. 0x1ff0 keeps the modifier, transitionSpec and
                // contentAlignment groups in place, while shifting right by 3 moves contentKey
                // from 0x70000 to 0xe000 and content from 0x380000 to 0x70000. The label is
                // dropped and transition's group is left at zero, so a compares the transition
                // itself.
                val shifted = allFlags shr 3
                a(
                    transition, actualModifier!!, actualSpec!!, topStart, defaultKey, content, composer,
                    (allFlags and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
                )
                usedAlignment = topStart
                usedContentKey = defaultKey
            } else {
                composer.skipToGroupEnd()
                usedAlignment = contentAlignment
                usedContentKey = contentKey
            }
            // The restart lambda receives the original changed and defaults bits together with the
            // values used: the forced alignment and key when the body ran, the caller's when it
            // was skipped.
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(AnimatedContentRestart(
                    targetState, actualModifier, actualSpec, usedAlignment, actualLabel, usedContentKey, content, changed, defaults
                ))
            }
        }
    }
}
