/*
 * Stores up to three untyped arguments and Compose change flags, so that a composable call can be
 * run again later as a (Composer, Int) function. The kind chosen at construction decides which
 * composable invoke calls, and how first, second and third are cast and ordered for it. The
 * secondary constructors fix or forward kind for particular argument shapes and reorder their
 * parameters into the primary one. The file-level suppressions allow references to members the
 * compiler marks invisible, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compass.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.elrino.learning.model.Course
import com.example.compass.models.PrayerTimesOfDay
import com.example.compass.models.RamadanRecipe
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground

// Re-invokes the composable selected by kind with the captured arguments.
class ComposableContentLambda(
    val changedFlags: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * Takes the callback first but stores it as second. The caller picks kind, so it must pass one
     * whose branch casts second to () -> Unit: 0, 3, 4, 6, 7, 8 or 9.
     */
    constructor(second: () -> Unit, first: Any?, third: Any?, changedFlags: Int, kind: Int) :
        this(changedFlags, kind, first, second, third)

    /**
     * Fixes kind to 10, which invoke handles in its else branch. That is the only branch that
     * casts to these holder and Modifier types.
     */
    constructor(
        third: Modifier,
        first: app.compass.design.actions.CompassDismissActionHolder,
        second: app.compass.design.actions.CompassDismissActionHolder,
        changedFlags: Int,
    ) : this(changedFlags, 10, first, second, third)

    /**
     * Fixes kind to 9, whose branch casts first, third and second back to exactly these parameter
     * types.
     */
    constructor(
        first: compass.design.state.CompassDesignUiState,
        third: (Any?) -> Unit,
        second: () -> Unit,
        changedFlags: Int,
    ) : this(changedFlags, 9, first, second, third)

    /**
     * Each branch uses unchecked casts on the stored Any? values. A value of the wrong class for
     * the kind fails with ClassCastException when invoke runs, not at construction. Flags passed
     * to the callee come from the captured changedFlags.
     */
    override fun invoke(currentComposer: Composer, changed: Int) {
        when (kind) {
            // The or 1 sets the lowest bit before updateChangedFlags adjusts the value. For
            // example, changedFlags 6 becomes 7, while 7 stays 7.
            0 -> app.courses.CourseCard.Content(
                first as Course,
                second as () -> Unit,
                third as Modifier,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            1 -> com.facebook.appevents.i_2.F(
                first as app.ads.ui.BannerAdHolder,
                second as app.ads.ui.BannerAdHolder,
                third as Modifier,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            2 -> app.ui.message.PrayerTimesList.PrayerList(
                first as java.util.ArrayList<*>,
                second as PrayerTimesOfDay,
                third as app.home.callbacks.HomeUpdateObserver,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            // Passes second before first, so the stored field order differs from the callee's
            // parameter order. Kinds 3, 4 and 7 all swap these two.
            3 -> app.helpers.AppHelpers.showBottomSheet(
                second as () -> Unit,
                first as () -> Unit,
                third as (Any?) -> Unit,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            4 -> app.tasks.ComposableSection.BackHeader(
                second as () -> Unit,
                first as () -> Unit,
                third as app.state.ComposableStateHolder,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            5 -> app.ramadan.RamadanWishContent.ContentWithBackground(
                first as RamadanWish,
                second as RamadanWishBackground,
                third as Modifier,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            6 -> app.learning.ui2.LearningUiHelpers.showContentDialog(
                first as RamadanRecipe,
                second as () -> Unit,
                third as (Int) -> Unit,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            7 -> android.support.v4.media.session.a_2.b(
                second as () -> Unit,
                first as String,
                third as Modifier,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            8 -> app.compass.analytics.AppComposeUtils.CourseScreen(
                first as Course,
                second as () -> Unit,
                third as () -> Unit,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            // Passes third before second, undoing the reordering done by the kind-9 constructor.
            // The callee therefore gets its arguments in that constructor's parameter order.
            9 -> app.ui.util.UiUtils.showBottomSheet(
                first as compass.design.state.CompassDesignUiState,
                third as (Any?) -> Unit,
                second as () -> Unit,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )

            else -> com.bumptech.glide.d_2.f(
                third as Modifier,
                first as app.compass.design.actions.CompassDismissActionHolder,
                second as app.compass.design.actions.CompassDismissActionHolder,
                currentComposer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
