/*
 * Performs one navigation from the home fragment, chosen by an integer kind, and is passed around
 * as a no-argument function so callers such as fragment.navigateWithAd can run it later. Targets
 * are reached in three ways: DbUtil.navigate with a directions object, the fragment's nav
 * controller with an action id, or startActivity with an explicit Intent. Kind 0 differs from the
 * rest because it reads its target from the fragment's arguments instead of from the kind.
 */
package app.home.callbacks

import android.content.Intent
import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import app.billing2.BillingManager
import com.example.compass.R
import com.example.compass.activities.AzkarActivity
import com.example.compass.activities.DuaCategories
import com.example.compass.activities.HistoricPlacesActivity
import com.example.compass.activities.NearbyMosquesActivity
import com.example.compass.activities.ReadLansalor
import com.example.compass.activities.VideoPlayerActivity
import com.example.compass.ui.screen.home.HomeFragment
import com.example.compass.utility.isEidAlAdhaEnded
import com.example.compass.utility.tryWithoutCatch
import directions.DailyDeenDirections
import navigation.navControllerOf
import navigation.navigateTo
import prefs.AppPreferences
import app.remoteconfig.ConfigFlows
import util.DbUtil

// Navigation targets of the home screen, selected by kind.
class HomeNavigationAction(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * Several kinds share a target. 5, 7, 19, 20 and 27 reach action_home_to_fourth. 1 and 12 open
     * the same ayat directions, 2 and 10 DuaCategories, 4 and 11 ReadLansalor, and 13 and 21
     * action_home_to_stFragment. 26 opens the Ramadan wishes and 29 the Ramadan recipes. 25, 28
     * and any unlisted kind reach action_home_to_seco. Kinds 9 to 18 are the calendar actions
     * HomeResultListener uses.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 reads an optional to string from the fragment arguments; a null value or
                // a string matching none of the cases below navigates nowhere.
                val destination = fragment.arguments?.getString("to")
                Log.d(fragment.TAG, "navigateToDestination - destination = $destination")
                // Named destinations reuse the numbered targets: quran goes to
                // action_home_to_foldable, salah to action_home_to_seco and compass to
                // action_home_to_fourth.
                destination?.let { dest ->
                    when (dest) {
                        "quran" -> {
                            DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_foldable))
                        }
                        "salah" -> {
                            DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_seco))
                        }
                        "tasbih" -> {
                            fragment.startActivity(Intent(fragment.requireContext(), ReadLansalor::class.java))
                        }
                        "compass" -> {
                            DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_fourth))
                        }
                        "melriFen" -> {
                            // melriFen uses the same DailyDeenDirections as kind 16.
                            DbUtil.navigate(fragment, DailyDeenDirections.directions())
                        }
                        "iap" -> {
                            // The purchase screen opens only when there is no active purchase. The
                            // pro plans are chosen when Eid al-Adha has ended or the remote config
                            // flag is off, and the regular plans otherwise.
                            if (!BillingManager.hasActivePurchases()) {
                                if (isEidAlAdhaEnded() || !ConfigFlows.getCurrent().enabled) {
                                    DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_iapPlans_pro))
                                } else {
                                    DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_iapPlans))
                                }
                            }
                        }
                    }
                }
                // Removing to after handling it means a later kind 0 call on the same arguments
                // finds no destination and navigates nowhere.
                fragment.arguments?.remove("to")
            }
            1 -> {
                val directions = ActionAyatFragment("ayat", false)
                navControllerOf(fragment).navigate(directions)
            }
            2 -> {
                fragment.startActivity(Intent(fragment.requireContext(), DuaCategories::class.java))
            }
            3 -> {
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_ids))
            }
            4 -> {
                fragment.startActivity(Intent(fragment.requireContext(), ReadLansalor::class.java))
            }
            5 -> {
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_fourth))
            }
            6 -> {
                // Runs kind 28, which opens action_home_to_seco, through tryWithoutCatch instead
                // of navigating directly.
                tryWithoutCatch(HomeNavigationAction(fragment, 28))
            }
            7 -> {
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_fourth))
            }
            8 -> {
                // The stream URL is read from preferences under the makkah key and passed to the
                // player as the url extra; kind 23 does the same with the medina key.
                val url = AppPreferences.getInstance().getString("makkah")
                fragment.startActivity(
                    Intent(fragment.requireContext(), VideoPlayerActivity::class.java).putExtra(
                        "url",
                        url,
                    ),
                )
            }
            9 -> {
                // Kind 9 is the learning action built by HomeResultListener and leads to
                // notificationsFragment through DbUtil.navigateTo.
                DbUtil.navigateTo(fragment, R.id.notificationsFragment)
            }
            10 -> {
                fragment.startActivity(Intent(fragment.requireContext(), DuaCategories::class.java))
            }
            11 -> {
                fragment.startActivity(Intent(fragment.requireContext(), ReadLansalor::class.java))
            }
            12 -> {
                val directions = ActionAyatFragment("ayat", false)
                navControllerOf(fragment).navigate(directions)
            }
            13 -> {
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_stFragment))
            }
            14 -> {
                fragment.startActivity(Intent(fragment.requireContext(), NearbyMosquesActivity::class.java))
            }
            15 -> {
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_kalmaFragment))
            }
            16 -> {
                DbUtil.navigate(fragment, DailyDeenDirections.directions())
            }
            17 -> {
                fragment.startActivity(Intent(fragment.requireContext(), AzkarActivity::class.java))
            }
            18 -> {
                fragment.startActivity(Intent(fragment.requireContext(), HistoricPlacesActivity::class.java))
            }
            19 -> {
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_fourth))
            }
            20 -> {
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_fourth))
            }
            21 -> {
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_stFragment))
            }
            22 -> {
                DbUtil.navigate(fragment, ActionOnlyNavDirections(R.id.action_home_to_iapPlans_pro))
            }
            23 -> {
                val url = AppPreferences.getInstance().getString("medina")
                fragment.startActivity(
                    Intent(fragment.requireContext(), VideoPlayerActivity::class.java).putExtra(
                        "url",
                        url,
                    ),
                )
            }
            24 -> {
                // Same activity as kind 18, but with key_id 0 added to the Intent.
                fragment.startActivity(Intent(fragment.requireContext(), HistoricPlacesActivity::class.java).putExtra("key_id", 0))
            }
            25 -> {
                // Kinds 25 to 29 and the fallback call navigateTo on the nav controller with an
                // action id and null for the other two parameters, rather than going through
                // DbUtil.navigate.
                navControllerOf(fragment).navigateTo(R.id.action_home_to_seco, null, null)
            }
            26 -> {
                navControllerOf(fragment).navigateTo(R.id.action_home_to_ramadanWishesFragment, null, null)
            }
            27 -> {
                navControllerOf(fragment).navigateTo(R.id.action_home_to_fourth, null, null)
            }
            28 -> {
                navControllerOf(fragment).navigateTo(R.id.action_home_to_seco, null, null)
            }
            29 -> {
                navControllerOf(fragment).navigateTo(R.id.action_home_to_ramadanRecipeFragment, null, null)
            }
            else -> {
                navControllerOf(fragment).navigateTo(R.id.action_home_to_seco, null, null)
            }
        }
    }
}
