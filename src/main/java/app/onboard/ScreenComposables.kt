package app.onboard

import animation.AnimationSpec
import com.example.compass.R
import helpers.ComposerHelpers
import layout.Arrangements
import layout.ColumnPolicies
import node.NodeSetters
import runtime.ComposerInstance
import runtime.NodeUpdater
import screens.SharedScreen
import state.AppGlobals
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import viewinterop.BindingViews

/** Small screen parts, selected by [kind]; kinds 3 and 4 render nothing. */
class ScreenComposables(val kind: Int) : (ComposerInstance, Int) -> Unit {

    /**
     * Every kind skips when the masked flags equal 2 and the composer allows skipping. Kinds 3 and
     * above do nothing else.
     */
    override fun invoke(composer: ComposerInstance, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierR = com.facebook.appevents.i_2.S(
                        4292273637L,
                        androidx.compose.foundation.layout.c_2.c
                    )
                    // This group is closed by the last endGroup(false). The endGroup(true) before
                    // it closes the column node.
                    composer.startGroup(-517544027)
                    val arrangement = Arrangements.horizontal
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spaced(0f), Alignments.columnHorizontal, composer, 48
                    )
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifierR)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    // The node is created only while inserting and reused otherwise. The column
                    // gets no children.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is rewritten on insertion, or when the remembered value
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // ShimmerAdInflater ignores its kind, so 0 gives the same shimmer-wrapped ad
                    // view as any other value.
                    val inflater = ShimmerAdInflater(0)
                    val base = BaseModifier.INSTANCE
                    BindingViews.bindingView(
                        inflater,
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                        null,
                        composer,
                        54
                    )
                    // The arrow animation is emitted after the ad view, so it follows it in
                    // composition order.
                    com.facebook.applinks.b_2.c(
                        AppGlobals.suggestionAnimation.getValue() as AnimationSpec,
                        R.raw.compass_arrow_up,
                        androidx.compose.foundation.layout.c_2.c(base, 1.0f),
                        false, 0, null, false, false, null, null, null, null, false, false, 0L, null,
                        composer, 392, 0, 65528
                    )
                }
            }

            2 -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    SharedScreen.content(AppGlobals.sharedModel(), composer, 8)
                }
            }

            3 -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * The instances hold no state beyond kind, so one shared instance per kind is enough.
     */
    companion object {
        @JvmField
        val BACKGROUND_COLUMN = ScreenComposables(0)

        @JvmField
        val AD_AND_ARROW = ScreenComposables(1)

        @JvmField
        val SHARED_CONTENT = ScreenComposables(2)

        @JvmField
        val EMPTY = ScreenComposables(3)

        @JvmField
        val BLANK = ScreenComposables(4)
    }
}
