/*
 * Draws a course card's content each time it is invoked with a composer and an int of flags. It
 * passes the stored list state, spacing and alignment to i_2.M, along with a new CourseListContent
 * built from the course and its callbacks; the fields only carry captured values to each call.
 */
package app.courses2;

import I.h_2;
import I.l_2;

import K.D_2;

import com.elrino.learning.model.Course;
import com.facebook.appevents.i_2;

import f0.W_2;
import f0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CourseCardContent implements Function2 {
    public final D_2 listState;
    public final Course course;
    public final Function0 onClose;
    public final W_2 pagerState;
    public final Function1 onNavigate;
    public final Function1 onSelect;

    public CourseCardContent(D_2 listState, Course course, Function0 function0, W_2 pagerState, Function1 function1, Function1 function12) {
        this.listState = listState;
        this.course = course;
        this.onClose = function0;
        this.pagerState = pagerState;
        this.onNavigate = function1;
        this.onSelect = function12;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Masking with 11 keeps bits 0, 1 and 3: flags of 2 or 6 both give 2, and then, if
        // composer.y() is true, only composer.O() runs, while flags of 3 give 3 and the content is
        // drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.y()) {
            composer.O();
        } else {
            h_2 spacing = l_2.g(16);
            s0.f_2 horizontalAlignment = s0.c_2.n;
            i_2.M(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.c_2.c, 0.0f, 0, 0.0f, 16, 5), this.listState, null, false, spacing, horizontalAlignment, null, false, new CourseListContent(this.course, this.onClose, this.pagerState, this.onNavigate, this.onSelect), composer, 221190, 204);
        }
        return Unit.INSTANCE;
    }
}
