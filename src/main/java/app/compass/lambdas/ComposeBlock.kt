/*
 * Renders composable UI pieces, picking a layout by kind each time the host calls invoke with a
 * scope, a composer and change flags. Kind 0 draws a bold title, kinds 1 and 2 draw the same small
 * label on a four-color rounded gradient, and every other kind emits a row holding an icon and a
 * notice text over a faded accent band.
 */
package app.compass.lambdas

import arrangement.Arrangements
import arrangement.RowPolicies
import brushes.Gradients
import callback.TriCallback
import com.facebook.appevents.g_2
import fonts.Slant
import fonts.Weight
import graphics.ColorValue
import graphics.Colors
import icons.AppIcons
import lazylayout.ItemScope
import materialtext.StyledText
import resources.Strings
import runtime.ComposeHelpers
import runtime.UiComposer
import shapes.Corners
import textalign.TextAlignValue
import textstyle.TextLook
import typography.TextStyles
import ui.Alignments
import ui.BaseModifier
import ui.ModifierResolver
import uinode.NodeOps
import util.SharedHelpers
import widgets.IconView
import widgets.LabelText
import kotlin.Unit

class ComposeBlock(@JvmField val kind: Int) : TriCallback {

    /**
     * Each branch casts the arguments itself; p2 must be the composer in every kind, and the
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val m_mod = BaseModifier.empty

        when (kind) {
            0 -> {
                val d = p1 as ItemScope
                val o = p2 as UiComposer
                val flags = (p3 as Number).toInt()
                // Skips work only when the change bits masked by 0x51 equal 16 and the composer
                // allows skipping; for example flags 16 skip, while 17 masks to 17 and renders
                // again.
                if ((flags and 0x51) == 16 && o.isSkipping()) {
                    o.skipGroup()
                } else {
                    val title = Strings.load(2132017525, o)
                    val titleStyle = TextStyles.styleOf(20, 700, 12, 0L)

                    StyledText.render(
                        title, m_mod,
                        0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        titleStyle,
                        o,
                        48, 0, 65532
                    )
                }
            }

            // Kinds 1 and 2 run identical code, so both companion instances draw the same label.
            1, 2 -> {
                val o = p2 as UiComposer
                val label = Strings.load(2132017500, o)
                val family = TextStyles.fontFamily
                val fontSize = g_2.N(12)
                val weight = Weight(400)
                val baseColor = ColorValue.baseColor
                val style = TextLook(baseColor, fontSize, weight, Slant(1), family, 0L, null, 0, 0L, null, 16777168)

                // The four colors feed a gradient drawn behind the label, clipped to corners of 5.
                val colorList = arrayOf(
                    ColorValue(Colors.fromArgb(4291206425L)),
                    ColorValue(Colors.fromArgb(4294698661L)),
                    ColorValue(Colors.fromArgb(4290817394L)),
                    ColorValue(Colors.fromArgb(4290615333L))
                )

                StyledText.render(
                    label,
                    androidx.compose.foundation.a_2.a(
                        m_mod,
                        Gradients.fromColors(kotlin.collections.s_2.listOf(*colorList)),
                        Corners.rounded(5),
                        4
                    ),
                    0L, 0L, null,
                    null, null, 0L, null,
                    TextAlignValue(3),
                    0L, 0, false, 1, 0,
                    null, style, o, 0, 3072, 56828
                )
            }

            else -> {
                // The row's measure policy uses 5 units of spacing between the icon and the text.
                val o = p2 as UiComposer
                val cn = Alignments.rowAlignment
                val rh = Arrangements.start
                val h5 = Arrangements.spaced(5.0f, Alignments.spacingAlignment)

                val base = m_mod
                val gm = androidx.compose.foundation.layout.c_2.c(base, 1.0f)

                val clear = ColorValue.clearColor
                val accent = ColorValue.accentColor
                // Transparent ends around a 20 percent accent middle give a band that fades out at
                // both ends.
                val colors = arrayOf(
                    ColorValue(clear),
                    ColorValue(ColorValue.withAlpha(accent, 0.2f)),
                    ColorValue(clear)
                )
                val background = androidx.compose.foundation.a_2.a(
                    gm,
                    Gradients.fromColors(kotlin.collections.s_2.listOf(*colors)),
                    null,
                    6
                )

                val padding = 10f
                val pad = androidx.compose.foundation.layout.a_2.m(background, padding, padding)

                // The key hash, composition locals and resolved modifier are read before the node
                // starts, then written into it below.
                val gr = RowPolicies.measurePolicy(h5, cn, o, 54)
                val pr = o.keyHash
                val up = o.currentLocals()
                val modC = ModifierResolver.resolve(o, pad)

                // emits the row layout node
                val eqB = NodeOps.factory
                // Node setup follows a fixed order: start, create or reuse, set policy, locals,
                // key hash and modifier; the icon and text become its children, and endNode must
                // close it.
                o.startNode()
                if (o.inserting) o.createNode(eqB) else o.reuseNode()
                ComposeHelpers.update(o, gr, NodeOps.setPolicy)
                ComposeHelpers.update(o, up, NodeOps.setLocals)
                val eqXcc = NodeOps.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // so recomposition does not repeat the update.
                if (o.inserting || o.rememberedValue() != pr) SharedHelpers.applyKeyHash(pr, o, pr, eqXcc)
                ComposeHelpers.update(o, modC, NodeOps.setModifier)

                val icon = AppIcons.noticeIcon()
                val iconSize = 25f

                IconView.render(
                    icon,
                    androidx.compose.foundation.layout.c_2.j(base, iconSize),
                    accent,
                    o
                )

                val notice = Strings.load(2132017506, o)
                val noticeStyle = TextStyles.styleOf(14, 500, 4, accent)

                LabelText.render(
                    notice, base, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, noticeStyle, o, 48, 0, 65532
                )

                // Closes the node opened above; leaving it out would leave the composer's node
                // stack unbalanced.
                o.endNode(true)
            }
        }
        return Unit
    }

    /**
     * Shared instances, one per kind; NOTICE_ROW uses 3, though any kind above 2 takes the same
     * branch.
     */
    companion object {
        @JvmField val TITLE_ITEM = ComposeBlock(0)
        @JvmField val BADGE_LABEL = ComposeBlock(1)
        @JvmField val BADGE_LABEL_ALT = ComposeBlock(2)
        @JvmField val NOTICE_ROW = ComposeBlock(3)
    }
}
