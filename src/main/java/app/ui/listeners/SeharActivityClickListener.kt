package app.ui.listeners

import android.view.View
import com.example.compass.R
import com.example.compass.activities.SeharAftarTimeActivity

class SeharActivityClickListener(private val activity: SeharAftarTimeActivity, private val kind: Int) : View.OnClickListener {
    /**
     * Kind 0 goes back. Any other kind opens the months menu, anchored to the clicked view.
     */
    override fun onClick(v: View) = when (kind) {
        0 -> activity.onBackPressed()
        else -> {
            T7.f_2(activity, v).also { popup -> p.h_2(activity).inflate(R.menu.months, popup.c as q.k_2) }.also {
                it.f = LocationResultHandler(activity)
            }.run {
                val helper = e as q.u_2
                if (!helper.b()) {
                    // The helper cannot show without an anchor, so this case throws rather than
                    // failing silently.
                    if (helper.e == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.d(0, 0, false, false)
                }
            }
            Unit
        }
    }
}
