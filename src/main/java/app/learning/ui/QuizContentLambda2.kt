/*
 * Draws one piece of composable UI chosen by kind, casting primary and secondary to whatever that
 * branch needs. Every branch first skips when the flags masked with 11 equal 2 and the composer
 * reports skipping, so an unchanged call emits nothing. Several branches remember a built lambda
 * and rebuild it only when composer.changed reports a new input or nothing is stored yet. The
 * secondary constructor takes kind last and forwards it first, with primary typed as a no-argument
 * callback.
 */
package app.learning.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import app.actions.ActionLambda
import app.components.UiComponents
import app.compose.core.ComposeUtils
import app.compass.lambdas.CourseContentLambda
import app.dimens.DimensMapper
import app.grid.GridSource
import app.learning.ui2.LearningUiHelpers
import app.media.ContentItem
import app.player.PlayerState
import app.quiz.QuizAction
import app.quiz.ui2.ChapterQuizState
import app.ramadan.RamadanWishContent
import app.theme.ContentHolder
import app.theme.DimensLocals
import app.theme.ThemedContentLambda
import app.ui.util.UiUtils
import com.elrino.learning.model.Course

/**
 * The types of primary and secondary depend entirely on kind; a value that does not match that
 * branch's cast throws ClassCastException when the content is composed.
 */
class QuizContentLambda2(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) : (Composer?, Int) -> Unit {

    constructor(secondary: Any?, primary: () -> Unit, kind: Int) : this(kind, primary, secondary)

    /**
     * composer is nullable in the signature, but every branch casts it to a non-null Composer, so
     * a null composer throws.
     */
    override fun invoke(composer: Composer?, composerFlags: Int) {
        when (kind) {
            0 -> {
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // Kind 0 passes primary first and secondary second as the two callbacks, followed
                // by the modifier built from 1.0f.
                val modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                val onSecondClick = secondary as () -> Unit
                com.facebook.appevents.i_2.O(
                    3078,
                    composer,
                    primary as () -> Unit,
                    onSecondClick,
                    modifier
                )
            }
            1 -> {
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // Column layout node: measure policy, composition locals, key hash and modifier.
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val measurePolicy = I.x_2.a(I.l_2.c, s0.c_2.m, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = s0.a_2.d(composer, fillMaxSize)
                val factory = R0.i_2.b
                // A node is created only while inserting into a new composition; during
                // recomposition the existing node is reused, and the endNode call after the list
                // closes it, so the two calls must stay paired.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.setNodeProperty(composer, measurePolicy, R0.i_2.e)
                ComposeUtils.setNodeProperty(composer, localMap, R0.i_2.d)
                val setCompositeKeyHash = R0.i_2.f
                // The key hash is written only on insertion or when the remembered value differs
                // from it, which avoids redundant writes during recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    L3.a_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeUtils.setNodeProperty(composer, materialized, R0.i_2.c)

                // The 12f spacing feeds the list modifier, the content padding (alongside 24f
                // passed twice) and the item arrangement, so changing it alters all three at once.
                val spacing = 12f
                val listModifier = I.A_2.a(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.p(Modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                        1.0f
                    ),
                    1.0f
                )
                val horizontalPadding = 24f
                val contentPadding = androidx.compose.foundation.layout.a_2.c(horizontalPadding, horizontalPadding, spacing)
                val arrangement = I.l_2.g(spacing)
                // The list content lambda, StateContentLambda(itemsState, 13), is rebuilt only
                // when itemsState changes or on first composition, when the slot still holds
                // Composer.Empty; otherwise the stored instance is reused.
                composer.startReplaceGroup(-2141063380)
                val itemsState = secondary as f0.U0_2
                val changed = composer.changed(itemsState)
                var content = composer.rememberedValue()
                if (changed || content === Composer.Empty) {
                    content = StateContentLambda(itemsState, 13)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as (Any?) -> Unit
                composer.endReplaceGroup()
                com.facebook.appevents.i_2.L(
                    listModifier,
                    primary as K.D_2,
                    contentPadding,
                    false,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    listContent,
                    composer,
                    24960,
                    488
                )
                composer.endNode()
            }
            2 -> {
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val title = UiComponents.stringResource(2132018338, composer)
                // Reading intValue during composition subscribes this content to the state, so a
                // change in the count recomposes the card.
                val count = (secondary as MutableIntState).intValue
                composer.startReplaceGroup(370815960)
                val action = primary as ActionLambda
                val changed = composer.changed(action)
                var remembered = composer.rememberedValue()
                // The click handler wraps the action as ActionLambda(action, 11) and is
                // remembered, so the same instance survives recompositions until the action itself
                // changes.
                if (changed || remembered === Composer.Empty) {
                    remembered = ActionLambda(action, 11)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                LearningUiHelpers.showQuestionCard(
                    null,
                    2,
                    count,
                    2132018399,
                    2132018134,
                    2131233646,
                    onClick,
                    title,
                    composer,
                    438,
                    0
                )
            }
            3 -> {
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val scope = primary as ContentHolder
                composer.startReplaceGroup(-769221591)
                // extraValues is always empty here, so the provided array holds exactly two
                // values: LocalDimens mapped from the scope, and the secondary value.
                val extraValues = emptyList<ProvidedValue<*>>()
                composer.endReplaceGroup()
                val values = arrayOf<ProvidedValue<*>>(
                    *extraValues.toTypedArray(),
                    DimensLocals.LocalDimens provides DimensMapper.toDimens(scope),
                    S0.x0_2.n provides (secondary as o1.m)
                )
                // The themed content is ThemedContentLambda(scope, 1), wrapped under a fixed key
                // so that it keeps its identity across recompositions.
                ComposeUtils.provideCompositionLocals(
                    values,
                    n0.d_2.e(1563265981, ThemedContentLambda(scope, 1), composer),
                    composer,
                    56
                )
            }
            4 -> {
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // Both values are cast to QuizAction, and QuizActionRow receives primary first and
                // secondary second.
                val state = secondary as QuizAction
                val dispatch = primary as QuizAction
                UiComponents.QuizActionRow(dispatch, state, composer, 0)
            }
            5 -> {
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // Only the content of the ChapterQuizState is passed, together with primary as the
                // callback.
                RamadanWishContent.Content(
                    (secondary as ChapterQuizState).content,
                    primary as () -> Unit,
                    composer,
                    0
                )
            }
            6 -> {
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val dragState = secondary as PlayerState
                val index = dragState.index
                // A step is drawn only while index is below count; for example, index 3 with count
                // 3 emits nothing at all.
                if (index < dragState.count) {
                    UiUtils.showStep(
                        index,
                        primary as () -> Unit,
                        null,
                        composer,
                        0
                    )
                }
            }
            7 -> {
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val alignment = s0.c_2.n
                val arrangement = I.l_2.g(16f)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                // Unlike the remembered lambdas in other branches, the item content is rebuilt on
                // every composition, from the Course with kind 1; items are spaced 16f apart.
                val itemContent = CourseContentLambda(secondary as Course, 1)
                com.facebook.appevents.i_2.M(
                    fillMaxSize,
                    primary as K.D_2,
                    null,
                    false,
                    arrangement,
                    alignment,
                    null,
                    false,
                    itemContent,
                    composer,
                    221190,
                    204
                )
            }
            8 -> {
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                val columns = L.a_2(2)
                val spacing = 12f
                // The same 12f value sets both arrangements and all four sides of the content
                // padding.
                val verticalArrangement = I.l_2.g(spacing)
                val horizontalArrangement = I.l_2.g(spacing)
                val contentPadding = I.X(spacing, spacing, spacing, spacing)
                composer.startReplaceGroup(-765461665)
                val source = primary as GridSource
                val sourceChanged = composer.changed(source)
                val onItemClick = secondary as (Any?) -> Unit
                // The key combines both inputs, and `or` does not short-circuit, so both changed
                // checks always run and read the composer's slots in the same order every time.
                val changed = sourceChanged or composer.changed(onItemClick)
                var content = composer.rememberedValue()
                if (changed || content === Composer.Empty) {
                    content = ItemsContentLambda(11, source, onItemClick)
                    composer.updateRememberedValue(content)
                }
                val gridContent = content as (Any?) -> Unit
                composer.endReplaceGroup()
                wf.l_2.b(
                    columns,
                    null,
                    null,
                    contentPadding,
                    false,
                    verticalArrangement,
                    horizontalArrangement,
                    null,
                    false,
                    null,
                    gridContent,
                    composer,
                    1772544,
                    0,
                    918
                )
            }
            else -> {
                // Any kind outside 0 to 8 lands here and passes the two ContentItem values,
                // primary before secondary.
                composer as Composer
                if ((composerFlags and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                com.bumptech.glide.d_2.f(
                    null,
                    primary as ContentItem,
                    secondary as ContentItem,
                    composer,
                    0
                )
            }
        }
    }
}
