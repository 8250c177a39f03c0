/*
 * Routes untyped callback results by caseIndex, running each follow-up step through
 * tryWithoutCatch.
 */
package app.compose2

import app.compass.lambdas.SwitchFunction0
import com.example.compass.models.RamadanRecipe
import com.example.compass.ui.screen.ramadanrecipe.RamadanRecipeFragment
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.tryWithoutCatch

// Case 0 handles a selected recipe; other cases count a shown interstitial and then pop back.
internal class RamadanRecipeResultHandler(
    private val fragment: RamadanRecipeFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                // An unchecked cast: a null or non-recipe argument throws ClassCastException or
                // NullPointerException here.
                val recipe = it as RamadanRecipe
                tryWithoutCatch(SwitchFunction0(13, fragment, recipe))
            }
            else -> {
                // A null or non-Boolean argument throws here.
                val isAdLoaded = it as Boolean
                if (isAdLoaded) {
                    GlobalVariables.increaseInterstitialAdsShowed()
                }
                // Case 3 of RamadanRecipeFragmentAction pops navigation, so the screen goes back
                // whether or not an ad was shown.
                tryWithoutCatch(RamadanRecipeFragmentAction(fragment, 3))
            }
        }
    }
}
