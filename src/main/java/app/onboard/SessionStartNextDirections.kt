package app.onboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.compass.R

/** From the session start screen to home; [to] is the home screen's "to" argument. */
data class SessionStartNextDirections(val to: String?) : NavDirections {

    override val actionId: Int
        get() = R.id.action_sessionStartFragment_to_homeFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("to", to)
            return result
        }
}
