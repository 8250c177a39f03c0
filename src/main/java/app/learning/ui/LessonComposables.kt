/*
 * Renders several small lesson-screen pieces through one callable, where caseId decides which
 * piece runs and what type captured must be. The pieces are a remembered interaction source passed
 * with captured to a_2.e, a column around captured content, a text-field placeholder, a
 * width-limited Arabic name, a kalma card with a background image and a numbered badge, a
 * translated passage card, a play or pause icon, a lesson media image and a chapter's lesson list.
 * Each layout case emits its nodes in the same order: measure policy, composition locals, key
 * hash, modifier, children and then endGroup(true). Every start call must be closed by an endGroup
 * in nesting order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.learning.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import audio.AudioPlayerState
import com.elrino.learning.fragments.lesson.LessonContentFragment
import com.elrino.learning.model.Chapter
import com.elrino.learning.model.ChapterTest
import com.example.compass.models.MelriFen
import com.example.compass.models.KalmaItem
import com.example.compass.models.NameOfAllah
import app.compose.runtime.ComposableLambdaImpl
import compose.GroupHelpers as CompositionKeys
import shapes.ModifierShapes as ClipKt
import functions.PrayerRefreshAction
import graphics.Color
import graphics.ColorFactory as GraphicsDefaults
import app.learning.ui2.LearningUiHelpers
import helpers.UiHelpers as ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource as ComposeLayoutModifier
import arrangement.Arrangements as Arrangement
import arrangement.BoxLayout as BoxPolicies
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import arrangement.ColumnLayoutFactory as ColumnPolicies
import layout.ColumnScopeInstance
import layout.ComposedFactory
import arrangement.RowLayoutFactory as RowPolicies
import layout.Spacers
import material.IconKt
import material3.Texts as TextKt
import runtime.endGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import contentscale.ContentScales
import media.MediaDisplayKt
import node.NodeSetters
import platform.InspectorInfos
import androidx.compose.runtime.Composer
import runtime.ComposerSlots as ComposerEmpty
import androidx.compose.runtime.MutableState
import runtime.ComposeRuntime as Updater
import shape.RoundedShapes
import textstyle.TextAlign
import support.AppUtils
import text.defaults.ColorPalette
import text.defaults.TextStyleDefaults
import ui.Alignments
import ui.Materialize as ComposedModifiers
import ui.EmptyModifier
import unit.Constraints

/**
 * Holds one captured value whose expected type depends on caseId. If the value has the wrong type
 * for the selected case, the cast in that branch throws a ClassCastException.
 */
class LessonComposables(
    @JvmField val captured: Any?,
    @JvmField val caseId: Int,
) : PrayerRefreshAction {

    /**
     * Every branch casts p2 to Composer and p3 to the change-flag number, while only cases 5 and 4
     * read p1. Case 7 returns the value built by a_2.e, and every other case returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            7 -> {
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This outer replace group is closed by the endGroup(false) just before the
                // return, after the inner remember group has already been closed.
                composer.startReplaceGroup(625372841)
                val modifierCompanion = EmptyModifier.instance
                composer.startReplaceGroup(-182688614)
                // rememberedValue returns the empty sentinel only the first time this slot is
                // composed. In that case a new interaction source is created and stored, so later
                // recompositions get the same instance back instead of a fresh one.
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue === ComposerEmpty.empty) {
                    rememberedValue = ComposeLayoutModifier()
                    composer.updateRememberedValue(rememberedValue)
                }
                val interactionSource = rememberedValue as ComposeLayoutModifier
                composer.endGroup(false)
                // captured must be a Function0 for this case, and it is passed to a_2.e together
                // with the remembered interaction source.
                val clickableModifier = androidx.compose.foundation.a_2.e(
                    modifierCompanion, interactionSource, null, false, null, captured as Function0<*>, 28
                )
                composer.endGroup(false)
                return clickableModifier
            }

            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is skipped only when the masked flag bits equal 16 and the composer may
                // skip. For example, changed = 16 gives 16 and 0x51 = 16, so a skipping composer
                // jumps to the group end, while changed = 17 gives 17 and the body runs.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ComposedModifiers.composed(
                        EmptyModifier.instance, InspectorInfos.noInspectorInfo, ComposedFactory(3, 1)
                    )
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.constructor
                    // The existing layout node is reused on recomposition, and a new one is
                    // created only while inserting, so the node keeps its identity across passes.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the slot's remembered hash
                    // differs, which avoids a repeated update when nothing changed.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositionKeys.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.setModifier)
                    val columnScope = ColumnScopeInstance.instance
                    (captured as ComposableLambdaImpl).invoke(columnScope, composer, 6)
                    // Closes the column node opened by startReusableNode. The skip branch needs no
                    // such close because skipToGroupEnd jumps past the whole group.
                    composer.endGroup(true)
                }
                return Unit
            }

            5 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the caller left the bits under 0xe unset, the parameter's state is computed
                // here: 4 if the inner field instance changed, 2 if not. For example, changed = 16
                // with an unchanged field gives dirty = 18.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped when dirty and 0x5b equals 18 and the composer may skip.
                // With dirty = 20, because the field changed, the result is 16, so the body runs.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This replace group wraps the conditional placeholder. Adding or removing the
                    // placeholder, when captured switches between empty and non-empty text,
                    // therefore does not shift the groups of the inner field drawn after it.
                    composer.startReplaceGroup(1311617216)
                    // Placeholder while the field is empty
                    if ((captured as String).length == 0) {
                        TextKt.text(
                            AppUtils.stringResource(2132018592, composer), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null,
                            TextStyleDefaults.createTextStyleWithDefaults(16, 400, GraphicsDefaults.color(4285035896L)),
                            composer, 0, 0, 65534
                        )
                    }
                    composer.endGroup(false)
                    // The inner field is drawn after the placeholder on every run of the body and
                    // receives only the dirty bits that belong to its own parameter.
                    innerTextField.invoke(composer, dirty and 0xe)
                }
                return Unit
            }

            4 -> {
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Works the same way as the text-field case, but the dirty bits are based on
                // whether the constraints scope itself changed.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // captured must be a NameOfAllah, and only its Arabic name is shown.
                    val arabicName = (captured as NameOfAllah).arabicName
                    val style = TextStyleDefaults.createTextStyleWithDefaults(20, 600, Color.darkGray)
                    val modifierCompanion = EmptyModifier.instance
                    val constraints = scope.constraints
                    val maxWidthDp: Float
                    // When the width is bounded, the maximum width in pixels is converted to dp
                    // through the scope's density. For example, 1000 px at density 2.5 gives 400,
                    // and the value passed below becomes 120. An unbounded width gives positive
                    // infinity, and infinity times 0.3 stays infinity.
                    if (Constraints.hasBoundedWidth(constraints)) {
                        val maxWidth = Constraints.maxWidth(constraints)
                        maxWidthDp = scope.density.toDp(maxWidth)
                    } else {
                        maxWidthDp = Float.POSITIVE_INFINITY
                    }
                    // The value passed to c_2.n is 30 percent of the maximum width worked out
                    // above.
                    TextKt.text(
                        arabicName,
                        androidx.compose.foundation.layout.c_2.n(modifierCompanion, maxWidthDp * 0.3f),
                        0L, 0L, null, null, null, 0L, null, TextAlign(6), 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65020
                    )
                }
                return Unit
            }

            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = EmptyModifier.instance
                    // One fill element with fraction 1.0 is shared as the modifier for the outer
                    // box, the background image, the padded row and the text column.
                    val fillMaxSize: FillElement = FillElement.size(1.0f)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = ComposedModifiers.materialize(composer, fillMaxSize)
                    val factory = NodeSetters.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updater.set(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    Updater.set(composer, boxLocalMap, setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        CompositionKeys.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updater.set(composer, boxModifier, setModifier)
                    val item = captured as KalmaItem
                    // captured must be a KalmaItem. Its background drawable is emitted first and
                    // cropped to fill the box, so the row emitted next is layered above it.
                    ImageKt.image(
                        LearningUiHelpers.painterResource(item.background, composer, 0), null, fillMaxSize, null,
                        ContentScales.crop, 0.0f, null, composer, 25016, 104
                    )
                    // The same 16 is used as dp padding around the row and as the value passed to
                    // c_2.m for the spacer between the badge and the text column.
                    val padding = 16f
                    val paddedModifier = fillMaxSize.padding(padding.dp)
                    val centerVertically = Alignments.centerVertically
                    // The row places the badge, the spacer and the text column from the start and
                    // centers them vertically.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = ComposedModifiers.materialize(composer, paddedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositionKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.set(composer, rowModifier, setModifier)
                    // Round badge holding the item's number
                    val circleModifier = ClipKt.clip(
                            modifierCompanion.size(3.dp),
                            RoundedShapes.circleShape
                        ).background(Color.copy(Color.darkGray, 0.2f), GraphicsDefaults.rectangleShape)
                    // The badge box centers its single number text. It is closed by the
                    // endGroup(true) after that text, before the spacer is emitted as the badge's
                    // sibling.
                    val circlePolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
                    val circleKeyHash = composer.compoundKeyHash
                    val circleLocalMap = composer.currentCompositionLocalMap
                    val circleMaterialized = ComposedModifiers.materialize(composer, circleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, circlePolicy, setMeasurePolicy)
                    Updater.set(composer, circleLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != circleKeyHash) {
                        CompositionKeys.updateKeyHash(circleKeyHash, composer, circleKeyHash, setKeyHash)
                    }
                    Updater.set(composer, circleMaterialized, setModifier)
                    // The number is converted to a string, so any Int value is shown as it is,
                    // including zero and negative numbers.
                    val number = item.number.toString()
                    val fontSize = com.facebook.appevents.g_2.N(16)
                    val white = Color.white
                    TextKt.text(
                        number, null, white, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3456, 0, 131058
                    )
                    composer.endGroup(true)
                    // The spacer is a sibling inside the row, placed between the badge and the
                    // text column.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.m(modifierCompanion, padding))
                    val centerHorizontally = Alignments.centerHorizontally
                    // The text column stacks the title, a 4 dp spacer and the meaning, centering
                    // them vertically and horizontally.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangement.center, centerHorizontally, composer, 54
                    )
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifiers.materialize(composer, fillMaxSize)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositionKeys.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.set(composer, columnModifier, setModifier)
                    TextKt.text(
                        item.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleDefaults.createTextStyleWithDefaults(18, 700, white), composer, 0, 0, 65534
                    )
                    Spacers.spacer(composer, modifierCompanion.height(4.dp))
                    TextKt.text(
                        item.meaning, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleDefaults.createTextStyleWithDefaults(11, 400, white), composer, 0, 0, 65534
                    )
                    // These three closes end, in order, the text column, the row and the outer
                    // box. Removing or reordering any of them would leave the node tree nested
                    // wrongly.
                    composer.endGroup(true)
                    composer.endGroup(true)
                    composer.endGroup(true)
                }
                return Unit
            }

            2 -> {
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifierCompanion = EmptyModifier.instance
                val padding = 16f
                // The modifiers apply in chain order: horizontal 16 dp padding and full width,
                // then b_2.r with 16, then a half-transparent white background, then 16 dp inner
                // padding. As a result, the background sits inside the outer margin and around the
                // padded text.
                val modifier = com.facebook.applinks.b_2.r(
                            modifierCompanion.padding(horizontal = padding.dp).fillMaxWidth(1.0f),
                            padding
                        ).background(Color.copy(Color.white, 0.5f), GraphicsDefaults.rectangleShape).padding(padding.dp)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, modifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionKeys.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                // captured must be a MelriFen. Its Arabic text is aligned to the column's end, and
                // its translation is looked up by resource id, both in the shared text color.
                val item = captured as MelriFen
                val arabicContent = item.arabicContent
                val textColor = ColorPalette.textColor
                val arabicStyle = TextStyleDefaults.createTextStyleWithDefaults(20, 400, textColor)
                val alignment = Alignments.end
                TextKt.text(
                    arabicContent, HorizontalAlignElement(alignment), 0L, 0L, null, null, null, 0L, null,
                    TextAlign(6), 0L, 0, false, 0, 0, null, arabicStyle, composer, 0, 0, 65020
                )
                TextKt.text(
                    AppUtils.stringResource(item.translatedContentId, composer), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleDefaults.createTextStyleWithDefaults(16, 400, textColor), composer, 0, 0, 65534
                )
                // Closes the card's column node after both texts.
                composer.endGroup(true)
                return Unit
            }

            1 -> {
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val state = captured as AudioPlayerState?
                val isPlaying = state != null && ((state.playing as MutableState<*>).value as Boolean)
                // isPlaying chooses between two drawable resources. The icon has no content
                // description and is tinted white.
                IconKt.Icon(
                    LearningUiHelpers.painterResource(if (isPlaying) 2131233440 else 2131233430, composer, 0),
                    null,
                    EmptyModifier.instance.size(1.dp),
                    Color.white,
                    composer,
                    3512,
                    0
                )
                return Unit
            }

            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // captured must be a LessonContentFragment, and the media URL of its current
                    // lesson content is read on every run of the body that is not skipped.
                    MediaDisplayKt.ImageDisplay(
                        (captured as LessonContentFragment).getLessonContent().mediaUrl,
                        EmptyModifier.instance.fillMaxWidth(1.0f).padding(horizontal = 14.dp).height(2.dp),
                        composer,
                        48
                    )
                }
                return Unit
            }

            else -> {
                // Any caseId outside 0 to 7 lands here, with captured expected to be a Chapter.
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val modifierCompanion = EmptyModifier.instance
                val modifier = modifierCompanion.fillMaxWidth(1.0f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materialize(composer, modifier)
                val factory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionKeys.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                // This replace group keeps the varying number of lesson rows apart from the test
                // item's group that follows, so a change in the lesson count does not disturb that
                // group.
                composer.startReplaceGroup(324350787)
                val chapter = captured as Chapter
                // Each lesson gets one full-width row with 8 dp vertical padding. An empty lesson
                // list emits no rows and leaves only the optional test item.
                chapter.lessons.forEachIndexed { _, lesson ->
                    LearningUiHelpers.LessonItem(
                        lesson,
                        modifierCompanion.fillMaxWidth(1.0f).padding(0.dp, 8.dp),
                        composer,
                        8
                    )
                }
                composer.endGroup(false)
                // test is read once into a local, so the null check and the call below use the
                // same value.
                val test: ChapterTest? = chapter.test
                composer.startReplaceGroup(324362707)
                // The test item is shown only when the chapter has a test. Its own replace group
                // keeps the group structure the same whether or not the item is present.
                if (test != null) {
                    LearningUiHelpers.ChapterTestItem(test, null, composer, 8)
                }
                composer.endGroup(false)
                // Closes the lesson column node opened above.
                composer.endGroup(true)
                return Unit
            }
        }
    }
}
