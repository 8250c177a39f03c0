/*
 * Runs one of two actions on a KalmasFragment. Index 0 launches KalmasStartCoroutine in the
 * fragment's lifecycle scope, so the coroutine is cancelled with that lifecycle; any other index
 * navigates back.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.example.compass.fragments.KalmasFragment
import kotlinx.coroutines.launch

public class KalmasActionLambda(val fragment: KalmasFragment, val index: Int):
    Function0<Unit> {
  override fun invoke() {
    when(index) {
      0 -> this.fragment.lifecycleScope.launch(block = KalmasStartCoroutine(this.fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

      else -> {
        this.fragment.navigateBack()
      }
    }
  }
}
