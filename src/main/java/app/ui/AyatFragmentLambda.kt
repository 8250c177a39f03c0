/*
 * Runs one of two actions on an AyatFragment. Index 0 launches AyatStartCoroutine in the
 * fragment's lifecycle scope, so the coroutine is cancelled with that lifecycle; any other index
 * navigates back.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.example.compass.fragments.AyatFragment
import kotlinx.coroutines.launch

public class AyatFragmentLambda(val fragment: AyatFragment, val index: Int): Function0<Unit> {
  override fun invoke() {
    when(index) {
      0 -> this.fragment.lifecycleScope.launch(block = AyatStartCoroutine(this.fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

      else -> {
        this.fragment.navigateBack()
      }
    }
  }
}
