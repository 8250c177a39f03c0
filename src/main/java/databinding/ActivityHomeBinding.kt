package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.example.compass.R

/** View binding of activity_home, the home screen's navigation host. */
class ActivityHomeBinding private constructor(
    private val rootView: ConstraintLayout,
    @JvmField val navHostFragment: FragmentContainerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHomeBinding {
            val root = inflater.inflate(R.layout.activity_home, null, false) as ConstraintLayout
            return ActivityHomeBinding(root, root.findViewById(R.id.nav_host_fragment))
        }
    }
}
