/*
 * Draws one row: a clickable, rounded, full-width container whose border and fill follow
 * [checkedState], holding a check box and a text field side by side. Both the row click and the
 * check box report through [onToggle], each via a remembered wrapper rebuilt when [checkedState]
 * or [onToggle] changes. The row node is emitted by hand: startReusableNode, then create or reuse,
 * then the setters, with endGroup(true) closing it after the children.
 */
package app.onboard

import actions.CheckToggle
import app.util.AppUtils
import callbacks.CheckChange
import callbacks.LabelLambda
import font.Weight
import graphics.ColorPalette
import graphics.Colors
import helpers.ComposerHelpers
import app.compose.runtime.ComposableLambdas
import layout.Arrangements
import layout.RowPolicies
import lazylist.ItemScope
import material.CheckBoxes
import material.CheckColors
import node.NodeSetters
import runtime.ComposerCompanion
import runtime.ComposerInstance
import runtime.MutableValue
import runtime.NodeUpdater
import shape.RoundedShapes
import text.TextAppearance
import textinput.TextInputs
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer

/** List item with a check box bound to [checkedState] next to an editable text field. */
class OptionRow(
    val checkedState: MutableValue,
    val onToggle: (Boolean) -> Unit,
    val text: String,
    val onTextChange: (String) -> Unit
) : (ItemScope, ComposerInstance, Int) -> Unit {

    override fun invoke(scope: ItemScope, composer: ComposerInstance, changed: Int) {
        // The body is skipped only when the masked change bits equal 16 and the composer is
        // skipping; otherwise the whole row is redrawn.
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignments.rowVertical
            val base = BaseModifier.INSTANCE
            var widthModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            val f2 = 10f
            // The one radius f2 is used for the clip, border and background, so all three outlines
            // line up.
            widthModifier = AppUtils.clip(widthModifier, RoundedShapes.rounded(f2))

            // Click handler, remembered while the state and the callback stay the same.
            composer.startGroup(2108695230)
            val stateChanged = composer.changed(checkedState)
            val invalid = stateChanged or composer.changed(onToggle)
            var clickCached: Any? = composer.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (invalid || clickCached === empty) {
                // CheckToggle gets tag 1 and is remembered until [checkedState] or [onToggle]
                // changes, so the click always acts on the current pair.
                clickCached = CheckToggle(onToggle, checkedState, 1)
                composer.updateRememberedValue(clickCached)
            }
            val onClick = clickCached as Function0<*>
            composer.endGroup(false)

            // The click is attached to the clipped full-width modifier, so a tap anywhere on the
            // row triggers it.
            val modifierA = androidx.compose.foundation.a_2.f(widthModifier, false, null, onClick, 7)
            // Border and fill both read [checkedState], so a toggle recomposes the row with the
            // checked or unchecked colours.
            val borderColor = if (checkedState.getValue() as Boolean) Colors.fromArgb(4279324201L) else ColorPalette.neutral
            val modifierG = AppUtils.border(modifierA, 2f, borderColor, RoundedShapes.rounded(f2))
            val backgroundColor = if (checkedState.getValue() as Boolean) {
                Colors.fromArgb(4290040531L)
            } else {
                ColorPalette.withAlpha(ColorPalette.light, 0.3f)
            }
            val modifierB = androidx.compose.foundation.a_2.b(modifierG, backgroundColor, RoundedShapes.rounded(f2))
            val f1 = 5f
            // Padding of 5 on both axes is applied last, inside the border and background.
            val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifierB, f1, f1)

            // Emits the row layout node.
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.horizontal, alignment, composer, 48)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
            val factory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written when the node is new or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeSetters.setModifier)

            val checked = checkedState.getValue() as Boolean
            composer.startGroup(1765035647)
            // A separate remembered CheckChange wrapper serves the check box; it uses the same
            // inputs as the row click.
            val changeInvalid = composer.changed(checkedState) or composer.changed(onToggle)
            var checkCached: Any? = composer.rememberedValue()
            if (changeInvalid || checkCached === empty) {
                checkCached = CheckChange(onToggle, checkedState, 1)
                composer.updateRememberedValue(checkCached)
            }
            val onCheckedChange = checkCached as Function1<*, *>
            composer.endGroup(false)
            val clear = ColorPalette.clear
            val neutral = ColorPalette.neutral
            CheckBoxes.checkBox(
                checked,
                onCheckedChange,
                null,
                false,
                CheckColors(
                    ColorPalette.light, clear, Colors.fromArgb(4279324201L), clear, clear, clear, neutral,
                    Colors.fromArgb(4279324201L), Colors.fromArgb(4278653460L), neutral, neutral, neutral
                ),
                null,
                composer,
                24576,
                44
            )

            // Text style for the field: size 16, weight 700; the trailing number tells
            // TextAppearance which arguments are defaults.
            val style = TextAppearance(
                Colors.fromArgb(4278653460L), com.facebook.appevents.g_2.N(16), Weight(700), null, null,
                0L, null, 0, 0L, null, 16777208
            )
            val modifierC = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            // The label is a composable lambda built from [text] by LabelLambda with tag 5.
            val label = ComposableLambdas.create(-29925035, LabelLambda(text, 5), composer)
            // The field shows [text] as passed in; edits reach the caller only through
            // [onTextChange].
            TextInputs.field(
                text, onTextChange, modifierC, false, false, style, null, null, false, 0, 0, null, null, null,
                null, label, composer, 196992, 196608
            )
            // true here ends the reusable node opened by startReusableNode.
            composer.endGroup(true)
        }
    }
}
