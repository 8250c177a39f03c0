package app.home.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionAyatFragment(
    val fragment: String,
    val hasAyatSelected: Boolean
) : NavDirections {
    override val actionId: Int
        get() = 2131361859

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every access, so callers never share one instance.
            val bundle = Bundle()
            bundle.putString("fragment", this.fragment)
            bundle.putBoolean("hasAyatSelected", this.hasAyatSelected)
            return bundle
        }
}
