package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.compass.R

/** Home's way to the Daily Deen ("MelriFen") screen. */
object DailyDeenDirections {
    fun directions(): NavDirections = ActionOnlyNavDirections(R.id.action_home_to_melriFenFragment)
}
