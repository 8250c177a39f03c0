package hajj

import android.view.View
import com.example.compass.fragments.hajj_fragment.TrackHajjFragment
import prefs.AppPreferences

/**
 * Taps on the Hajj journey tracker: [code] 8 is back, 9 the intro animation, 10 to 12 the cards of
 * steps 2 to 4 and 0 to 7 the cards of steps 5 to 12; a card opens its step's location guide.
 */
class TrackClickListener(private val fragment: TrackHajjFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            8 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            9 -> {
                // The intro is dismissed for good; the tap hint may show next.
                fragment.hasSeenLottie = true
                fragment.hasSeenJourneyScreen = true
                AppPreferences.getInstance().putBoolean("hasSeenLottie", true)
                fragment.binding.introLottie.visibility = View.GONE
                fragment.updateHintAnimation()
            }
            in 10..12 -> fragment.navigateToStep(code - 8)
            else -> fragment.navigateToStep(code + 5)
        }
    }
}
