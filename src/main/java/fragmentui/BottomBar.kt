package fragmentui

import android.view.View
import androidx.fragment.app.Fragment
import com.example.compass.R

/** Shows or hides the host's bottom navigation bar (the view R.id.bottom_nav), when there is one. */
fun setBottomBarVisible(fragment: Fragment, visible: Boolean) {
    fragment.activity?.findViewById<View>(R.id.bottom_nav)?.visibility = if (visible) View.VISIBLE else View.GONE
}
