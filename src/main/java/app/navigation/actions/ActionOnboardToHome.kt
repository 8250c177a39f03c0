/*
 * Navigation directions for R.id.action_onboardToHome that always carry the fixed argument "to" =
 * "iap". No instance holds any state of its own, so equals, hashCode and toString rest on that
 * constant alone, and any two instances compare equal.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.compass.R

class ActionOnboardToHome : NavDirections {
    override val actionId: Int
        get() = R.id.action_onboardToHome
    override val arguments: Bundle
        get() {
            val result =
                Bundle()
            result.putString("to", "iap")
            return result
        }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionOnboardToHome) {
            return false
        }
        return ("iap" == "iap")
    }

    override fun hashCode(): Int = "iap".hashCode()

    override fun toString(): String = "ActionOnboardToHome(to=iap)"
}
