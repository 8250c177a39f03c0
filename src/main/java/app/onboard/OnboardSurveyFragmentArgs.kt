/*
 * Reads the survey screen's single argument from a navigation Bundle. When the alternative key is
 * absent, the flag defaults to false.
 */
package app.onboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardSurveyFragmentArgs(
    val alternative: Boolean
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardSurveyFragmentArgs {
            bundle.classLoader = OnboardSurveyFragmentArgs::class.java.classLoader
            val alternative = if (bundle.containsKey("alternative")) bundle.getBoolean("alternative") else false
            return OnboardSurveyFragmentArgs(alternative)
        }
    }
}
