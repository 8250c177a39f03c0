/*
 * Navigation action that reopens the language onboarding screen on itself. Its argument bundle
 * carries the language code and an alternative flag that is always true. Because the flag never
 * varies, equality compares only the language code.
 */
package app.onboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.compass.R

class ActionOnboardLanguageFragmentSelf(
    val languageCode: String
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("languageCode", languageCode)
            bundle.putBoolean("alternative", true)
            return bundle
        }

    override val actionId: Int
        get() {
            return R.id.action_onboardLanguageFragment_self
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionOnboardLanguageFragmentSelf) {
            return false
        }
        return languageCode == other.languageCode
    }

    override fun hashCode(): Int {
        // The constant flag is folded in as if it were a second field, so two actions with the
        // same code always hash alike.
        return languageCode.hashCode() * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "ActionOnboardLanguageFragmentSelf(languageCode=" + languageCode + ", alternative=true)"
    }
}
