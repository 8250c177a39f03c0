package app.ui

import android.view.View
import app.ui.binding.ComposeRowBindingBase
import com.example.compass.R
import com.example.compass.fragments.HostLearningFragment

public class HostLearningDestinationListener(val fragment: HostLearningFragment):
    H3.r_2 {
  override fun a(
    controller: H3.K_2,
    destination: H3.F_2
  ) {
    val root = ((fragment.getBinding() as ComposeRowBindingBase)).composeHost.root
    // The compose host is shown only on composeScreenFragment. Elsewhere it is GONE, so it takes
    // up no space.
    root.visibility = if((destination.h == R.id.composeScreenFragment)) View.VISIBLE else View.GONE
  }
}
