/*
 * Maps an integer case index to one home-screen action: navigating to a destination, showing the
 * exit dialog, starting a purchase or opening the duas screen. Several cases log an analytics
 * event or call navigateWithAd and hand it a new HomeCaseAction with a second index, so 4 leads to
 * 7, 8 to 10, 9 to 11 and 12 to 13.
 */
package app.home.callbacks

import android.content.Intent
import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.billing2.BillingManager
import app.compass.analytics.AppComposeUtils
import com.example.compass.R
import com.example.compass.activities.ShowDuas
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.utility.AllDialogs
import products.BillingItems
import util.DbUtil
import checkin.CheckInViewModel

class HomeCaseAction(
    val fragment: HomeFragment,
    val caseIndex: Int
) : () -> Unit {

    override fun invoke() {

        when (caseIndex) {
            0 ->
                fragment.findNavController().navigate(R.id.mehfilsFragment, null, null)

            1 ->
                fragment.findNavController().navigate(R.id.livaFragment, null, null)

            2 -> fragment.findNavController().navigate(R.id.quranVerseFragment, null, null)

            3 ->

                AllDialogs.showExitDialog(fragment.requireContext(), fragment.requireActivity())

            // The follow-up index 7 goes to navigateWithAd instead of running here, so when it
            // runs depends on that method.
            4 -> fragment.navigateWithAd(
                true,
                HomeCaseAction(fragment, 7))


            // Launches billing for the offer plan; a failure is only logged, a success shows
            // through BillingManager's purchase state.
            5 -> BillingManager.launch(
                fragment.requireActivity(),
                BillingItems.code,
                { message -> Log.d("HomeCaseAction", "purchase failed: $message") },
                { _, _ -> }
            )


            6 -> DbUtil.navigateTo(
                fragment,
                ActionOnlyNavDirections(R.id.location_requirement)
            )

            7 -> DbUtil.navigateTo(
                fragment,
                ActionOnlyNavDirections(R.id.gps_requirement)
            )

            8 -> {
                // The event is tracked before navigateWithAd, so it is logged whatever
                // navigateWithAd later does with case 10.
                AppComposeUtils.trackEvent(null, "home_scr_checkin_button_click")
                fragment.navigateWithAd(
                    true,
                    HomeCaseAction(fragment, 10)
                )
            }

            9 -> fragment.navigateWithAd(
                true,
                HomeCaseAction(fragment, 11)
            )

            10 -> {
                (fragment.locationViewModel.value as CheckInViewModel).checkIn()
                DbUtil.navigateTo(fragment, ActionOnlyNavDirections(R.id.checkin_wait))
            }

            11 -> {
                DbUtil.navigateTo(fragment, ActionOnlyNavDirections(R.id.checkin_wait))
            }
            12 -> {
                AppComposeUtils.trackEvent(null, "home_scr_dua_of_day_card_click")
                fragment.navigateWithAd(
                    false, HomeCaseAction(fragment, 13)
                )
            }

            // This opens the same activity as the fallback but adds the dod extra; any index
            // outside 0 to 13, negatives included, opens ShowDuas with no extra.
            13 -> fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    ShowDuas::class.java
                ).putExtra(
                    "dod", "dod"
                )
            )

            else -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        ShowDuas::class.java
                    )
                )

            }
        }
    }

}
