/*
 * A click listener that maps its index to a HostLearningNavAction and runs it through
 * tryWithoutCatch. Index 0 passes action 4, which matches no case there and so navigates to
 * prayer; 1 goes to kalmas, 2 to direct, and any other index to ayat.
 */
package app.ui

import android.view.View
import com.example.compass.fragments.HostLearningFragment
import com.example.compass.utility.tryWithoutCatch

public class HostLearningClickListener(val fragment: HostLearningFragment, val
    index: Int): View.OnClickListener {
  override fun onClick(view: View?) {
    when(index) {
      0 -> tryWithoutCatch(HostLearningNavAction(this.fragment, 4))

      1 -> tryWithoutCatch(HostLearningNavAction(this.fragment, 1))

      2 -> tryWithoutCatch(HostLearningNavAction(this.fragment, 2))

      else -> {
        tryWithoutCatch(HostLearningNavAction(this.fragment, 3))
      }
    }
  }
}
