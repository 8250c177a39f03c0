package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.example.compass.R

/** View binding of activity_loading, the loading screen's splash. */
class ActivityLoadingBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val backgroundImg: ImageView,
    @JvmField val splashGif: ImageView,
    @JvmField val name: TextView,
    @JvmField val actionDone: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLoadingBinding {
            val root = inflater.inflate(R.layout.activity_loading, null, false) as ConstraintLayout
            return ActivityLoadingBinding(
                root, root.findViewById(R.id.loadingBackground), root.findViewById(R.id.loadingSplashGif),
                root.findViewById(R.id.loadingName), root.findViewById(R.id.loadingDone)
            )
        }
    }
}
