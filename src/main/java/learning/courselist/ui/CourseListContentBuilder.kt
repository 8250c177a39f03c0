/*
 * One Function1 class serves two unrelated callbacks. The private constructor stores arguments in
 * shared slots whose meaning depends on kind, and each public constructor fixes the kind and the
 * order of the slots. Kind 0 receives a lazy list scope and adds two keyed items. Kind 1 receives
 * an ad error, logs the ad slot, dismisses the ad dialog, and then passes the error to the cancel
 * handler.
 */
package learning.courselist.ui

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads7.InterstitialAdUnit
import app.compass.lambdas.ComposeContentLambda
import app.compose.lazy.LazyScope
import app.compose.runtime.KeyedComposableLambda
import app.learning.ui.InterstitialCancelHandler
import app.state.MutableBooleanState
import app.update.AdContainer
import com.google.android.gms.ads.AdError

// kind 0 builds the course list content, kind 1 handles a failed interstitial show.
class CourseListContentBuilder private constructor(
    private val kind: Int,
    private val onCourseSelected: Any?,
    private val onAdDismissed: Function1<*, *>,
    private val listOfMyCourseState: Any?,
    private val listOfCourse: Any?
) : Function1<Any?, Unit> {

    /**
     * Kind 0 puts onAdDismissed in the third slot and the state and course list in the last two.
     */
    constructor(
        onCourseSelected: Function1<*, *>,
        listOfMyCourseState: MutableBooleanState,
        listOfCourse: List<*>,
        onAdDismissed: Function1<*, *>
    ) : this(0, onCourseSelected, onAdDismissed, listOfMyCourseState, listOfCourse)

    /**
     * Kind 1 reuses the slots. The ad unit goes in onCourseSelected, the cancel handler in
     * onAdDismissed, the activity in listOfMyCourseState, and the container in listOfCourse.
     */
    constructor(
        adUnit: InterstitialAdUnit,
        cancelHandler: InterstitialCancelHandler,
        activity: FragmentActivity,
        adContainer: AdContainer
    ) : this(1, adUnit, cancelHandler, activity, adContainer)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // These casts hold only when p1 and the slots match the kind; a mismatch throws
                // ClassCastException.
                val scope = p1 as LazyScope
                val myState = listOfMyCourseState as MutableBooleanState
                // The "myCourses" item gets the selection callback and state; the "allCourses"
                // item gets the course list and the ad-dismissed callback.
                LazyScope.addItem(scope, "myCourses", KeyedComposableLambda(-1709210620, ComposeContentLambda(6, onCourseSelected, myState), true), 2)
                LazyScope.addItem(scope, "allCourses", KeyedComposableLambda(-628129157, ComposeContentLambda(7, listOfCourse, onAdDismissed), true), 2)
            }
            else -> {
                val adError = p1 as AdError
                val interstitialAdUnit = onCourseSelected as InterstitialAdUnit
                Log.d("InterstitialAdUnit", "onAdFailedToShow: ${interstitialAdUnit.slotName} ${interstitialAdUnit.slotId}")
                // The dialog is dismissed before the cancel handler receives the error.
                InterstitialAdUnit.dismissDialog(listOfMyCourseState as FragmentActivity, listOfCourse as AdContainer)
                (onAdDismissed as InterstitialCancelHandler).invoke(adError)
            }
        }
    }
}
