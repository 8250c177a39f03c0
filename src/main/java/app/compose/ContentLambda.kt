/*
 * Composable body with two modes fixed by the constructor that ran: kind 0 builds a bordered card
 * inside a constraint scope, and kind 1 hands every field to ToggleControls.render. For kind 0,
 * invoke resets the scope, creates a card ref and a badge ref, and builds a row node holding
 * either one text or a weighted column followed by a styled price text. It then places a label
 * constrained through the badge ref. Each layout node runs the same start, create-or-reuse and
 * set-properties sequence, and both showLabel branches close the same groups, so the composer's
 * group nesting stays balanced.
 */
package app.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import app.support.SupportFunctions
import callbacks.ActionCallback
import callbacks.RefCallback
import checks.Requirements
import constraint.ConstrainBlockScope
import constraint.ConstraintScope
import format.ValueFormatter
import graphics.Colors
import graphics.Paints
import graphics.SolidFill
import interaction.InteractionTracker
import java.util.Locale
import keys.NodeKeys
import kotlin.Unit
import kotlin.jvm.internal.q_2
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import material.ControlState
import material.ToggleControls
import modifiers.Borders
import node.NodeOps
import offers.Offers
import resources.Painters
import runtime.CompositionWriter
import runtime.RuntimeHelpers
import runtime.SlotMarkers
import scopes.ScopeRefs
import shape.Shapes
import text.StyledTextBuilder
import theme.TextStyles
import theme.ThemeBrushes
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import widgets.IconElement
import widgets.TextElement

class ContentLambda : q_2<Unit>, Function2<CompositionWriter, Int, Unit> {
    /**
     * Set to 0 or 1 by the constructor used; invoke reads it to choose the branch, and any value
     * other than 0 takes the toggle path.
     */
    @JvmField
    val kind: Int
    @JvmField
    val enabled: Boolean
    @JvmField
    val showLabel: Boolean
    @JvmField
    val onClick: Function0<Unit>
    @JvmField
    val changedFlags: Int
    /**
     * Holds a ConstraintScope for kind 0 and a ControlState for kind 1; content likewise holds the
     * card's Function0 or an InteractionTracker, matching the casts in invoke.
     */
    @JvmField
    val state: Any
    @JvmField
    val content: Any

    // kind 0: card laid out inside a constraint scope
    constructor(
        scope: ConstraintScope,
        extraFlags: Int,
        onClick: Function0<Unit>,
        changedFlags: Int,
        enabled: Boolean,
        content: Function0<Unit>,
        showLabel: Boolean
    ) : super(2) {
        // Stores the scope in state and the card action in content, the two Any fields that the
        // kind 0 branch of invoke casts back.
        this.kind = 0
        this.state = scope
        this.onClick = onClick
        this.changedFlags = changedFlags
        this.enabled = enabled
        this.content = content
        this.showLabel = showLabel
    }

    // kind 1: delegates to the toggle control
    constructor(
        enabled: Boolean,
        showLabel: Boolean,
        state: ControlState,
        onClick: Function0<Unit>,
        content: InteractionTracker,
        changedFlags: Int
    ) : super(2) {
        // Kind 1 puts the control state and the interaction tracker into the shared Any fields, to
        // be cast back in the else branch of invoke.
        this.kind = 1
        this.enabled = enabled
        this.showLabel = showLabel
        this.state = state
        this.onClick = onClick
        this.content = content
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: CompositionWriter, changed: Int) {
        when (kind) {
            0 -> {
                // The composer skips only when changed masked with 0xb equals 2 and it reports
                // skipping: changed 2 gives 2 xor 2 = 0 and may skip, while changed 3 gives 3 xor
                // 2 = 1 and always rebuilds.
                if (((changed and 0xb) xor 2) == 0 && composer.isSkipping()) {
                    composer.skipGroup()
                } else {
                    val scope = state as ConstraintScope
                    // The scope's items and counter are reset on every pass that does not skip,
                    // before any ref is created.
                    scope.items.clear()
                    scope.counter = 0
                    composer.startGroup(1981195131)
                    // ScopeRefs is built once and cached on the scope, so later passes reuse the
                    // same instance.
                    var refs = scope.refs
                    if (refs == null) {
                        refs = ScopeRefs(scope)
                        scope.refs = refs
                    }
                    val refScope = refs.scope as ConstraintScope
                    // cardRef ties the card to ConstrainLambda and also feeds the label's
                    // constraint block, while badgeRef is the label's own ref.
                    val cardRef = refScope.createRef()
                    val badgeRef = refScope.createRef()
                    val baseModifier = EmptyModifier.INSTANCE
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                    // The same 15f value is passed when building insetModifier and later as the
                    // corner radius to Shapes.rounded, so the two stay matched.
                    val cardInset = 15f
                    val insetModifier = com.facebook.applinks.b_2.r(fullWidth, cardInset)
                    composer.startGroup(-213183320)
                    // Only bits 7 to 9 of changedFlags are tested: 0x100 masks to 256 and counts
                    // as changed, while 0x180 masks to 384 and does not.
                    val contentChanged = (changedFlags and 0x380) == 256
                    var clickAction = composer.nextRemembered()
                    val empty = SlotMarkers.EMPTY
                    // A new ActionCallback is remembered only when content changed or the slot is
                    // still empty on first composition; otherwise the stored instance is reused,
                    // keeping the same callback object across passes.
                    if (contentChanged || clickAction === empty) {
                        clickAction = ActionCallback(content as Function0<*>, 2)
                        composer.remember(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCardClick = clickAction as Function0<Unit>
                    composer.endGroup(false)
                    // onCardClick, Colors.surface and Paints.rectangle go into the innermost
                    // calls; Borders.border then adds a 1f border whose brush is
                    // ThemeBrushes.highlight when enabled and a solid Colors.outline fill
                    // otherwise. The result is constrained to cardRef through ConstrainLambda.
                    val cardModifier = ConstraintScope.constrain(
                        androidx.compose.foundation.layout.a_2.m(
                            Borders.border(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.a_2.f(insetModifier, false, null, onCardClick, 7),
                                    Colors.surface,
                                    Paints.rectangle
                                ),
                                1f,
                                if (enabled) ThemeBrushes.highlight else SolidFill(Colors.outline),
                                Shapes.rounded(cardInset)
                            ),
                            16f,
                            10f
                        ),
                        cardRef,
                        ConstrainLambda.INSTANCE
                    )
                    val centerVertically = Alignments.centerVertically
                    val gap = 4f
                    // The row's measure policy spaces children by gap (4f) and centres them
                    // vertically; the same gap later spaces the column.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaced(gap), centerVertically, composer, 54)
                    // The key hash, the current locals and the resolved modifier are read before
                    // startNode, because they are written onto the node only after it is created
                    // or reused.
                    val rowKeyHash = composer.keyHash
                    val rowLocals = composer.currentLocals()
                    val rowModifier = ComposedModifiers.resolve(composer, cardModifier)
                    val nodeFactory = NodeOps.CONSTRUCTOR
                    composer.startNode()
                    // On first composition a fresh node is built from nodeFactory; on later passes
                    // the existing node is reused, and the setters below update it in place.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    val setPolicy = NodeOps.SET_MEASURE_POLICY
                    RuntimeHelpers.setProperty(composer, rowPolicy, setPolicy)
                    val setLocals = NodeOps.SET_LOCALS
                    RuntimeHelpers.setProperty(composer, rowLocals, setLocals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    // The key hash is written only for a new node or when the remembered slot
                    // differs from it, which avoids a redundant write on unchanged recompositions.
                    if (composer.inserting || composer.nextRemembered() != rowKeyHash) {
                        NodeKeys.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.SET_MODIFIER
                    RuntimeHelpers.setProperty(composer, rowModifier, setModifier)
                    // Both showLabel branches close these two groups before the row node is
                    // closed, so the nesting matches whichever branch runs.
                    composer.startGroup(-1365983130)
                    composer.startGroup(1064312522)
                    if (!showLabel) {
                        // Without a label, the row holds only this single text from a string
                        // resource, and both open groups are closed right away.
                        TextElement.show(
                            SupportFunctions.getString(2132018099, composer), null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.textStyle(16, 700, Colors.primaryText, 0, null, 24), composer, 0, 0, 65534
                        )
                        composer.endGroup(false)
                        composer.endGroup(false)
                    } else {
                        // Only the inner group is closed here; the outer one stays open around the
                        // column and the price text until the end of this branch.
                        composer.endGroup(false)
                        if (!(1.0f > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero")
                        }
                        // LayoutWeightElement is given a weight built from 1.0f and
                        // Float.MAX_VALUE with fill set to true, so the column takes the row's
                        // leftover width ahead of the price text.
                        val element = LayoutWeightElement(kotlin.ranges.b_2.c(1.0f, Float.MAX_VALUE), true)
                        val columnPolicy = ColumnPolicies.columnPolicy(
                            Arrangements.spaced(gap), Alignments.columnStart, composer, 6
                        )
                        val columnKeyHash = composer.keyHash
                        val columnLocals = composer.currentLocals()
                        val columnModifier = ComposedModifiers.resolve(composer, element)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.reuseNode()
                        }
                        // The column and the title row reuse the row's nodeFactory and the same
                        // setters, so all three nodes are configured identically.
                        RuntimeHelpers.setProperty(composer, columnPolicy, setPolicy)
                        RuntimeHelpers.setProperty(composer, columnLocals, setLocals)
                        if (composer.inserting || composer.nextRemembered() != columnKeyHash) {
                            NodeKeys.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        RuntimeHelpers.setProperty(composer, columnModifier, setModifier)
                        composer.startGroup(1170588795)
                        // The title row places its children 8f apart from the start, vertically
                        // centred, with an icon drawn first and the title text after it.
                        val titlePolicy = RowPolicies.rowPolicy(
                            Arrangements.spacedAligned(8f, Alignments.rowStart), centerVertically, composer, 48
                        )
                        val titleKeyHash = composer.keyHash
                        val titleLocals = composer.currentLocals()
                        val titleModifier = ComposedModifiers.resolve(composer, baseModifier)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.reuseNode()
                        }
                        RuntimeHelpers.setProperty(composer, titlePolicy, setPolicy)
                        RuntimeHelpers.setProperty(composer, titleLocals, setLocals)
                        if (composer.inserting || composer.nextRemembered() != titleKeyHash) {
                            NodeKeys.applyKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
                        }
                        RuntimeHelpers.setProperty(composer, titleModifier, setModifier)
                        IconElement.draw(
                            Painters.painter(2131233464, composer, 0), null,
                            androidx.compose.foundation.layout.c_2.j(baseModifier, 24f),
                            Paints.fromArgb(4294890080L), composer, 3512, 0
                        )
                        TextElement.show(
                            SupportFunctions.getString(2132017160, composer), null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.textStyle(16, 700, Paints.fromArgb(4281545523L), 0, null, 24), composer, 0, 0,
                            65534
                        )
                        // endGroup(true) closes the title row node, and the next endGroup(false)
                        // closes the group opened before the title row's policy.
                        composer.endGroup(true)
                        composer.endGroup(false)
                        composer.startGroup(-1870916156)
                        val prefix = SupportFunctions.getString(2132018138, composer)
                        val formatterConfig = ValueFormatter.config
                        val offer = Offers.primary
                        val unit = SupportFunctions.getString(2132017976, composer)
                        // Lowercasing with Locale.ROOT keeps the unit text independent of the
                        // device locale's casing rules.
                        val locale = Locale.ROOT
                        val unitLower = unit.lowercase(locale)
                        // The summary joins the prefix, a space, and the offer formatted with the
                        // fixed factor and the lowercased unit, then is shown under the title
                        // inside the column.
                        val summary = prefix + " " + ValueFormatter.formatScaled(offer, 0.083333336f, unitLower)
                        composer.endGroup(false)
                        TextElement.show(
                            summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.textStyle(14, 400, Paints.fromArgb(4285032552L), 0, null, 24), composer, 0, 0,
                            65534
                        )
                        // Closes the column node, so the price text that follows becomes the row's
                        // next child after the column.
                        composer.endGroup(true)
                        composer.startGroup(1064370718)
                        // The builder gathers two styled spans: the formatted price, then "/" with
                        // the lowercased period string, so a price "P" and a period "Q" give
                        // "P/q".
                        val builder = StyledTextBuilder()
                        val priceStyle = builder.pushStyle(
                            TextStyles.textStyle(16, 600, Paints.fromArgb(4281545523L), 0, null, 24).spanStyle
                        )
                        // The try/finally pops priceStyle even if formatting throws, keeping the
                        // builder's style stack balanced.
                        try {
                            builder.append(ValueFormatter.format(offer, null, 6))
                        } finally {
                            builder.pop(priceStyle)
                        }
                        composer.startGroup(1064381953)
                        val periodStyle = builder.pushStyle(
                            TextStyles.textStyle(14, 400, Paints.fromArgb(4285032552L), 0, null, 24).spanStyle
                        )
                        try {
                            builder.append("/")
                            val period = SupportFunctions.getString(2132018594, composer).lowercase(locale)
                            builder.append(period)
                        } finally {
                            builder.pop(periodStyle)
                        }
                        composer.endGroup(false)
                        // The text is built only after both styles are popped, so each span ends
                        // where its own append stops.
                        val priceText = builder.build()
                        composer.endGroup(false)
                        TextElement.showAnnotated(
                            priceText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            null, composer, 0, 0, 262142
                        )
                        // Closes the outer group opened before the showLabel check, matching the
                        // two endGroup calls in the other branch.
                        composer.endGroup(false)
                    }
                    // Closes the row node opened for the card, which leaves only the first group
                    // of this branch still open.
                    composer.endGroup(true)
                    val label = SupportFunctions.getString(2132017345, composer)
                    val labelStyle = TextStyles.textStyle(14, 400, Paints.fromArgb(4281545523L), 0, null, 24)
                    // The label's modifier starts again from baseModifier, so none of the card's
                    // inset, border or constraints carry over to it.
                    val labelModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.a(
                            com.facebook.applinks.b_2.j(baseModifier), ThemeBrushes.highlight, null, 6
                        ),
                        12f,
                        gap
                    )
                    composer.startGroup(-213076965)
                    // The constraint block is rebuilt from cardRef only when the composer reports
                    // cardRef changed or the slot is empty; otherwise the remembered block is
                    // reused.
                    val refChanged = composer.changed(cardRef)
                    var constrainBlock = composer.nextRemembered()
                    if (refChanged || constrainBlock === empty) {
                        constrainBlock = RefCallback(cardRef, 2)
                        composer.remember(constrainBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val labelConstraints = constrainBlock as Function1<ConstrainBlockScope, Unit>
                    composer.endGroup(false)
                    // The label is constrained through badgeRef with the block built from cardRef,
                    // placing it relative to the card rather than inside the row.
                    TextElement.show(
                        label, ConstraintScope.constrain(labelModifier, badgeRef, labelConstraints), 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65532
                    )
                    // Closes the group opened at the start of this branch, ending the kind 0
                    // layout.
                    composer.endGroup(false)
                }
            }
            else -> ToggleControls.render(
                enabled,
                showLabel,
                state as ControlState,
                onClick,
                content as InteractionTracker,
                composer,
                RuntimeHelpers.updateFlags(1 or changedFlags)
            )
        }
    }
}
