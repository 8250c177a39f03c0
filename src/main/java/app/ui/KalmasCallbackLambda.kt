/*
 * Handles a callback value for a KalmasFragment by index. Index 0 expects an
 * OnBackPressedCallback, logs the press and navigates back. Any other index expects a Boolean and
 * launches NativeAdUnit in the fragment's lifecycle scope.
 */
package app.ui

import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.example.compass.fragments.KalmasFragment
import kotlinx.coroutines.launch

public class KalmasCallbackLambda(val fragment: KalmasFragment, val index: Int):
    Function1<Any, Unit> {
  override fun invoke(value: Any) {
    when(index) {
      0 -> {
        // Throws ClassCastException if the value passed for index 0 is not an
        // OnBackPressedCallback.
        val callback = (value as OnBackPressedCallback)
        Log.d("ExoLifeCheck", "onViewCreated: backpressed cliked")
        fragment.navigateBack()
      }

      else -> {
        val selected = (value as Boolean)
        this.fragment.lifecycleScope.launch(block = NativeAdUnit(this.fragment))
      }
    }
  }
}
