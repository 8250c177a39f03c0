package app.hajj.listeners

import H3.G_2
import android.os.Bundle
import com.example.compass.R

data class ToHajjDetailDirections(val title: String) : G_2 {
  /**
   * HajjScreenClickListener passes "Umrah", "Hajj", "Preparation" or "Performance" as the title.
   */
  override fun b(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    return result
  }

  override fun c(): Int =
    R.id.to_hajj_detail

  /**
   * This text differs from the class name, so logs show this string.
   */
  override fun toString(): String =
    "ActionHajjScreenFragmentToHajjDetailScreenFragment(title=$title)"
}
