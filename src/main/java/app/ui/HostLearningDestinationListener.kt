/*
 * A navigation listener that shows the binding's compose host only while the current destination
 * is composeScreenFragment. For every other destination it sets the host to GONE, so the host
 * takes no layout space.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.ui.binding.ComposeRowBindingBase
import com.example.compass.R
import com.example.compass.fragments.HostLearningFragment

public class HostLearningDestinationListener(val fragment: HostLearningFragment):
    NavController.OnDestinationChangedListener {
  override fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?
  ) {
    // The fragment's binding must be a ComposeRowBindingBase, or this cast throws on the first
    // destination change.
    val root = ((fragment.getBinding() as ComposeRowBindingBase)).composeHost.root
    root.visibility = if((destination.id == R.id.composeScreenFragment)) View.VISIBLE else View.GONE
  }
}
