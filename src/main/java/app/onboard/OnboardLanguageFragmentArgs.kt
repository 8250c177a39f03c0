/*
 * Rebuilds the language screen's arguments from a navigation Bundle and fills defaults for absent
 * keys.
 */
package app.onboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnboardLanguageFragmentArgs(
    val languageCode: String,
    val alternative: Boolean
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardLanguageFragmentArgs {
            bundle.classLoader = OnboardLanguageFragmentArgs::class.java.classLoader
            // A missing key falls back to an empty code. A key that is present but holds null
            // throws IllegalArgumentException instead.
            val languageCode: String = if (bundle.containsKey("languageCode")) {
                val string = bundle.getString("languageCode")
                if (string != null) {
                    string
                } else {
                    throw IllegalArgumentException("Argument \"languageCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                ""
            }
            // A missing alternative flag defaults to false.
            val alternative = if (bundle.containsKey("alternative")) bundle.getBoolean("alternative") else false
            return OnboardLanguageFragmentArgs(languageCode, alternative)
        }
    }
}
