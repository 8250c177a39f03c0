/*
 * Composable body whose behaviour is picked by kind. The four Object fields mean different things
 * for each kind and are cast on every call, so a mismatched argument fails with ClassCastException
 * only when composition runs. Kind 0 lays out a pager-driven list whose item content is remembered
 * across recompositions, and kind 1 lays out a course list. Any other kind, including the 2 set by
 * the typed constructor, draws one course card in one of two styles. Every branch first checks
 * whether the composer may skip it, and returns Unit.
 */
package app.quiz.ui2;

import app.learning.ui.LazyListContent;

import arrangement.LayoutDefaults;
import arrangement.Spacing;

import com.elrino.learning.model.Course;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import learning.courselist.ui.CourseListContentBuilder;

import androidx.compose.foundation.pager.PagerState;

import runtime.BackgroundDelegate;
import androidx.compose.runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableBooleanState;

import ui.Alignment;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;

import wish.RamadanWishContent;

public final class ChapterQuizContent implements Function2 {
    public final int kind;
    public final Object course;
    public final Object onRetry;
    public final Object state;
    public final Object expandedState;

    /**
     * Note the parameter order: the third argument is stored in expandedState and the fourth in
     * state.
     */
    public ChapterQuizContent(Object course, Object onRetry, Object expandedState, Object state, int kind) {
        this.kind = kind;
        this.course = course;
        this.onRetry = onRetry;
        this.expandedState = expandedState;
        this.state = state;
    }

    /**
     * Typed entry point for the card branch: kind is fixed at 2, which the switch handles as its
     * default case.
     */
    public ChapterQuizContent(Course course, Function0 onRetry, BackgroundDelegate state, MutableBooleanState expandedState) {
        this.kind = 2;
        this.course = course;
        this.onRetry = onRetry;
        this.state = state;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        // Each case masks flags with 0xb, keeping bits 0, 1 and 3; only a result of exactly 2 with
        // getSkipping true skips. Example: flags 6 gives 6 & 0xb = 2 and may skip, while flags 3
        // gives 3 and recomposes.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) flags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The same 16 value sets both the arrangement gap and the two values
                        // passed with the base modifier.
                        float spacing = 16;
                        Spacing arrangement = LayoutDefaults.spacedBy(spacing);
                        HorizontalAlignment alignment = Alignment.centerHorizontally;
                        Modifier modifier = androidx.compose.foundation.layout.a_2.m(
                                androidx.compose.foundation.layout.c_2.c, spacing, spacing);
                        // The list content is rebuilt only when the quiz state or the answer
                        // callback changed, or when nothing has been remembered yet; otherwise the
                        // stored LazyListContent is reused. The group is closed by end(false)
                        // before the list call.
                        composer.startReplaceGroup(-134538712);
                        // For this kind, onRetry holds the quiz state, expandedState the answer
                        // callback and course the pager state.
                        ChapterQuizState quizState = (ChapterQuizState) this.onRetry;
                        boolean changed = composer.changed(quizState);
                        Function2 onAnswer = (Function2) this.expandedState;
                        boolean invalid = changed | composer.changed(onAnswer);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == ComposerEmpty.EMPTY) {
                            remembered = new LazyListContent(quizState, onAnswer, (BackgroundDelegate) this.state, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 listContent = (Function1) remembered;
                        composer.end(false);
                        com.facebook.appevents.i_2.M(modifier, (PagerState) this.course, null, false, arrangement,
                                alignment, null, false, listContent, composer, 221190, 204);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) flags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Spacing arrangement = LayoutDefaults.spacedBy(16);
                        HorizontalAlignment alignment = Alignment.centerHorizontally;
                        // Unlike kind 0, the content builder is created anew on each composition
                        // rather than remembered; here course and state hold callbacks, onRetry a
                        // boolean state and expandedState the list.
                        com.facebook.appevents.i_2.M(androidx.compose.foundation.layout.c_2.c, null, null, false,
                                arrangement, alignment, null, false,
                                new CourseListContentBuilder((Function1) this.course, (MutableBooleanState) this.onRetry,
                                        (List) this.expandedState, (Function1) this.state),
                                composer, 221190, 206);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    if ((((Number) flags).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The delegate's value must be a non-null Boolean or unboxing throws. True
                        // picks the wish-style card and false the other renderer, each inside its
                        // own replace group with a distinct key, so switching branches replaces
                        // the group.
                        boolean expanded = (Boolean) ((BackgroundDelegate) this.state).getValue();
                        ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
                        MutableBooleanState selectedState = (MutableBooleanState) this.expandedState;
                        if (expanded) {
                            composer.startReplaceGroup(2097769505);
                            boolean selected = (Boolean) selectedState.getValue();
                            Modifier modifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0F);
                            Function0 onClick = (Function0) this.onRetry;
                            RamadanWishContent.render(3136, (Course) this.course, composer, onClick, modifier, selected);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(2098026185);
                            boolean selected = (Boolean) selectedState.getValue();
                            Modifier modifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0F);
                            Function0 onClick = (Function0) this.onRetry;
                            com.bumptech.glide.c_2.b(3136, (Course) this.course, composer, onClick, modifier, selected);
                            composer.end(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
