/*
 * Renders one of several Jetpack Compose screen pieces through a single two-argument function
 * object whose integer kind chooses the content. The pieces are item-model content, a subscription
 * offer, a wish background editor, a recipe detail page, background choices, a time picker card, a
 * wish status button, a course item and a compass progress button. Callers fill three untyped
 * slots and a kind, and the Compose runtime then calls invoke with the current Composer and its
 * change flags. Each branch first checks those flags to skip unchanged content, then drives the
 * Composer by hand: it opens groups and layout nodes, sets each node's measure policy, locals, key
 * hash and modifier, and closes them in reverse order. Many callbacks handed to child content are
 * remembered in the composition and rebuilt only when their key values change. The file-level
 * annotations let this code call Compose members that are internal or opt-in only.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.learning.ui

import actions.ActionLambda
import ads.AdManagerProvider
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import background.FragmentCallback
import banner.AdBanner
import checks.Preconditions
import com.elrino.learning.model.Course
import com.example.compass.models.RamadanRecipe
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground
import com.example.compass.ui.screen.compass.CompassFragment
import com.example.compass.ui.screen.ramadanbackground.RamadanBackgroundFragment
import app.lansalor.FragmentNavigation
import common.PainterResources
import app.compass.handlers.CompassDialogAction
import compass.FragmentAction
import compose.GroupHelpers as KeyHashUpdater
import contentscale.ContentScales
import app.countdown.CountdownComposables
import font.FontStyle
import graphics.ColorFactory
import graphics.StandardColors
import helpers.UiHelpers
import lambdas.InvokeLambda
import lambdas.StateLambda
import arrangement.Arrangements
import arrangement.ColumnLayoutFactory as ColumnLayout
import arrangement.RowLayoutFactory as RowLayout
import layout.Spacers
import material.ColorScheme
import material.ColorSchemes
import material.MaterialButtons
import app.compass.ui.MaterialIcon
import material3.Texts as MaterialText
import material.TimePickerColors
import material.TimePickerState
import material.TimePickers
import app.network.response.NetworkUtils
import node.NodeSetters as NodeFactories
import app.compose2.RecipeCallbackAction
import app.compose2.RecipeSourceAction
import richtext.RichTextResources
import androidx.compose.runtime.Composer
import runtime.ComposerSlots as ComposerEmpty
import androidx.compose.runtime.MutableState as MutableValueState
import runtime.ComposeRuntime as NodeSetters
import androidx.compose.runtime.State as ValueState
import sections.ScreenSections
import shape.RoundedShapes
import shapes.ModifierShapes
import state.CompassUiState
import strings.TextJoiner
import text.TextStyle
import textstyle.TextAlign
import textstyle.TextDecoration
import text.defaults.TextStyleDefaults
import text.defaults.ThemeColors
import timepicker.TimePickerDialogLabels
import tokens.TimePickerTokens
import ui.Alignments
import ui.Materialize as ComposedModifiers
import ui.EmptyModifier
import resources.Strings as AppUtils
import runtime.end
import runtime.runComposable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import wishes.StateSetter

/**
 * Holds three untyped slots and a selector. What each slot must hold depends on kind, and invoke
 * casts a slot only when that branch runs, so a mismatched value fails with ClassCastException at
 * composition time rather than at construction. Implementing Function2 lets an instance be passed
 * wherever a (Composer, Int) body is expected.
 */
class CourseContentLambda(
    private val primary: Any?,
    private val tertiary: Any?,
    private val secondary: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Fills the slots for the recipe page: primary receives the recipe, tertiary the click
     * callback and secondary the context. This matches the casts in kind 3. The argument order
     * here differs from the slot order, so reordering either side breaks that branch.
     */
    constructor(recipe: RamadanRecipe, context: Context, onRecipeClick: Function1<*, *>) :
        this(recipe, onRecipeClick, context, 3)

    /**
     * Fills the slots for the compass branch: primary receives the fragment, tertiary the dialog
     * state and secondary the UI state. Kind 8 matches no numbered case, so invoke runs its else
     * branch.
     */
    constructor(uiState: MutableValueState<*>, fragment: CompassFragment, dialogState: MutableValueState<*>) :
        this(fragment, dialogState, uiState, 8)

    /**
     * p1 must be the Composer and p2 a Number carrying the change flags, and every path returns
     * Unit. Kinds 6 and 7 go to the private renderers. Any kind outside 0 to 7, including the 8
     * set by the compass constructor, falls to the else branch.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // Content is skipped only when the flags masked with 0xB equal exactly 2 and the
                // Composer reports that it may skip. In that case skipToGroupEnd keeps the
                // previous output. For example, flags 2 gives 2 and 0xB = 2 and skips, while flags
                // 3 gives 3 and composes again.
                if ((flags and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
                else {
                    val alignment = Alignments.centerHorizontally
                    val spacing = Arrangements.spacedBy(16f)
                    // Full width with 16dp padding on every side, and children placed 16 apart and
                    // centered horizontally.
                    val modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp, 16.dp)
                    // The replace group gives the remembered callback a fixed slot position. The
                    // end(false) below closes it, and the start and end calls must stay paired or
                    // later slots are read from the wrong place.
                    composer.startReplaceGroup(-1172448813)
                    // Kind 0 expects an ItemGridModel in primary, a one-argument callback in
                    // tertiary and a MutableState in secondary.
                    val model = primary as ItemGridModel
                    val changed1 = composer.changed(model)
                    val onSelect = tertiary as Function1<*, *>
                    val changed2 = changed1 or composer.changed(onSelect)
                    val rememberedValue = composer.rememberedValue()
                    // A new CallbackLambda is built only when model or onSelect changed, or when
                    // nothing has been remembered yet. Otherwise the cached instance is handed on,
                    // so the receiving content gets the same object across recompositions.
                    val callback = if (changed2 || rememberedValue == ComposerEmpty.EMPTY) {
                        val newCallback = CallbackLambda(model, onSelect, secondary as MutableValueState<*>, 0)
                        composer.updateRememberedValue(newCallback); newCallback
                    } else rememberedValue
                    composer.end(false)
                    // Passes the padded modifier, the spacing, the alignment and the remembered
                    // callback to i_2.M in one call.
                    com.facebook.appevents.i_2.M(modifier, null, null, false, spacing, alignment, null, false, callback as Function1<*, *>, composer, 221190, 206)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
                else {
                    // EmptyModifier.instance is the plain starting modifier. Each child below
                    // extends it with its own padding, sizing or click handling.
                    val modifierBase = EmptyModifier.instance
                    val fill = androidx.compose.ui.Modifier.fillMaxWidth()
                    val outerPadding = 24f
                    // Kind 1 expects three no-argument functions: subscribe in primary, terms in
                    // tertiary and privacy in secondary. The outer column is full width with 24dp
                    // padding.
                    val columnModifier = fill.padding(outerPadding.dp)
                    val center = Arrangements.center
                    val centerHorizontally = Alignments.centerHorizontally
                    // Children are centered on both axes of the column.
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(center, centerHorizontally, composer, 54)
                    // The compound key hash and the current locals are read before the node is
                    // opened, because the setters below store them on the new or reused node.
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, columnModifier)
                    val factory = NodeFactories.nodeFactory
                    composer.startReusableNode()
                    // On first composition the Composer is inserting, so a new layout node is
                    // created from the factory. On later passes the existing node is reused in
                    // place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeFactories.setMeasurePolicy
                    // The measure policy, locals and modifier are pushed through NodeSetters.set,
                    // which takes the value and the setter to apply to the current node.
                    NodeSetters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeFactories.setLocalMap
                    NodeSetters.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeFactories.setCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered value
                    // differs from it, so an unchanged hash costs no write on recomposition.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        KeyHashUpdater.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                    }
                    val setModifier = NodeFactories.setModifier
                    NodeSetters.set(composer, materialized, setModifier)
                    val title = AppUtils.stringResource(2132017307, composer)
                    val white = StandardColors.white
                    // The title uses a 24-size, weight-800 white base style, which withBrush
                    // combines with the primary gradient. The offer line below uses the same
                    // recipe at size 34.
                    val titleBaseStyle = TextStyleDefaults.createTextStyleWithDefaults(24, 800, white)
                    val gradient = ThemeColors.primaryGradient
                    val titleStyle = TextStyle.withBrush(titleBaseStyle, gradient)
                    MaterialText.text(
                        title,
                        androidx.compose.foundation.a_2.c(modifierBase),
                        0L, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 1, 0, null,
                        titleStyle,
                        composer, 48, 3072, 56828
                    )
                    // The resource text is uppercased with Kotlin's locale-independent uppercase()
                    // and the fixed suffix is appended. For example, "abc" becomes "ABC 30%".
                    val offerTitle = AppUtils.stringResource(2132018285, composer).uppercase() + " 30%"
                    val offerStyle = TextStyle.withBrush(TextStyleDefaults.createTextStyleWithDefaults(34, 800, white), gradient)
                    val smallSpacing = 8f
                    MaterialText.text(
                        offerTitle,
                        modifierBase.padding(0.dp, 0.dp, 0.dp, smallSpacing.dp),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        offerStyle,
                        composer, 48, 0, 65532
                    )
                    // Three child sections follow, each adding its own bottom padding. The first
                    // two use 8 and the last uses 12.
                    NetworkUtils.show(modifierBase.padding(0.dp, 0.dp, 0.dp, smallSpacing.dp), composer, 6)
                    CountdownComposables.show(modifierBase.padding(0.dp, 0.dp, 0.dp, smallSpacing.dp), composer, 6)
                    val mediumSpacing = 12f
                    ScreenSections.section(modifierBase.padding(0.dp, 0.dp, 0.dp, mediumSpacing.dp), composer, 6)
                    // This starts the subscribe button's modifier: full width with 18dp below,
                    // passed with the value 10 to b_2.r.
                    val clippedButton = com.facebook.applinks.b_2.r(
                        modifierBase.padding(0.dp, 0.dp, 0.dp, 18.dp).fillMaxWidth(1f),
                        10f
                    )
                    composer.startReplaceGroup(-263479647)
                    val onSubscribe = primary as Function0<*>
                    val changed = composer.changed(onSubscribe)
                    val prev = composer.rememberedValue()
                    // The subscribe handler wraps primary in InvokeLambda and is rebuilt only when
                    // that function object changes. This lets the clickable modifier receive the
                    // same instance across recompositions.
                    val subscribeAction = if (changed || prev == ComposerEmpty.EMPTY) {
                        InvokeLambda(onSubscribe, 14).also { composer.updateRememberedValue(it) }
                    } else prev
                    composer.end(false)
                    // Modifier order sets the result. The click covers the shaped area, the
                    // gradient is drawn behind the content, the height is at least 52dp, and the
                    // 24 horizontal and 12 vertical padding sits inside the gradient.
                    val buttonModifier = clippedButton.clickable(onClick = subscribeAction as () -> Unit).background(gradient).heightIn(min = 52.dp).padding(outerPadding.dp, mediumSpacing.dp)
                    // This group wraps the button row node. It is closed by end(false) only after
                    // the row's own end(true), in reverse order of opening.
                    composer.startReplaceGroup(1170588795)
                    // The row packs children with no gap, centers them horizontally, and centers
                    // them vertically.
                    val buttonArrangement = Arrangements.spacedByAligned(0f, centerHorizontally)
                    val centerVertically = Alignments.centerVertically
                    val buttonPolicy = RowLayout.rowMeasurePolicy(buttonArrangement, centerVertically, composer, 48)
                    val buttonHash = composer.compoundKeyHash
                    val buttonLocalMap = composer.currentCompositionLocalMap
                    val buttonMaterialized = ComposedModifiers.materialize(composer, buttonModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeSetters.set(composer, buttonPolicy, setMeasurePolicy)
                    NodeSetters.set(composer, buttonLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != buttonHash) {
                        KeyHashUpdater.updateCompositeKeyHash(buttonHash, composer, buttonHash, setKeyHash)
                    }
                    NodeSetters.set(composer, buttonMaterialized, setModifier)
                    // The button label is uppercased like the offer line and drawn at size 18,
                    // weight 900, in the theme primary color.
                    val buttonText = AppUtils.stringResource(2132017689, composer).uppercase()
                    MaterialText.text(
                        buttonText, null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleDefaults.createTextStyleWithDefaults(18, 900, ThemeColors.primary),
                        composer, 0, 0, 65534
                    )
                    // Closes the button row node first, then its enclosing group.
                    composer.end(true)
                    composer.end(false)
                    val note = AppUtils.stringResource(2132017420, composer)
                    // The note under the button uses a size-14, weight-600 white style with 8
                    // below it.
                    val noteStyle = TextStyleDefaults.createTextStyleWithDefaults(14, 600, white)
                    MaterialText.text(
                        note,
                        modifierBase.padding(0.dp, 0.dp, 0.dp, smallSpacing.dp),
                        0L, 0L, FontStyle(1), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        noteStyle,
                        composer, 48, 0, 65516
                    )
                    composer.startReplaceGroup(1170588795)
                    // The second row spaces the terms and privacy links 12 apart and centers them,
                    // using the same row recipe as the button.
                    val linksPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedByAligned(mediumSpacing, centerHorizontally), centerVertically, composer, 48)
                    val linksHash = composer.compoundKeyHash
                    val linksLocalMap = composer.currentCompositionLocalMap
                    val linksMaterialized = ComposedModifiers.materialize(composer, modifierBase)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeSetters.set(composer, linksPolicy, setMeasurePolicy)
                    NodeSetters.set(composer, linksLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != linksHash) {
                        KeyHashUpdater.updateCompositeKeyHash(linksHash, composer, linksHash, setKeyHash)
                    }
                    NodeSetters.set(composer, linksMaterialized, setModifier)
                    val terms = AppUtils.stringResource(2132018378, composer)
                    // The terms and privacy links share a size-11, weight-500 style built from the
                    // same fixed color value, and both are underlined.
                    val termsStyle = TextStyleDefaults.createTextStyleWithDefaults(11, 500, ColorFactory.fromLong(4286019447L))
                    val underline = TextDecoration.underline
                    composer.startReplaceGroup(-940314021)
                    val onTerms = tertiary as Function0<*>
                    val changedTerms = composer.changed(onTerms)
                    val prevTerms = composer.rememberedValue()
                    // Each link handler sits in its own keyed group and is rebuilt only when its
                    // own function changes, so the terms and privacy handlers keep separate slots.
                    val termsAction = if (changedTerms || prevTerms == ComposerEmpty.EMPTY) {
                        InvokeLambda(onTerms, 15).also { composer.updateRememberedValue(it) }
                    } else prevTerms
                    composer.end(false)
                    MaterialText.text(
                        terms,
                        modifierBase.clickable(onClick = termsAction as () -> Unit),
                        0L, 0L, null, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null,
                        termsStyle,
                        composer, 100663296, 0, 65276
                    )
                    // The spacer between the links gets a modifier built from a 2dp size and the
                    // same color value used by the link styles.
                    Spacers.spacer(
                        composer,
                        com.facebook.appevents.i_2.S(
                            4286019447L,
                            com.facebook.applinks.b_2.j(modifierBase.size(2.dp))
                        )
                    )
                    val privacy = AppUtils.stringResource(2132018170, composer)
                    val privacyStyle = TextStyleDefaults.createTextStyleWithDefaults(11, 500, ColorFactory.fromLong(4286019447L))
                    composer.startReplaceGroup(-940295963)
                    val onPrivacy = secondary as Function0<*>
                    val changedPrivacy = composer.changed(onPrivacy)
                    val prevPrivacy = composer.rememberedValue()
                    val privacyAction = if (changedPrivacy || prevPrivacy == ComposerEmpty.EMPTY) {
                        InvokeLambda(onPrivacy, 16).also { composer.updateRememberedValue(it) }
                    } else prevPrivacy
                    composer.end(false)
                    MaterialText.text(
                        privacy,
                        modifierBase.clickable(onClick = privacyAction as () -> Unit),
                        0L, 0L, null, null, null, 0L, underline, null, 0L, 0, false, 0, 0, null,
                        privacyStyle,
                        composer, 100663296, 0, 65276
                    )
                    // Closes the links row node and its group, then the outer column node opened
                    // at the start of this branch.
                    composer.end(true)
                    composer.end(false)
                    composer.end(true)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
                else {
                    // Kind 2 expects a RamadanWish in primary, a RamadanBackgroundFragment in
                    // tertiary and a MutableState holding a RamadanWishBackground in secondary.
                    // Reading value during composition subscribes this branch, so a new background
                    // recomposes it.
                    val delegate = secondary as MutableValueState<*>
                    val value = delegate.value as RamadanWishBackground
                    composer.startReplaceGroup(-1359535741)
                    var onBackgroundChange = composer.rememberedValue()
                    // This callback has no keys. It is created once, on first composition, and
                    // kept for as long as this group stays in the composition.
                    if (onBackgroundChange == ComposerEmpty.EMPTY) {
                        onBackgroundChange = StateSetter(delegate, 1)
                        composer.updateRememberedValue(onBackgroundChange)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-1359530948)
                    val fragment = tertiary as RamadanBackgroundFragment
                    val changedFragment = composer.changed(fragment)
                    val prevBack = composer.rememberedValue()
                    // The back handler is rebuilt only when the fragment object changes.
                    val onBack = if (changedFragment || prevBack == ComposerEmpty.EMPTY) {
                        FragmentCallback(fragment, 4).also { composer.updateRememberedValue(it) }
                    } else prevBack
                    composer.end(false)
                    composer.startReplaceGroup(-1359526227)
                    val changedFragmentAgain = composer.changed(fragment)
                    val wish = primary as RamadanWish
                    // Each changed() call records its value in its own slot, so the fragment is
                    // compared again in this group even though the previous group checked it. A
                    // change to either the fragment or the wish rebuilds the save handler.
                    val changed = changedFragmentAgain or composer.changed(wish)
                    val prevSave = composer.rememberedValue()
                    val onSave = if (changed || prevSave == ComposerEmpty.EMPTY) {
                        ActionLambda(fragment, wish, delegate, 2).also { composer.updateRememberedValue(it) }
                    } else prevSave
                    composer.end(false)
                    // The wish, the current background and the three handlers go to wishScreen
                    // together.
                    ScreenSections.wishScreen(wish, value, onBackgroundChange as Function1<*, *>, onBack as Function0<*>, onSave as Function0<*>, composer, 384)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
                else {
                    val modifierBase = EmptyModifier.instance
                    // The scroll state is remembered through runComposable, so the scroll position
                    // survives recomposition. Because the padding comes after verticalScroll, the
                    // 24dp padding scrolls with the content.
                    val scrollModifier = androidx.compose.ui.Modifier.fillMaxWidth().verticalScroll(runComposable(composer) { rememberScrollState() }).padding(24.dp)
                    val top = Arrangements.top
                    val start = Alignments.start
                    // Children stack from the top and align to the start edge, both in this column
                    // and in the card below.
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, scrollModifier)
                    val factory = NodeFactories.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeFactories.setMeasurePolicy
                    NodeSetters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeFactories.setLocalMap
                    NodeSetters.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeFactories.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        KeyHashUpdater.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                    }
                    val setModifier = NodeFactories.setModifier
                    NodeSetters.set(composer, materialized, setModifier)
                    val cornerRadius = 20f
                    // The card is clipped to 20-radius corners and filled with the card gradient.
                    // A border of width 1 is then drawn on the same rounded shape, so the outline
                    // follows the clipped edge.
                    val cardModifier = ModifierShapes.border(
                        ModifierShapes.clip(modifierBase, RoundedShapes.all(cornerRadius)).background(ThemeColors.cardGradient),
                        1f, ThemeColors.cardBorder, RoundedShapes.all(cornerRadius)
                    )
                    val cardPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
                    val cardHash = composer.compoundKeyHash
                    val cardLocalMap = composer.currentCompositionLocalMap
                    val cardMaterialized = ComposedModifiers.materialize(composer, cardModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeSetters.set(composer, cardPolicy, setMeasurePolicy)
                    NodeSetters.set(composer, cardLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != cardHash) {
                        KeyHashUpdater.updateCompositeKeyHash(cardHash, composer, cardHash, setKeyHash)
                    }
                    NodeSetters.set(composer, cardMaterialized, setModifier)
                    // Primary must hold a RamadanRecipe. Its image, name, ingredient, instruction
                    // and source resource ids drive every text and picture in the card.
                    val recipe = primary as RamadanRecipe
                    // The image spans the card width, passes through a_2.d with 1.8, is cropped to
                    // fill, and has only its top corners rounded to match the card.
                    UiHelpers.image(
                        PainterResources.painter(recipe.imageId, composer, 0), null,
                        ModifierShapes.clip(
                            androidx.compose.foundation.layout.a_2.d(modifierBase.fillMaxWidth(1f), 1.8f),
                            RoundedShapes.top(cornerRadius, cornerRadius)
                        ),
                        null, ContentScales.crop, 0f, null, composer, 24632, 104
                    )
                    val name = AppUtils.stringResource(recipe.nameId, composer)
                    val nameStyle = TextStyleDefaults.createTextStyleWithDefaults(24, 700, ColorFactory.fromLong(4278653460L))
                    val horizontalPadding = 12f
                    MaterialText.text(
                        name,
                        modifierBase.padding(horizontalPadding.dp),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        nameStyle,
                        composer, 48, 0, 65532
                    )
                    // Section headers join the resource text with a colon. For example, "abc"
                    // becomes "abc:".
                    val ingredientsHeader = TextJoiner.concat(AppUtils.stringResource(2132017741, composer), ":")
                    val ingredientsHeaderStyle = TextStyleDefaults.createTextStyleWithDefaults(16, 700, ColorFactory.fromLong(4278653460L))
                    // Section headers get 16 above and body text gets 4 above. Every text in the
                    // card has 12 on both sides.
                    val sectionSpacing = 16f
                    MaterialText.text(
                        ingredientsHeader,
                        modifierBase.padding(horizontalPadding.dp, sectionSpacing.dp, horizontalPadding.dp, 0.dp),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ingredientsHeaderStyle,
                        composer, 0, 0, 65532
                    )
                    // Ingredients and instructions are read as annotated strings from the recipe's
                    // ids and drawn with annotatedText, not plain text.
                    val ingredients = RichTextResources.annotatedString(recipe.ingredientId, composer)
                    val ingredientsStyle = TextStyleDefaults.createTextStyleWithDefaults(16, 400, ColorFactory.fromLong(4278653460L))
                    val lineSpacing = 4f
                    MaterialText.annotatedText(
                        ingredients,
                        modifierBase.padding(horizontalPadding.dp, lineSpacing.dp, horizontalPadding.dp, 0.dp),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        ingredientsStyle,
                        composer, 0, 0, 131068
                    )
                    val instructionsHeader = TextJoiner.concat(AppUtils.stringResource(2132017747, composer), ":")
                    val instructionsHeaderStyle = TextStyleDefaults.createTextStyleWithDefaults(16, 700, ColorFactory.fromLong(4278653460L))
                    MaterialText.text(
                        instructionsHeader,
                        modifierBase.padding(horizontalPadding.dp, lineSpacing.dp, horizontalPadding.dp, 0.dp),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        instructionsHeaderStyle,
                        composer, 0, 0, 65532
                    )
                    val instructions = RichTextResources.annotatedString(recipe.instructionId, composer)
                    val instructionsStyle = TextStyleDefaults.createTextStyleWithDefaults(16, 400, ColorFactory.fromLong(4278653460L))
                    MaterialText.annotatedText(
                        instructions,
                        modifierBase.padding(horizontalPadding.dp, lineSpacing.dp, horizontalPadding.dp, 0.dp),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        instructionsStyle,
                        composer, 0, 0, 131068
                    )
                    val sourceTitle = AppUtils.stringResource(2132018287, composer)
                    val primaryColor = ThemeColors.primary
                    val sourceTitleStyle = TextStyleDefaults.createTextStyleWithDefaults(20, 700, primaryColor)
                    MaterialText.text(
                        sourceTitle,
                        modifierBase.padding(horizontalPadding.dp, sectionSpacing.dp, horizontalPadding.dp, 0.dp),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        sourceTitleStyle,
                        composer, 0, 0, 65532
                    )
                    // The source line joins a label, a colon separator and the recipe's source
                    // name. Tapping it runs RecipeSourceAction with the context from secondary and
                    // the recipe. That action is created on each composition, not remembered.
                    val sourceText = TextJoiner.concatWithSeparator(
                        AppUtils.stringResource(2132018336, composer), ":", AppUtils.stringResource(recipe.sourceId, composer)
                    )
                    val sourceStyle = TextStyleDefaults.createTextStyleWithDefaults(16, 400, primaryColor)
                    MaterialText.text(
                        sourceText,
                        modifierBase.padding(horizontalPadding.dp, sectionSpacing.dp, horizontalPadding.dp, horizontalPadding.dp).clickable(onClick = RecipeSourceAction(secondary as Context, recipe, 0) as () -> Unit),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        sourceStyle,
                        composer, 0, 0, 65532
                    )
                    // Closes the card. The heading and the list of other recipes below sit
                    // directly in the scrolling column.
                    composer.end(true)
                    val othersTitle = AppUtils.stringResource(2132018140, composer)
                    val othersTitleStyle = TextStyleDefaults.createTextStyleWithDefaults(18, 700, ColorFactory.fromLong(4278653460L))
                    MaterialText.text(
                        othersTitle,
                        modifierBase.padding(horizontalPadding.dp, sectionSpacing.dp),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        othersTitleStyle,
                        composer, 0, 0, 65532
                    )
                    // The outer group wraps the whole loop. Each entry also gets its own group
                    // whether or not it is drawn, so skipping the current recipe leaves no
                    // unbalanced group.
                    composer.startReplaceGroup(-1262284710)
                    for (other in RamadanRecipe.entries) {
                        composer.startReplaceGroup(-1262283918)
                        // The recipe already shown is left out, so with five entries four others
                        // are listed.
                        if (other != recipe) {
                            val itemModifier = modifierBase.padding(horizontalPadding.dp, 0.dp, horizontalPadding.dp, sectionSpacing.dp)
                            composer.startReplaceGroup(1773284580)
                            val onRecipeClick = tertiary as Function1<*, *>
                            // The handler is keyed on both the click callback and the listed
                            // recipe, so each item's handler captures its own entry.
                            val changed = composer.changed(onRecipeClick) or composer.changed(other)
                            val prev = composer.rememberedValue()
                            val toRecipe = if (changed || prev == ComposerEmpty.EMPTY) {
                                RecipeCallbackAction(onRecipeClick, other, 0).also { composer.updateRememberedValue(it) }
                            } else prev
                            composer.end(false)
                            com.facebook.applinks.b_2.d(other, itemModifier, toRecipe as Function0<*>, composer, 0, 0)
                        }
                        composer.end(false)
                    }
                    composer.end(false)
                    // FragmentNavigation content follows the list, still inside the scrolling
                    // column.
                    FragmentNavigation.show(null, composer, 0, 1)
                    // Closes the scrolling column node.
                    composer.end(true)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
                else {
                    val spacing = 16f
                    // The content padding is built from 16 for each of its three values, while the
                    // outer modifier adds only 16 at the top.
                    val contentPadding = androidx.compose.foundation.layout.a_2.c(spacing, spacing, spacing)
                    val modifier = EmptyModifier.instance.padding(0.dp, spacing.dp, 0.dp, 0.dp)
                    val arrangement = Arrangements.spacedBy(spacing)
                    composer.startReplaceGroup(1601880474)
                    // Kind 4 expects a RamadanWishBackground in primary and one-argument callbacks
                    // in tertiary and secondary.
                    val background = primary as RamadanWishBackground
                    val changedBackground = composer.changed(background)
                    val onSelect = tertiary as Function1<*, *>
                    val changedSelect = changedBackground or composer.changed(onSelect)
                    val onPreview = secondary as Function1<*, *>
                    val changed = changedSelect or composer.changed(onPreview)
                    val rememberedValue = composer.rememberedValue()
                    // The content lambda captures the current background and both callbacks. It is
                    // rebuilt when any of the three changes, so the selection shown follows the
                    // value in primary.
                    val content = if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        CallbackLambda(background, onSelect, onPreview, 1).also { composer.updateRememberedValue(it) }
                    } else rememberedValue
                    composer.end(false)
                    com.facebook.appevents.i_2.L(modifier, null, contentPadding, false, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24966, 490)
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
                else {
                    val modifierBase = EmptyModifier.instance
                    val clipped = ModifierShapes.clip(modifierBase.fillMaxWidth(1f), RoundedShapes.all(10f))
                    val white = StandardColors.white
                    // The card is full width, clipped to 10-radius corners, filled white and
                    // padded 16 inside.
                    val cardModifier = clipped.background(Color(white.toULong()), ColorFactory.rectangleShape).padding(16.dp)
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, cardModifier)
                    val factory = NodeFactories.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeFactories.setMeasurePolicy
                    NodeSetters.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeFactories.setLocalMap
                    NodeSetters.set(composer, localMap, setLocalMap)
                    val setKeyHash = NodeFactories.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        KeyHashUpdater.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                    }
                    val setModifier = NodeFactories.setModifier
                    NodeSetters.set(composer, materialized, setModifier)
                    val pickerModifier = modifierBase.fillMaxWidth(1f)
                    val primaryColor = ThemeColors.primary
                    // These colors are fixed by this screen. Each one is compared with the
                    // unspecified value below and replaced by the theme default only if it is
                    // unspecified.
                    var dialColor = ColorFactory.fromLong(4292730333L)
                    val black = StandardColors.black
                    val periodUnselectedContainer = ColorFactory.fromLong(4292730333L)
                    val timeUnselectedContainer = ColorFactory.fromLong(4292730333L)
                    val accent = StandardColors.accentColor
                    // The color scheme comes from the composition locals, so a theme change
                    // reaches this branch on recomposition.
                    val scheme = composer.consume(ColorSchemes.localColorScheme) as ColorScheme
                    var defaults = scheme.cachedTimePickerColors
                    // Theme defaults are resolved once per ColorScheme and stored on it. Later
                    // compositions with the same scheme reuse them without resolving the tokens
                    // again.
                    if (defaults == null) {
                        val dialSize = TimePickerTokens.clockDialSize
                        val token39 = ColorSchemes.fromToken(scheme, 39)
                        val token10 = ColorSchemes.fromToken(scheme, 10)
                        val token18 = ColorSchemes.fromToken(scheme, 18)
                        val token26 = ColorSchemes.fromToken(scheme, 26)
                        val token38 = ColorSchemes.fromToken(scheme, 38)
                        val periodOutline = ColorSchemes.fromToken(scheme, TimePickerTokens.periodSelectorOutlineColor)
                        val periodSelectedContainer = ColorSchemes.fromToken(scheme, TimePickerTokens.periodSelectorSelectedContainerColor)
                        val transparent = StandardColors.transparent
                        val periodSelectedLabel = ColorSchemes.fromToken(scheme, TimePickerTokens.periodSelectorSelectedLabelTextColor)
                        val periodUnselectedLabel = ColorSchemes.fromToken(scheme, TimePickerTokens.periodSelectorUnselectedLabelTextColor)
                        val timeSelectedContainer = ColorSchemes.fromToken(scheme, TimePickerTokens.timeSelectorSelectedContainerColor)
                        val timeUnselectedContainerToken = ColorSchemes.fromToken(scheme, TimePickerTokens.timeSelectorUnselectedContainerColor)
                        val timeSelectedLabel = ColorSchemes.fromToken(scheme, TimePickerTokens.timeSelectorSelectedLabelTextColor)
                        val timeUnselectedLabel = ColorSchemes.fromToken(scheme, TimePickerTokens.timeSelectorUnselectedLabelTextColor)
                        defaults = TimePickerColors(
                            token39, token26, token38, periodOutline, token10, token18, periodSelectedContainer, transparent,
                            periodSelectedLabel, periodUnselectedLabel, timeSelectedContainer, timeUnselectedContainerToken,
                            timeSelectedLabel, timeUnselectedLabel
                        )
                        scheme.cachedTimePickerColors = defaults
                    }
                    // 16L is the packed value of an unspecified color; such entries fall back to the defaults.
                    if (dialColor == 16L) {
                        dialColor = defaults.clockDialColor
                    }
                    val selectorColor: Long
                    // This follows the same rule with an explicit branch: the primary color is
                    // used unless it is unspecified.
                    if (primaryColor != 16L) {
                        selectorColor = primaryColor
                    } else {
                        selectorColor = defaults.selectorColor
                    }
                    val containerColor = if (white != 16L) white else defaults.containerColor
                    val periodBorder = if (accent != 16L) accent else defaults.periodSelectorBorderColor
                    // The test is written the other way round but has the same effect: white is
                    // used unless it is unspecified.
                    val dialSelectedContent = if (white == 16L) defaults.clockDialSelectedContentColor else white
                    val dialUnselectedContent = if (black != 16L) black else defaults.clockDialUnselectedContentColor
                    // The primary color fills both the selected period container and the selected
                    // time container.
                    val periodSelectedContainerColor = if (primaryColor != 16L) primaryColor else defaults.periodSelectorSelectedContainerColor
                    val periodUnselectedContainerColor = if (periodUnselectedContainer != 16L) periodUnselectedContainer else defaults.periodSelectorUnselectedContainerColor
                    val periodSelectedContent = if (black != 16L) black else defaults.periodSelectorSelectedContentColor
                    val periodUnselectedContent = if (black != 16L) black else defaults.periodSelectorUnselectedContentColor
                    val timeSelectedContainerColor = if (primaryColor != 16L) primaryColor else defaults.timeSelectorSelectedContainerColor
                    val timeUnselectedContainerColor = if (timeUnselectedContainer != 16L) timeUnselectedContainer else defaults.timeSelectorUnselectedContainerColor
                    val timeSelectedContent = if (black != 16L) black else defaults.timeSelectorSelectedContentColor
                    val timeUnselectedContent = if (black != 16L) black else defaults.timeSelectorUnselectedContentColor
                    // All fourteen arguments are Long color values. A swap would still compile but
                    // would paint the wrong part, so their order must match the TimePickerColors
                    // constructor.
                    val colors = TimePickerColors(
                        dialColor, selectorColor, containerColor, periodBorder, dialSelectedContent, dialUnselectedContent,
                        periodSelectedContainerColor, periodUnselectedContainerColor, periodSelectedContent, periodUnselectedContent,
                        timeSelectedContainerColor, timeUnselectedContainerColor, timeSelectedContent, timeUnselectedContent
                    )
                    // Primary must hold the TimePickerState. The picker reads and updates it, and
                    // the same object is handed to the confirm handler.
                    val pickerState = primary as TimePickerState
                    TimePickers.timePicker(pickerState, pickerModifier, colors, 0, composer, 56)
                    val end = Alignments.end
                    // The button row fills the width and packs its buttons at the end edge, 8
                    // apart.
                    val buttonRowModifier = HorizontalAlignElement(end).fillMaxWidth(1f)
                    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedByAligned(8f, end), Alignments.top, composer, 6)
                    val rowHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifiers.materialize(composer, buttonRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeSetters.set(composer, rowPolicy, setMeasurePolicy)
                    NodeSetters.set(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        KeyHashUpdater.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    NodeSetters.set(composer, rowMaterialized, setModifier)
                    val cancelLabel = TimePickerDialogLabels.cancel
                    // Cancel calls the tertiary function directly, without wrapping it.
                    MaterialButtons.textButton(tertiary as Function0<*>, null, false, null, null, null, null, null, null, cancelLabel, composer, 805306368, 510)
                    // Confirm wraps the secondary two-argument function and the picker state in
                    // StateLambda, which is created on each composition.
                    MaterialButtons.textButton(
                        StateLambda(20, secondary as Function2<*, *, *>, pickerState),
                        null, false, null, null, null, null, null, null,
                        TimePickerDialogLabels.confirm, composer, 805306368, 510
                    )
                    // Closes the button row node, then the card column node.
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }
            6 -> return renderWishStatus(p1, p2)
            7 -> return renderCourseItem(p1, p2)
            else -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
                else {
                    // This group wraps the conditional button, so the slots after it line up
                    // whether or not the button is drawn.
                    composer.startReplaceGroup(366936435)
                    val uiState = secondary as MutableValueState<*>
                    // Secondary must hold a CompassUiState, whose active, total and count fields
                    // decide the button and its label.
                    val active = (uiState.value as CompassUiState).active
                    val fragment = primary as CompassFragment
                    // The button shows only while active and total is below count. For example,
                    // total 2 with count 5 shows it, and total 5 with count 5 hides it.
                    if (active && (uiState.value as CompassUiState).total < (uiState.value as CompassUiState).count) {
                        val modifierBase = EmptyModifier.instance
                        val verticalPadding = 16f
                        // The button has 16 above and below and full width, is passed with 10 to
                        // b_2.r, and then gets the click, the gradient and 12 by 8 inner padding.
                        // FragmentAction is built on each composition.
                        val modifier = com.facebook.applinks.b_2.r(
                                        modifierBase.padding(0.dp, verticalPadding.dp, 0.dp, verticalPadding.dp).fillMaxWidth(1f),
                                        10f
                                    ).clickable(onClick = FragmentAction(fragment, 4) as () -> Unit).background(ThemeColors.primaryGradient).padding(12.dp, 8.dp)
                        composer.startReplaceGroup(1170588795)
                        val start = Arrangements.start
                        val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedByAligned(0f, Alignments.centerHorizontally), Alignments.centerVertically, composer, 48)
                        val hash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = ComposedModifiers.materialize(composer, modifier)
                        val factory = NodeFactories.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        NodeSetters.set(composer, rowPolicy, NodeFactories.setMeasurePolicy)
                        NodeSetters.set(composer, localMap, NodeFactories.setLocalMap)
                        val setKeyHash = NodeFactories.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != hash) {
                            KeyHashUpdater.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                        }
                        NodeSetters.set(composer, materialized, NodeFactories.setModifier)
                        val label: String
                        // With total 0 a fixed text is used. Otherwise the text is formatted with
                        // total and then count, for example 2 and 5. Each branch has its own group
                        // key, so switching between them replaces the slots instead of reusing
                        // mismatched ones.
                        if ((uiState.value as CompassUiState).total == 0) {
                            composer.startReplaceGroup(-1622647439)
                            label = AppUtils.stringResource(2132017440, composer)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1622644807)
                            val formatArgs = arrayOf<Any>((uiState.value as CompassUiState).total, (uiState.value as CompassUiState).count)
                            // The formatted text comes from the Android Context held by the
                            // composition, via getString with the two numbers as arguments.
                            label = UiHelpers.currentContext(composer).getString(2132017501, *formatArgs)
                            composer.end(false)
                        }
                        val primaryColor = ThemeColors.primary
                        val labelStyle = TextStyleDefaults.createTextStyleWithDefaults(16, 700, primaryColor)
                        // A layout weight must be greater than zero.
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        MaterialText.text(
                            label,
                            LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            labelStyle,
                            composer, 0, 0, 65532
                        )
                        MaterialIcon.show(
                            PainterResources.painter(2131233146, composer, 0), null,
                            modifierBase.size(24.dp),
                            primaryColor, composer, 3512, 0
                        )
                        // Closes the button row node and its group. The end(false) after the if
                        // closes the group around the condition.
                        composer.end(true)
                        composer.end(false)
                    }
                    composer.end(false)
                    val delegate = tertiary as MutableValueState<*>
                    // Dialog visibility comes from the boolean in the tertiary state. Both
                    // CompassDialogAction instances capture the fragment and that state and differ
                    // only in their last argument.
                    com.bumptech.glide.d_2.e(delegate.value as Boolean, CompassDialogAction(fragment, delegate, 0), CompassDialogAction(fragment, delegate, 1), composer, 0)
                }
                return Unit
            }
        }
    }

    /**
     * Expects a Course in primary, a no-argument callback in tertiary and a State holding a
     * Boolean in secondary. It passes these, with a full-width modifier, to g_2.a. The boolean is
     * read during composition, so a change to it recomposes this item.
     */
    private fun renderCourseItem(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val flags = (p2 as Number).toInt()
        if ((flags and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
        else {
            val shouldShow = (secondary as ValueState<*>).value as Boolean
            val modifier = EmptyModifier.instance.fillMaxWidth(1f)
            val callback = tertiary as Function0<*>
            com.facebook.appevents.g_2.a(3080, primary as Course, composer, callback, modifier, shouldShow)
        }
        return Unit
    }

    /**
     * Draws a column with one status button and an ad banner below it. Primary must be a
     * CompassUiState. Its selected, count and total fields decide whether the button can be
     * clicked, which color and icon it shows, and which of three texts it displays.
     */
    private fun renderWishStatus(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val flags = (p2 as Number).toInt()
        if ((flags and 0xB) == 2 && composer.skipping) composer.skipToGroupEnd()
        else {
            val modifierBase = EmptyModifier.instance
            val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val hash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(composer, modifierBase)
            val factory = NodeFactories.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeFactories.setMeasurePolicy
            NodeSetters.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = NodeFactories.setLocalMap
            NodeSetters.set(composer, localMap, setLocalMap)
            val setKeyHash = NodeFactories.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hash) {
                KeyHashUpdater.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
            }
            val setModifier = NodeFactories.setModifier
            NodeSetters.set(composer, materialized, setModifier)
            val buttonHeight = 48f
            val horizontalPadding = 16f
            // The button has 16 on each side, 48 below, full width and a height of at least 48.
            val modifier = modifierBase.padding(horizontalPadding.dp, 0.dp, horizontalPadding.dp, buttonHeight.dp).fillMaxWidth(1f).heightIn(min = buttonHeight.dp)
            val cornerRadius = 10f
            val clipped = com.facebook.applinks.b_2.r(modifier, cornerRadius)
            val wish = primary as CompassUiState
            val isNormalModeOff = wish.selected
            val totalCount = wish.count
            val wishCount = wish.total
            // The button is clickable unless it is selected and total differs from count. Not
            // selected gives true; selected with total 3 and count 5 gives false; total 5 with
            // count 5 gives true.
            val isClickable = !isNormalModeOff || wishCount == totalCount
            composer.startReplaceGroup(-1752006609)
            val changedWish = composer.changed(wish)
            val onDismiss = tertiary as Function0<*>
            val changedCallback = changedWish or composer.changed(onDismiss)
            val onConfirm = secondary as Function0<*>
            val changedAction = changedCallback or composer.changed(onConfirm)
            val event = composer.rememberedValue()
            // The action is rebuilt when the state object or either callback changes. Otherwise
            // the remembered ActionLambda is reused.
            val action = if (changedAction || event == ComposerEmpty.EMPTY) {
                ActionLambda(wish, onDismiss, onConfirm, 5).also { composer.updateRememberedValue(it) }
            } else event
            composer.end(false)
            val clickable = clipped.clickable(enabled = isClickable, onClick = action as () -> Unit)
            val isSelected = wish.selected
            // The fixed color is used only while selected and total differs from count; otherwise
            // the theme primary is used. For example, selected at 3 of 5 gets the fixed color, and
            // 5 of 5 gets primary.
            val backgroundColor = if (isSelected && wishCount != totalCount) ColorFactory.fromLong(4287861651L) else ThemeColors.primary
            val background = clickable.background(Color(backgroundColor.toULong()), ColorFactory.rectangleShape)
            val innerPadding = 12f
            // The inner padding is 12 horizontal and 10 vertical, reusing the corner value.
            val rowModifier = background.padding(innerPadding.dp, cornerRadius.dp)
            composer.startReplaceGroup(1170588795)
            val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedByAligned(innerPadding, Alignments.centerHorizontally), Alignments.centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeSetters.set(composer, rowPolicy, setMeasurePolicy)
            NodeSetters.set(composer, rowLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                KeyHashUpdater.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            NodeSetters.set(composer, rowMaterialized, setModifier)
            // The icon appears only when selected and total is below count. Its group keeps later
            // slots aligned whether or not it is drawn.
            composer.startReplaceGroup(-507968214)
            if (wishCount < totalCount && isSelected) {
                MaterialIcon.show(
                    PainterResources.painter(2131233197, composer, 0), null,
                    modifierBase.size(24.dp),
                    StandardColors.white, composer, 3512, 0
                )
            }
            composer.end(false)
            // The first id is used when total equals count, the second when not selected, and the
            // third otherwise. So 5 of 5 picks the first text regardless of the selection flag.
            MaterialText.text(
                AppUtils.stringResource(if (wishCount == totalCount) 2132017447 else if (!isSelected) 2132017441 else 2132017303, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyleDefaults.createTextStyleWithDefaults(18, 700, StandardColors.white),
                composer, 0, 0, 65534
            )
            // Closes the button row node and its group. The banner below belongs to the outer
            // column.
            composer.end(true)
            composer.end(false)
            // AdManagerProvider.load() is called on every composition of this piece, and its
            // result is passed to the banner.
            AdBanner.show(AdManagerProvider.load(), composer, 8)
            // Closes the outer column node opened at the start of this renderer.
            composer.end(true)
        }
        return Unit
    }
}
