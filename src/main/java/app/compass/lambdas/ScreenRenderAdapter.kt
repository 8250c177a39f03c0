/*
 * Replays one screen's composable content for a fixed receiver, choosing among 29 call shapes by
 * kind: 0 to 27 plus a fallback. Most kinds hand ComposeUtils.invokeComposable a lambda, usually
 * one that calls a fragment's content() or composeContent(), and pass changed to it unchanged.
 * Kinds 0, 17, 18, 19 and 21 instead call a helper or member directly. They pass
 * ComposeUtils.changedFlagsOf applied to changed with its lowest bit set. Kind and receiver must
 * agree: each branch casts receiver to one class, and a receiver of the wrong class throws
 * ClassCastException when the composer calls invoke.
 */
package app.compass.lambdas

import app.startup.AppStartup
import app.ads.load.ActivityAdManager
import home.HomeHistoricClickHandler
import app.permission.PermissionBottomSheet
import app.permission.PermissionScreen
import app.ui.base.BaseComposeFragment
import app.ui.base.LegacyComposeFragment
import app.compass.analytics.AppComposeUtils
import app.ui.util.UiUtils
import androidx.activity.compose.BackHandler
import compose.content.ComposeFragment
import helpers.AppHelpers
import com.elrino.learning.fragments.chapter.ChapterQuizFragment
import com.elrino.learning.fragments.courseinfo.CourseInfoFragment
import com.elrino.learning.fragments.courselist.ListCourseFragment
import com.elrino.learning.fragments.lesson.LessonContentFragment
import com.elrino.learning.fragments.lesson.LessonQuizFragment
import com.elrino.learning.model.Course
import com.example.compass.models.HistoricDetailModel
import com.example.compass.ui.screen.checkin.CheckInFragment
import com.example.compass.ui.screen.compass.compassdesign.CompassDesignFragment
import com.example.compass.ui.screen.melrifen.listen.MelriFenListenFragment
import com.example.compass.ui.screen.iap.exclusivestore.ExclusiveStoreFragment
import com.example.compass.ui.screen.iap.store.StoreFragment
import com.example.compass.ui.screen.namesofallah.NamesOfAllahFragment
import com.example.compass.ui.screen.onboard.OnboardContentFragment
import com.example.compass.ui.screen.onboard.OnboardContentFragment2
import com.example.compass.ui.screen.onboard.OnboardSurveyFragment
import com.example.compass.ui.screen.ramadanbackground.RamadanBackgroundFragment
import com.example.compass.ui.screen.ramadanrecipe.RamadanRecipeDetailFragment
import com.example.compass.ui.screen.ramadanrecipe.RamadanRecipeFragment
import com.example.compass.ui.screen.ramadanwishes.RamadanWishesFragment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.core.ComposeUtils

// Re-invokes the composable selected by kind with the captured receiver and updated change flags.
class ScreenRenderAdapter(
    val receiver: Any?,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Each call reads only kind, receiver and changed, so one instance replays the same content
     * every time the composer invokes it.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val course = receiver as Course
                // Changed 4 and changed 5 both become 5 before changedFlagsOf sees them, because
                // the lowest bit is forced on.
                AppStartup.CourseSheet(course, composer, ComposeUtils.changedFlagsOf(changed or 1))
            }
            1 -> {
                val fragment = receiver as LessonContentFragment
                // Kinds 1, 2, 20, 24, 26 and 27 call the fragment's content(), while the other
                // fragment kinds routed through invokeComposable call composeContent(). In all
                // these lambda kinds, changed reaches invokeComposable without the lowest bit set.
                ComposeUtils.invokeComposable(composer, changed) { fragment.content() }
            }
            2 -> {
                val fragment = receiver as LessonQuizFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.content() }
            }
            3 -> {
                val fragment = receiver as MelriFenListenFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            4 -> {
                val place = receiver as HistoricDetailModel
                // Kinds 4 and 5 wrap static AppComposeUtils calls in the lambda, passing the
                // receiver as the place model or as the click handler.
                ComposeUtils.invokeComposable(composer, changed) { AppComposeUtils.PlaceCard(place) }
            }
            5 -> {
                val onItemClick = receiver as HomeHistoricClickHandler
                ComposeUtils.invokeComposable(composer, changed) { AppComposeUtils.HomeHistoricList(onItemClick) }
            }
            6 -> {
                val fragment = receiver as ExclusiveStoreFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            7 -> {
                val fragment = receiver as StoreFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            8 -> {
                val onBackClick = receiver as Function0<Unit>
                // BackHandler registers a back-press callback while this content is in composition
                // and calls onBackClick when the system back action is dispatched, so the receiver
                // here must be a Function0.
                ComposeUtils.invokeComposable(composer, changed) { BackHandler(onBack = onBackClick) }
            }
            9 -> {
                val fragment = receiver as NamesOfAllahFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            10 -> {
                val fragment = receiver as OnboardContentFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            11 -> {
                val fragment = receiver as OnboardContentFragment2
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            12 -> {
                val fragment = receiver as OnboardSurveyFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            13 -> {
                val fragment = receiver as RamadanBackgroundFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            14 -> {
                val fragment = receiver as RamadanRecipeDetailFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            15 -> {
                val fragment = receiver as RamadanRecipeFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            16 -> {
                val fragment = receiver as RamadanWishesFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            17 -> {
                val fragment = receiver as PermissionScreen
                // Kinds 17 and 18 call renderContent rather than composeContent. Both take the
                // flags first and the composer second. The static helpers in kinds 0, 4, 5, 8, 19
                // and 21 take the composer first and the flags last.
                fragment.renderContent(ComposeUtils.changedFlagsOf(changed or 1), composer)
            }
            18 -> {
                val fragment = receiver as PermissionBottomSheet
                fragment.renderContent(ComposeUtils.changedFlagsOf(changed or 1), composer)
            }
            19 -> {
                val content = receiver as ComposableLambda
                // The receiver is itself a ComposableLambda, handed to ContentColumn as its
                // content rather than invoked here.
                UiUtils.ContentColumn(content, composer, ComposeUtils.changedFlagsOf(changed or 1))
            }
            20 -> {
                val fragment = receiver as ComposeFragment
                // The cast accepts any subclass of ComposeFragment. Such a receiver runs content()
                // under kind 20, whereas kinds 22 and 23 call composeContent() on their own base
                // classes.
                ComposeUtils.invokeComposable(composer, changed) { fragment.content() }
            }
            21 -> {
                val bannerAdGroup = receiver as ActivityAdManager
                // This AppHelpers is the one imported from the helpers package, and the receiver
                // is the ActivityAdManager that BannerAdContent receives.
                AppHelpers.BannerAdContent(bannerAdGroup, composer, ComposeUtils.changedFlagsOf(changed or 1))
            }
            22 -> {
                val fragment = receiver as BaseComposeFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            23 -> {
                val fragment = receiver as LegacyComposeFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            24 -> {
                val fragment = receiver as ChapterQuizFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.content() }
            }
            25 -> {
                val fragment = receiver as CheckInFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.composeContent() }
            }
            26 -> {
                val fragment = receiver as CourseInfoFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.content() }
            }
            27 -> {
                val fragment = receiver as ListCourseFragment
                ComposeUtils.invokeComposable(composer, changed) { fragment.content() }
            }
            else -> {
                // Any kind outside 0 to 27, negative ones included, renders the compass design
                // fragment, so an unexpected kind paired with another receiver fails at this cast.
                val compassdesignfragment = receiver as CompassDesignFragment
                ComposeUtils.invokeComposable(composer, changed) { compassdesignfragment.composeContent() }
            }
        }
    }
}
