/*
 * Maps a case index to a fragment action: 0 and 1 show the back interstitial, and any other index
 * pops the fragment's navigation.
 */
package app.compose2

import app.lansalor.FragmentNavigation
import com.example.compass.ui.screen.ramadanrecipe.RamadanRecipeFragment

internal class RamadanRecipeFragmentAction(
    private val fragment: RamadanRecipeFragment,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> fragment.showInterstitialBack()
            1 -> fragment.showInterstitialBack()
            2 -> FragmentNavigation.of(fragment).pop()
            else -> FragmentNavigation.of(fragment).pop()
        }
    }
}
