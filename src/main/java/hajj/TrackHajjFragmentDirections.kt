package hajj

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.compass.R

/** Where the Hajj journey tracker leads. */
class TrackHajjFragmentDirections private constructor() {

    /** Opens the location guide (HajjJourneyFragment) of journey step [step], as its "track_id". */
    data class ActionTrackHajjFragmentToLocationGuide(val step: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.action_trackHajjFragment_to_locationGuide

        override val arguments: Bundle
            get() = Bundle().apply { putInt("track_id", step) }
    }
}
