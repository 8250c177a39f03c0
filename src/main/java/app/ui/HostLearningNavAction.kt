/*
 * Navigates from the host learning fragment to one of four destinations by index: 0 goes to
 * prayer, 1 to kalmas, 2 to direct and 3 to ayat. Any other index, such as the 4 passed by
 * HostLearningClickListener, also goes to prayer. Every call passes no arguments and no navigation
 * options.
 */
package app.ui

import com.example.compass.R
import com.example.compass.fragments.HostLearningFragment
import app.lansalor.FragmentNavigation

public class HostLearningNavAction(val fragment: HostLearningFragment, val
    index: Int): Function0<Unit> {
  override fun invoke() {
    when(index) {
      0 -> FragmentNavigation.navController(this.fragment).navigate(R.id.action_to_prayer, null, null)
      1 -> FragmentNavigation.navController(this.fragment).navigate(R.id.action_to_kalmas, null, null)
      2 -> FragmentNavigation.navController(this.fragment).navigate(R.id.action_to_direct, null, null)
      3 -> FragmentNavigation.navController(this.fragment).navigate(R.id.action_to_ayat, null, null)
      else -> {
        FragmentNavigation.navController(this.fragment).navigate(R.id.action_to_prayer, null, null)
      }
    }
  }
}
