/*
 * A navigation action from the splash screen to the home activity that carries an optional
 * destination string under the key "to".
 */
package app.splash

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.compass.R

class SplashToHomeAction(
    val destination: String?,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_splashFragment_to_homeActivity2

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, and a null destination is still stored under
            // "to".
            val result = Bundle()
            result.putString("to", this.destination)
            return result
        }

    /**
     * Equality and the hash rest on the destination alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SplashToHomeAction

        if (destination != other.destination) return false

        return true
    }

    override fun hashCode(): Int {
        var result = destination?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ActionSplashToHome(" +
                "to=$destination" +
                ")"
    }
}
