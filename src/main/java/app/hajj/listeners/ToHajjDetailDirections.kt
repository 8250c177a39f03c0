/*
 * Describes the navigation action to the Hajj detail screen. Each read of arguments packs the
 * title into the "title" key of a fresh Bundle.
 */
package app.hajj.listeners

import androidx.navigation.NavDirections
import android.os.Bundle
import com.example.compass.R

data class ToHajjDetailDirections(val title: String) : NavDirections {
  override val arguments: Bundle
    get() {
    val result = Bundle()
    result.putString("title", this.title)
    return result
    }

  override val actionId: Int
    get() = R.id.to_hajj_detail

  override fun toString(): String =
    "ActionHajjScreenFragmentToHajjDetailScreenFragment(title=$title)"
}
