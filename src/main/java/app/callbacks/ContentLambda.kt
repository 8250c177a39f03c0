/*
 * Emits one of twelve pieces of UI into the composer passed to invoke, chosen by caseIndex: values
 * 0 through 10 each have their own branch, and any other value takes the last branch. Every branch
 * casts its two arguments. It then either calls composer.O() and emits nothing, or builds
 * modifiers, opens layout nodes, fills each node with measure policy, local map, key hash and
 * modifier, and calls child emitters such as Q0_2.d and D1_2.b. Most branches wrap onAction in a
 * lambda kept through composer.I() and composer.f0, so the same instance is reused until
 * composer.g(onAction) reports a change. The only state is the two constructor fields; the
 * composer carries the rest, and its open and close calls must stay balanced within each branch.
 */
package app.callbacks

import I.b0_2
import I.d0_2
import I.z_2

import P0.L_2

import R0.B_2

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement

import app.appbar.AppBarIcons
import app.header.HeaderIcons
import app.header.PageHeaderIcons
import app.navbar.NavBarIcons
import app.panel.PanelIcons
import app.theme.TextStyles
import text.defaults.ThemeColors
import app.titlebar.TitleBarIcons
import app.toolbar.ToolbarIcons

import app.compass.ui.D1_2
import app.compass.ui.Q0_2
import app.compass.ui.a0

import c1.K_2

import f0.k0_2

/**
 * Composable content lambda; [caseIndex] selects which piece of UI is emitted,
 * [onAction] is the click callback handed to it.
 */
class ContentLambda(@JvmField val onAction: () -> Unit, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Returns Unit and gets its effect only through calls on the composer. Each branch casts
     * composerObject to f0.o_2 and changedObject to Number before doing anything else, so passing
     * another type throws ClassCastException at the cast. Because caseIndex is fixed at
     * construction, one instance always emits the same branch; a different piece of UI needs a new
     * ContentLambda.
     */
    override fun invoke(composerObject: Any?, changedObject: Any?) {
        // Only 0 through 10 have their own branches. Any other value, such as 11 or -1, falls to
        // the last branch and emits the row that holds the NavBarIcons button.
        when (caseIndex) {
            // A single click target built with Q0_2.d from CallbackIcons.iconContent, placed
            // inside one node laid out by a column policy.
            0 -> {
                val composer = composerObject as f0.o_2
                // Keeps only bits 0, 1 and 3 of the changed value, since 0xb is binary 1011. A
                // value of 2 or 6 gives 2, and 6 & 0xb is 0010, so the branch calls composer.O()
                // when composer.y() is also true. A value of 3 gives 3, and the full body runs.
                // This same test opens every branch.
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.c(s0.m.a, 1.0f)
                    // The column policy comes from I.l_2.c and s0.c_2.m with a flags argument of
                    // 0. It is the value written into the node through R0.i_2.e.
                    val columnPolicy: z_2 = I.x_2.a(I.l_2.c, s0.c_2.m, composer, 0)
                    // The composite key hash and the local map are read before composer.Y(). The
                    // later check compares the captured hash against composer.I() instead of
                    // reading composer.P again.
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized = s0.a_2.d(composer, modifier)
                    val factory: B_2 = R0.i_2.b
                    composer.Y()
                    // composer.O picks between composer.l(factory) with R0.i_2.b and
                    // composer.i0(). The same flag also forces the key hash to be written in the
                    // check that follows.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    // Measure policy, local map, key hash and modifier are written in this order,
                    // each through f0.b_2.z or L3.a_2.v with its own R0.i_2 setter. Every node
                    // this class opens repeats that order.
                    f0.b_2.z(composer, columnPolicy, R0.i_2.e)
                    f0.b_2.z(composer, localMap, R0.i_2.d)
                    val setCompositeKeyHash: R0.h_2 = R0.i_2.f
                    // The hash is written when composer.O is true or when the value from
                    // composer.I() differs from the captured hash. Otherwise the write is skipped.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(composer, materialized, R0.i_2.c)
                    // The integer passed to composer.U differs in each branch that uses it. The
                    // matching composer.p(false) closes this group once the click lambda is
                    // settled.
                    composer.U(222772830)
                    val onActionChanged = composer.g(onAction)
                    var remembered = composer.I()
                    // A new wrapper lambda is built and stored with composer.f0 only when
                    // composer.g(onAction) returns true or the slot read gives the sentinel
                    // f0.k_2.a. Otherwise the earlier lambda is reused unchanged.
                    if (onActionChanged || remembered === f0.k_2.a) {
                        remembered = { onAction() }
                        composer.f0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.p(false)
                    val horizontalAlignment: s0.f_2 = s0.c_2.o
                    // The click target gets a modifier that starts with
                    // HorizontalAlignElement(s0.c_2.o) and then calls a_2.p with 0, 32, 8, 0 and
                    // mask 9. Flags 196608 and 28 are passed through unchanged.
                    Q0_2.d(clickAction,
                            androidx.compose.foundation.layout.a_2.p(HorizontalAlignElement(horizontalAlignment), 0.0f, 32f, 8f,
                            0.0f, 9), false, null, null, CallbackIcons.iconContent, composer, 196608, 28)
                    // Closes the node opened by composer.Y(). Each Y() in this class is matched by
                    // one later composer.p(true), closed in the reverse of the order they were
                    // opened.
                    composer.p(true)
                }
            }
            // A row about its contents, holding one clickable icon. The whole row sits inside an
            // outer composer.U group.
            1 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = s0.m.a
                    // The row modifier wraps the full-width modifier in a_2.l with 24f and then
                    // I.c_2.f.
                    val modifier = I.c_2.f(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), 24f))
                    // Unlike the other branches, this group is opened before the node. The final
                    // composer.p(false), after the node's p(true), closes it.
                    composer.U(683211220)
                    // Flags value 54 here, where most other rows pass 48.
                    val rowPolicy: d0_2 = b0_2.a(I.l_2.f, s0.c_2.k, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized = s0.a_2.d(composer, modifier)
                    val factory: B_2 = R0.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    f0.b_2.z(composer, rowPolicy, R0.i_2.e)
                    f0.b_2.z(composer, localMap, R0.i_2.d)
                    val setCompositeKeyHash: R0.h_2 = R0.i_2.f
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(composer, materialized, R0.i_2.c)
                    // Icon and content description come from resource ids read through the
                    // composer, so they are resolved each time the body runs.
                    val icon: E0.b_2 = T7.b_2.P(2131233217, composer, 0)
                    val contentDescription = a.a_2.F(2132017451, composer)
                    // The icon's own size modifier uses 28f, which is separate from the row's 24f.
                    val iconModifier = androidx.compose.foundation.layout.c_2.j(modifierCompanion, 28f)
                    composer.U(-263534406)
                    val onActionChanged = composer.g(onAction)
                    var remembered = composer.I()
                    if (onActionChanged || remembered === f0.k_2.a) {
                        remembered = { onAction() }
                        composer.f0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.p(false)
                    // The remembered click lambda is applied through l_2.n0 together with
                    // iconModifier, and the result becomes the icon's modifier. The icon colour
                    // comes from z0.q_2.b(z0.q_2.e, 0.3f).
                    a0.a(icon, contentDescription, com.facebook.appevents.l_2.n0(iconModifier, clickAction, composer),
                            z0.q_2.b(z0.q_2.e, 0.3f), composer, 3080, 0)
                    // Closes the row node first; the next call closes the outer group opened
                    // before it.
                    composer.p(true)
                    composer.p(false)
                }
            }
            // A padded, coloured column that holds a row and a text. The row has a weighted title
            // and a clickable action label, and the body text sits under the row.
            2 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = s0.m.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // The background colour is built from this literal. The shape z0.m.a is kept
                    // in rectangleShape because the action label's background reuses it later.
                    val backgroundColor = z0.m.d(4292273637L)
                    val rectangleShape: xa.a_2 = z0.m.a
                    val withBackground = androidx.compose.foundation.a_2.b(fullWidth, backgroundColor, rectangleShape)
                    val padding: Float = 16f
                    // The 16f padding value is passed twice to a_2.m. I.c_2.f then wraps the
                    // result to give the column's modifier.
                    val columnModifier = I.c_2.f(androidx.compose.foundation.layout.a_2.m(withBackground, padding, padding))
                    val columnPolicy: z_2 = I.x_2.a(I.l_2.c, s0.c_2.m, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized = s0.a_2.d(composer, columnModifier)
                    // The same factory serves both the column and the nested row.
                    val factory: B_2 = R0.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    // The setters are kept in locals so the nested row writes its node with the
                    // same four values and in the same order as the column.
                    val setMeasurePolicy: R0.h_2 = R0.i_2.e
                    f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap: R0.h_2 = R0.i_2.d
                    f0.b_2.z(composer, localMap, setLocalMap)
                    val setCompositeKeyHash: R0.h_2 = R0.i_2.f
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier: R0.h_2 = R0.i_2.c
                    f0.b_2.z(composer, materialized, setModifier)
                    val verticalAlignment: s0.g_2 = s0.c_2.k
                    val horizontalArrangement: I.e_2 = I.l_2.f
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // The nested row has its own policy, key hash, local map and materialized
                    // modifier. It reads them while the column node is still open, so the row
                    // becomes a child of the column.
                    val rowPolicy: d0_2 = b0_2.a(horizontalArrangement, verticalAlignment, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocalMap: k0_2 = composer.m()
                    val rowMaterialized = s0.a_2.d(composer, rowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    f0.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.I() != rowKeyHash) {
                        L3.a_2.v(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(composer, rowMaterialized, setModifier)
                    val title = a.a_2.F(2132018301, composer)
                    // Title style: size 18, weight 700, and a colour literal that the action
                    // label's background also uses.
                    val titleStyle: K_2 = TextStyles.textStyle(18, 700, z0.m.d(4279324201L))
                    // The guard requires a weight greater than zero. With the constant 0.5 it is
                    // never taken, so changing the weight to 0 or below would raise the message
                    // through J.a_2.a.
                    if (!(0.5f > 0.0)) {
                        J.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title gets a LayoutWeightElement with fill true, so it takes part of the
                    // row's width and leaves the remainder to the action label.
                    D1_2.b(title, LayoutWeightElement(kotlin.ranges.b_2.c(0.5f, Float.MAX_VALUE), true), 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55292)
                    val actionText = a.a_2.F(2132018082, composer)
                    val actionStyle: K_2 = TextStyles.textStyle(18, 700, z0.q_2.e)
                    // The action label's modifier starts from Ba.c_2.j applied with Q.e_2.a(10).
                    val clipped = Ba.c_2.j(modifierCompanion, Q.e_2.a(10))
                    composer.U(2108581496)
                    val onActionChanged = composer.g(onAction)
                    var remembered = composer.I()
                    if (onActionChanged || remembered === f0.k_2.a) {
                        remembered = { onAction() }
                        composer.f0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.p(false)
                    // The modifier chain is built inside out: the click lambda goes onto the
                    // clipped modifier, then the background with the title colour and
                    // rectangleShape, then a_2.m with 12f and 2f. Modifiers act in chain order, so
                    // reordering these calls changes what receives the click and the background.
                    D1_2.b(actionText,
                            androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(androidx.compose.foundation.a_2.f(clipped,
                            false, null, clickAction, 7), z0.m.d(4279324201L), rectangleShape), 12f, 2f), 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, actionStyle, composer, 0, 0, 65532)
                    // Closes the row. The body text emitted next therefore belongs to the column,
                    // below the row.
                    composer.p(true)
                    // The body text uses size 14, weight 400 and its own colour literal. Its flags
                    // are 48, where the action label passes 0.
                    D1_2.b(a.a_2.F(2132018583, composer), androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.textStyle(14, 400, z0.m.d(4278653460L)), composer, 48, 0, 65532)
                    // Closes the column. This balances the first composer.Y() in this branch.
                    composer.p(true)
                }
            }
            // This layout is shared with branches 4, 5 and 6: a full-width box with a background
            // image, over which sits a row holding a 32f icon button and a title. They differ only
            // in icon content, title resource and title size.
            3 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = s0.m.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // Box policy from s0.c_2.a with false. It is written into the box node through
                    // setMeasurePolicy.
                    val boxPolicy: L_2 = I.r_2.d(s0.c_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized = s0.a_2.d(composer, fullWidth)
                    val factory: B_2 = R0.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy: R0.h_2 = R0.i_2.e
                    f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap: R0.h_2 = R0.i_2.d
                    f0.b_2.z(composer, localMap, setLocalMap)
                    val setCompositeKeyHash: R0.h_2 = R0.i_2.f
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier: R0.h_2 = R0.i_2.c
                    f0.b_2.z(composer, materialized, setModifier)
                    // The box scope is used to place the row below through boxScope.a.
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The background image takes the full width and a background of
                    // ThemeColors.screenBackground. It is emitted first, so it is the box's first
                    // child and the row follows it.
                    Va.b_2.e(T7.b_2.P(2131233568, composer, 0), "",
                            I.c_2.f(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.a(modifierCompanion,
                            ThemeColors.screenBackground, null, 6), 1.0f)), null, null, 0.0f, null, composer, 56, 120)
                    // The row is aligned inside the box through boxScope.a with s0.c_2.e before
                    // I.c_2.f wraps it.
                    val rowModifier = I.c_2.f(boxScope.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), s0.c_2.e))
                    val verticalAlignment: s0.g_2 = s0.c_2.k
                    // Row policy from I.l_2.a and s0.c_2.k with flags 48, the same policy used by
                    // the rows in branches 4, 5, 6, 10 and the last branch.
                    val rowPolicy: d0_2 = b0_2.a(I.l_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocalMap: k0_2 = composer.m()
                    val rowMaterialized = s0.a_2.d(composer, rowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    f0.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.I() != rowKeyHash) {
                        L3.a_2.v(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(composer, rowMaterialized, setModifier)
                    // Group key for this branch's remembered click lambda. Every branch that
                    // remembers uses a different literal here.
                    composer.U(-710119409)
                    val onActionChanged = composer.g(onAction)
                    var remembered = composer.I()
                    if (onActionChanged || remembered === f0.k_2.a) {
                        remembered = { onAction() }
                        composer.f0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.p(false)
                    // Icon button of size 32f that shows ToolbarIcons.iconContent and calls the
                    // remembered wrapper around onAction when clicked.
                    Q0_2.d(clickAction, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 32f), false, null, null,
                            ToolbarIcons.iconContent, composer, 196656, 28)
                    // Title modifier: full width, then a_2.p with 0, 0, 16, 0 and mask 11.
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), 0.0f, 0.0f, 16f, 0.0f, 11)
                    val title = a.a_2.F(2132018189, composer)
                    val titleStyle: K_2 = TextStyles.textStyle(18, 700, z0.q_2.e)
                    // Passes n1.k_2(3) in the tenth argument and mask 65020. Branches 4, 5 and 6
                    // pass the same pair.
                    D1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, n1.k_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 48, 0, 65020)
                    // Two closes for two nodes: the row first, then the box.
                    composer.p(true)
                    composer.p(true)
                }
            }
            // Same layout as branch 3, with HeaderIcons.iconContent, title resource 2132018286 and
            // a size 20 title.
            4 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = s0.m.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val boxPolicy: L_2 = I.r_2.d(s0.c_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized = s0.a_2.d(composer, fullWidth)
                    val factory: B_2 = R0.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy: R0.h_2 = R0.i_2.e
                    f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap: R0.h_2 = R0.i_2.d
                    f0.b_2.z(composer, localMap, setLocalMap)
                    val setCompositeKeyHash: R0.h_2 = R0.i_2.f
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier: R0.h_2 = R0.i_2.c
                    f0.b_2.z(composer, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    Va.b_2.e(T7.b_2.P(2131233568, composer, 0), "",
                            I.c_2.f(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.a(modifierCompanion,
                            ThemeColors.screenBackground, null, 6), 1.0f)), null, null, 0.0f, null, composer, 56, 120)
                    val rowModifier = I.c_2.f(boxScope.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), s0.c_2.e))
                    val verticalAlignment: s0.g_2 = s0.c_2.k
                    val rowPolicy: d0_2 = b0_2.a(I.l_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocalMap: k0_2 = composer.m()
                    val rowMaterialized = s0.a_2.d(composer, rowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    f0.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.I() != rowKeyHash) {
                        L3.a_2.v(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(composer, rowMaterialized, setModifier)
                    composer.U(1773129728)
                    val onActionChanged = composer.g(onAction)
                    var remembered = composer.I()
                    if (onActionChanged || remembered === f0.k_2.a) {
                        remembered = { onAction() }
                        composer.f0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.p(false)
                    Q0_2.d(clickAction, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 32f), false, null, null,
                            HeaderIcons.iconContent, composer, 196656, 28)
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), 0.0f, 0.0f, 16f, 0.0f, 11)
                    // Branch 5 uses the same title resource as this branch.
                    val title = a.a_2.F(2132018286, composer)
                    // Size 20 here, where branches 3 and 6 use 18.
                    val titleStyle: K_2 = TextStyles.textStyle(20, 700, z0.q_2.e)
                    D1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, n1.k_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 48, 0, 65020)
                    // Closes the row and then the box, in the same order as branch 3.
                    composer.p(true)
                    composer.p(true)
                }
            }
            // Same as branch 4 in title resource and style. Only the icon content differs:
            // PageHeaderIcons.iconContent.
            5 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = s0.m.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val boxPolicy: L_2 = I.r_2.d(s0.c_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized = s0.a_2.d(composer, fullWidth)
                    val factory: B_2 = R0.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy: R0.h_2 = R0.i_2.e
                    f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap: R0.h_2 = R0.i_2.d
                    f0.b_2.z(composer, localMap, setLocalMap)
                    val setCompositeKeyHash: R0.h_2 = R0.i_2.f
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier: R0.h_2 = R0.i_2.c
                    f0.b_2.z(composer, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    Va.b_2.e(T7.b_2.P(2131233568, composer, 0), "",
                            I.c_2.f(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.a(modifierCompanion,
                            ThemeColors.screenBackground, null, 6), 1.0f)), null, null, 0.0f, null, composer, 56, 120)
                    val rowModifier = I.c_2.f(boxScope.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), s0.c_2.e))
                    val verticalAlignment: s0.g_2 = s0.c_2.k
                    val rowPolicy: d0_2 = b0_2.a(I.l_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocalMap: k0_2 = composer.m()
                    val rowMaterialized = s0.a_2.d(composer, rowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    f0.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.I() != rowKeyHash) {
                        L3.a_2.v(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(composer, rowMaterialized, setModifier)
                    // A separate group key from branch 4, although the remembered lambda is built
                    // the same way.
                    composer.U(1292330447)
                    val onActionChanged = composer.g(onAction)
                    var remembered = composer.I()
                    if (onActionChanged || remembered === f0.k_2.a) {
                        remembered = { onAction() }
                        composer.f0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.p(false)
                    // Uses PageHeaderIcons.iconContent; this is the only line where this branch
                    // differs from branch 4 apart from the group key.
                    Q0_2.d(clickAction, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 32f), false, null, null,
                            PageHeaderIcons.iconContent, composer, 196656, 28)
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), 0.0f, 0.0f, 16f, 0.0f, 11)
                    val title = a.a_2.F(2132018286, composer)
                    val titleStyle: K_2 = TextStyles.textStyle(20, 700, z0.q_2.e)
                    D1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, n1.k_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 48, 0, 65020)
                    // Closes the row and then the box.
                    composer.p(true)
                    composer.p(true)
                }
            }
            // Same as branch 3 in title resource 2132018189 and size 18. The icon content is
            // TitleBarIcons.iconContent.
            6 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = s0.m.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val boxPolicy: L_2 = I.r_2.d(s0.c_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized = s0.a_2.d(composer, fullWidth)
                    val factory: B_2 = R0.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy: R0.h_2 = R0.i_2.e
                    f0.b_2.z(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap: R0.h_2 = R0.i_2.d
                    f0.b_2.z(composer, localMap, setLocalMap)
                    val setCompositeKeyHash: R0.h_2 = R0.i_2.f
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier: R0.h_2 = R0.i_2.c
                    f0.b_2.z(composer, materialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    Va.b_2.e(T7.b_2.P(2131233568, composer, 0), "",
                            I.c_2.f(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.a(modifierCompanion,
                            ThemeColors.screenBackground, null, 6), 1.0f)), null, null, 0.0f, null, composer, 56, 120)
                    val rowModifier = I.c_2.f(boxScope.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), s0.c_2.e))
                    val verticalAlignment: s0.g_2 = s0.c_2.k
                    val rowPolicy: d0_2 = b0_2.a(I.l_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocalMap: k0_2 = composer.m()
                    val rowMaterialized = s0.a_2.d(composer, rowModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    f0.b_2.z(composer, rowPolicy, setMeasurePolicy)
                    f0.b_2.z(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.I() != rowKeyHash) {
                        L3.a_2.v(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(composer, rowMaterialized, setModifier)
                    // Group key for this branch's remembered wrapper.
                    composer.U(514933181)
                    val onActionChanged = composer.g(onAction)
                    var remembered = composer.I()
                    if (onActionChanged || remembered === f0.k_2.a) {
                        remembered = { onAction() }
                        composer.f0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.p(false)
                    // The click button shows TitleBarIcons.iconContent.
                    Q0_2.d(clickAction, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 32f), false, null, null,
                            TitleBarIcons.iconContent, composer, 196656, 28)
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), 0.0f, 0.0f, 16f, 0.0f, 11)
                    val title = a.a_2.F(2132018189, composer)
                    val titleStyle: K_2 = TextStyles.textStyle(18, 700, z0.q_2.e)
                    D1_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, n1.k_2(3), 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 48, 0, 65020)
                    // Closes the row and then the box, the same nesting as branches 3 to 5.
                    composer.p(true)
                    composer.p(true)
                }
            }
            // A single button with PanelIcons.iconContent and no surrounding node.
            7 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    // Uses c_2.b on the modifier companion, where most branches use c_2.c.
                    val modifier = androidx.compose.foundation.layout.c_2.b(s0.m.a, 1.0f)
                    val content: n0.c_2 = PanelIcons.iconContent
                    // Passes onAction itself instead of a remembered wrapper, so no composer.U
                    // group or composer.f0 store happens in this branch.
                    Q0_2.d(onAction, modifier, false, null, null, content, composer, 196656, 28)
                }
            }
            // Delegates all of its output to T7.a_2.f.
            8 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.c(s0.m.a, 1.0f)
                    // Arguments are flags 48, the composer, onAction itself and the full-width
                    // modifier, in that order.
                    T7.a_2.f(48, composer, onAction, modifier)
                }
            }
            // Delegates to a_2.b with a text resource and onAction.
            9 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val text = a.a_2.F(2132017755, composer)
                    val modifier = androidx.compose.foundation.layout.c_2.c(s0.m.a, 1.0f)
                    // The flags 384 go in the last argument, after the composer.
                    android.support.v4.media.session.a_2.b(onAction, text, modifier, composer, 384)
                }
            }
            // A padded row on ThemeColors.barBackground with a 32f AppBarIcons button and a title.
            // It has the same shape as the last branch.
            10 -> {
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = s0.m.a
                    // Background with z0.m.a, then I.c_2.f, then a_2.m with 12f and 20f. The
                    // padding is applied last in the chain.
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(I.c_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), ThemeColors.barBackground, z0.m.a)), 12f, 20f)
                    val verticalAlignment: s0.g_2 = s0.c_2.k
                    val rowPolicy: d0_2 = b0_2.a(I.l_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized = s0.a_2.d(composer, rowModifier)
                    val factory: B_2 = R0.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    f0.b_2.z(composer, rowPolicy, R0.i_2.e)
                    f0.b_2.z(composer, localMap, R0.i_2.d)
                    val setCompositeKeyHash: R0.h_2 = R0.i_2.f
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(composer, materialized, R0.i_2.c)
                    // Group key for this branch's remembered click wrapper.
                    composer.U(-747047445)
                    val onActionChanged = composer.g(onAction)
                    var remembered = composer.I()
                    if (onActionChanged || remembered === f0.k_2.a) {
                        remembered = { onAction() }
                        composer.f0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.p(false)
                    // The click button shows AppBarIcons.iconContent.
                    Q0_2.d(clickAction, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 32f), false, null, null,
                            AppBarIcons.iconContent, composer, 196656, 28)
                    // The title text gets a null modifier and mask 65534. Its style is size 18,
                    // weight 700 with colour z0.q_2.e.
                    D1_2.b(a.a_2.F(2132017498, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, TextStyles.textStyle(18, 700, z0.q_2.e), composer, 0, 0, 65534)
                    // Closes the row node, which is the only node this branch opens.
                    composer.p(true)
                }
            }
            else -> {
                // Reached for every caseIndex outside 0 to 10. It builds the same row as branch
                // 10, with NavBarIcons.iconContent and a different title resource.
                val composer = composerObject as f0.o_2
                if (((changedObject as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.O()
                } else {
                    val modifierCompanion = s0.m.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(I.c_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(modifierCompanion,
                            1.0f), ThemeColors.barBackground, z0.m.a)), 12f, 20f)
                    val verticalAlignment: s0.g_2 = s0.c_2.k
                    val rowPolicy: d0_2 = b0_2.a(I.l_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.P
                    val localMap: k0_2 = composer.m()
                    val materialized = s0.a_2.d(composer, rowModifier)
                    val factory: B_2 = R0.i_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    f0.b_2.z(composer, rowPolicy, R0.i_2.e)
                    f0.b_2.z(composer, localMap, R0.i_2.d)
                    val setCompositeKeyHash: R0.h_2 = R0.i_2.f
                    if (composer.O || composer.I() != compositeKeyHash) {
                        L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(composer, materialized, R0.i_2.c)
                    // Group key for the fallback branch's remembered wrapper.
                    composer.U(930558747)
                    val onActionChanged = composer.g(onAction)
                    var remembered = composer.I()
                    if (onActionChanged || remembered === f0.k_2.a) {
                        remembered = { onAction() }
                        composer.f0(remembered)
                    }
                    val clickAction = remembered as Function0<*>
                    composer.p(false)
                    // The click button shows NavBarIcons.iconContent.
                    Q0_2.d(clickAction, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 32f), false, null, null,
                            NavBarIcons.iconContent, composer, 196656, 28)
                    // Title text from resource 2132017528, with the same style and null modifier
                    // as branch 10.
                    D1_2.b(a.a_2.F(2132017528, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, TextStyles.textStyle(18, 700, z0.q_2.e), composer, 0, 0, 65534)
                    // Closes the row node. This balances the single composer.Y() in this branch.
                    composer.p(true)
                }
            }
        }
    }
}
