package hajj

import com.example.compass.fragments.hajj_fragment.HajjScreenFragment

/**
 * Runs once the Hajj screen's back interstitial is dismissed: the screen is left by finishing its
 * activity, as when the ad fails.
 */
suspend fun HajjScreenCoroutine(fragment: HajjScreenFragment) {
    fragment.requireActivity().finish()
}
