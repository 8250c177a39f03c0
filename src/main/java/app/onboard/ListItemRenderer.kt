/*
 * Draws the entry at [index] from [items], reading the untyped fields differently per kind: for
 * kind 0 [data] is a SelectionSet and [selectedState] an observable flag, for kind 1 [data] is the
 * card background and [selectedState] a second callback, otherwise [data] is a QuizState and
 * [selectedState] a mutable flag. Each branch builds a change mask from [changed], skips when the
 * composer allows, and otherwise remembers its click handlers so they are rebuilt only when their
 * inputs change. Each startGroup is paired with an endGroup(false), keeping the composer's groups
 * balanced.
 */
package app.onboard

import animation.AnimationSpec
import app.util.AppUtils
import cards.WishCards
import com.elrino.learning.model.Answer
import com.elrino.learning.model.Quiz
import com.example.compass.R
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground
import graphics.Colors
import handlers.SelectHandler
import items.ItemViews
import kotlin.jvm.internal.Lambda
import lazylist.ItemScope
import models.Choice
import quiz.AnswerHandler
import quiz.QuizState
import runtime.ComposerCompanion
import runtime.ComposerInstance
import runtime.MutableValue
import runtime.ObservableValue
import selection.SelectionSet
import state.AppGlobals
import theme.Palette
import ui.BaseModifier
import wishes.WishAction

/** Renders one list entry; [kind] picks between choice items, Ramadan wishes and quiz questions. */
class ListItemRenderer(
    val items: List<*>,
    val data: Any,
    val onSelect: Function<*>,
    val selectedState: Any,
    val kind: Int
) : Lambda<Unit>(4), (ItemScope, Int, ComposerInstance, Int) -> Unit {

    override fun invoke(scope: ItemScope, index: Int, composer: ComposerInstance, changed: Int) {
        when (kind) {
            0 -> {
                // Mask 6 holds the state of [scope]; when the caller left those bits at 0, the
                // composer is asked, giving 4 for changed and 2 for the same. With changed = 0 and
                // a new scope, flags becomes 4.
                var flags = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Mask 0x30 does the same for [index]: 32 if it changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                // When shouldExecute refuses, skipToGroupEnd keeps the previous output for this
                // item.
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val item = items[index] as Choice
                    composer.startGroup(944153613)
                    // Only the first item can be marked selected, and only while the observed flag
                    // is true.
                    val selected = index == 0 && ((selectedState as ObservableValue).getValue() as Boolean)
                    val contains = (data as SelectionSet).contains(item)
                    composer.startGroup(2108674955)
                    val handler = onSelect as Function2<*, *, *>
                    val invalid = composer.changed(handler) or composer.changed(item)
                    var cached: Any? = composer.rememberedValue()
                    // The SelectHandler is rebuilt when the handler or the item changed or nothing
                    // was stored yet, so a click carries the current item.
                    if (invalid || cached === ComposerCompanion.EMPTY) {
                        cached = SelectHandler(2, handler, item)
                        composer.updateRememberedValue(cached)
                    }
                    val onClick = cached as Function1<*, *>
                    composer.endGroup(false)
                    ItemViews.itemCard(selected, contains, item, onClick, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                var flags = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                    val wish = items[index] as RamadanWish
                    composer.startGroup(1631481995)
                    composer.startGroup(745369260)
                    // Tap goes to [onSelect] and the second action to [selectedState]; each
                    // WishAction is tagged 0 or 1 and remembered in its own group, keyed on its
                    // callback and the wish.
                    val onWishClick = onSelect as Function1<*, *>
                    val invalid = composer.changed(onWishClick) or composer.changed(wish)
                    var tapCached: Any? = composer.rememberedValue()
                    val empty = ComposerCompanion.EMPTY
                    if (invalid || tapCached === empty) {
                        tapCached = WishAction(onWishClick, wish, 0)
                        composer.updateRememberedValue(tapCached)
                    }
                    val onTap = tapCached as Function0<*>
                    composer.endGroup(false)
                    composer.startGroup(745371489)
                    val onWishAction = selectedState as Function1<*, *>
                    val actionInvalid = composer.changed(onWishAction) or composer.changed(wish)
                    var actionCached: Any? = composer.rememberedValue()
                    if (actionInvalid || actionCached === empty) {
                        actionCached = WishAction(onWishAction, wish, 1)
                        composer.updateRememberedValue(actionCached)
                    }
                    val onAction = actionCached as Function0<*>
                    composer.endGroup(false)
                    WishCards.wishCard(data as RamadanWishBackground, wish, onTap, onAction, composer, 0)
                    // Wrapping the index-0 extras in their own group keeps the slot layout
                    // consistent whether or not they are emitted.
                    composer.startGroup(745373730)
                    // The first wish additionally shows an animation below it.
                    if (index == 0) {
                        // The animation spec is read from a shared global at draw time; the
                        // modifier adds 16 of padding and a 1-wide outline in the accent colour.
                        val robotProperty = AppGlobals.listAnimation.getValue() as AnimationSpec
                        val paddingModifier = androidx.compose.foundation.layout.a_2.p(
                            BaseModifier.INSTANCE, 0.0f, 16f, 0.0f, 0.0f, 13
                        )
                        val shimmerWithEffectModifier = AppUtils.outlineBorder(
                            paddingModifier, 1f, Palette.accent, Colors.plainShape
                        )
                        com.facebook.applinks.b_2.c(
                            robotProperty, R.raw.compass_loading, shimmerWithEffectModifier, false, 0, null, false,
                            false, null, null, null, null, false, false, 0L, null, composer, 392, 0, 65528
                        )
                    }
                    composer.endGroup(false)
                    // Closes the outer group 1631481995 opened for this item.
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                var flags = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                // Unlike kinds 0 and 1, this branch skips only when the masked flags equal 146 and
                // composer.isSkipping() is true; otherwise it redraws.
                if ((flags and 0x93) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val quiz = items[index] as Quiz
                    // Keeps only the bits of the scope and index slots (0x7e) for passing on.
                    val argFlags = flags and 0x7e
                    composer.startGroup(-1134231731)
                    val checkedState = selectedState as MutableValue
                    val selected = checkedState.getValue() as Boolean
                    // The answer is looked up by the same index as the quiz, so QuizState.answers
                    // needs an entry for each index that is rendered.
                    val answer = (data as QuizState).answers[index] as Answer
                    val modifier = androidx.compose.foundation.layout.c_2.c(BaseModifier.INSTANCE, 1.0f)
                    composer.startGroup(-1699147578)
                    val handler = onSelect as Function2<*, *, *>
                    val handlerChanged = composer.changed(handler)
                    // The AnswerHandler is rebuilt when the handler changed or [index] counts as
                    // changed: index bits equal to 32 count directly, and index bits left at 0
                    // fall back to asking composer.changed(index).
                    val invalid = (((flags and 0x70) xor 0x30) > 32 && composer.changed(index) ||
                            (flags and 0x30) == 32) or handlerChanged
                    var cached: Any? = composer.rememberedValue()
                    if (invalid || cached === ComposerCompanion.EMPTY) {
                        cached = AnswerHandler(handler, index, checkedState)
                        composer.updateRememberedValue(cached)
                    }
                    val onAnswer = cached as Function1<*, *>
                    composer.endGroup(false)
                    // (argFlags shr 3) and 0xe moves the index bits from 0x30 to the callee's
                    // first slot 0x6, so an index reported changed, 32, becomes 4; 0x30000 is
                    // added as is.
                    com.facebook.appevents.l_2.M(
                        index, quiz, selected, answer, onAnswer, modifier, composer,
                        ((argFlags shr 3) and 0xe) or 0x30000, 0
                    )
                    composer.endGroup(false)
                }
            }
        }
    }
}
