package app.hajj.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the Hajj detail screen: the "title" that ToHajjDetailDirections puts in
 * the bundle, "Guide" when absent.
 */
data class DetailScreenArgs(val title: String = "Guide") : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailScreenArgs {
            bundle.classLoader = DetailScreenArgs::class.java.classLoader
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                "Guide"
            }
            return DetailScreenArgs(title)
        }
    }
}
