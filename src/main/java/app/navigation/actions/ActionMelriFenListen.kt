package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.compass.R

/**
 * Navigation directions whose only argument is the optional "melriFen" string.
 */
data class ActionMelriFenListen(val melriFen: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_melriFenListen
    override val arguments: Bundle
        get() {
            val result =
                Bundle()
            // A null melriFen is still stored under its key.
            result.putString("melriFen", this.melriFen)
            return result
        }
}
