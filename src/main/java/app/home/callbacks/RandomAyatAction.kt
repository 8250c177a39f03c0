/*
 * Opens a chosen ayat in two steps picked by constructor argument order. (fragment, ayat) builds
 * kind 0, which logs the card tap and hands navigateWithAd a kind 1 action built from (ayat,
 * fragment). Kind 1 stores the ayat as selected, then navigates with ActionAyatFragment.
 */
package app.home.callbacks

import androidx.navigation.fragment.findNavController
import app.compass.analytics.AppComposeUtils
import com.example.compass.models.AyatModel
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.utility.App_Utilities

class RandomAyatAction private constructor(
    val ayat: AyatModel,
    val fragment: HomeFragment,
    val kind: Int
) : () -> Unit {

    constructor(ayat: AyatModel, fragment: HomeFragment) : this(ayat, fragment, 1)
    constructor(fragment: HomeFragment, ayat: AyatModel) : this(ayat, fragment, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                AppComposeUtils
                    .trackEvent(null, "home_scr_ayat_random_card_click")
                fragment.navigateWithAd(true, RandomAyatAction(ayat, fragment))
            }

            else -> {
                App_Utilities.setSelectedAyat(ayat)
                fragment
                    .findNavController()
                    .navigate(ActionAyatFragment("ayat", true))
            }
        }
    }


}
