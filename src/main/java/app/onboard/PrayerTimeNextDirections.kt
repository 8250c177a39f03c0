package app.onboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.compass.R

/** From the prayer-alerts step of onboarding to the session start screen. */
class PrayerTimeNextDirections : NavDirections {

    override val actionId: Int
        get() = R.id.action_onboardPrayerTimeFragment_to_sessionStartFragment

    override val arguments: Bundle
        get() = Bundle()

    override fun equals(other: Any?): Boolean = other is PrayerTimeNextDirections

    override fun hashCode(): Int = actionId
}
