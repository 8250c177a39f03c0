package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.example.compass.R

/** View binding of activity_starting_point, the start screen. */
class ActivityStartingPointBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val ramadanIcon: ImageView,
    @JvmField val splashGif: ImageView,
    @JvmField val name: TextView,
    @JvmField val nativeAd: FrameLayout,
    @JvmField val layoutShimmer: FrameLayout,
    @JvmField val prog: ProgressBar,
    @JvmField val agreeText: TextView,
    @JvmField val privacyLayout: LinearLayout,
    @JvmField val termsAndConditions: TextView,
    @JvmField val start: Button
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityStartingPointBinding {
            val root = inflater.inflate(R.layout.activity_starting_point, null, false) as ConstraintLayout
            return ActivityStartingPointBinding(
                root, root.findViewById(R.id.startingRamadanIcon), root.findViewById(R.id.startingSplashGif),
                root.findViewById(R.id.startingName), root.findViewById(R.id.startingNativeAd),
                root.findViewById(R.id.startingShimmer), root.findViewById(R.id.startingProgress),
                root.findViewById(R.id.startingAgree), root.findViewById(R.id.startingPrivacyLayout),
                root.findViewById(R.id.startingTerms), root.findViewById(R.id.startingStart)
            )
        }
    }
}
