/*
 * Handles the onboarding language screen's callbacks for one fragment, with kind5 choosing the
 * case. Kind 0 takes a language code and stores it on the fragment. It then either re-navigates
 * the fragment to itself with that code or loads the alternate-language native ad group, and
 * finally shows or hides the title. Any other kind expects a Boolean and navigates to the
 * viewpager screen.
 */
package app.onboard

import android.util.Log
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import ads.AdManagerProvider
import app.ads.load.NativeAdGroup
import app.compass.analytics.trackEvent
import util.DbUtil
import app.ui.binding.TextListBindingBase
import com.example.compass.R
import com.example.compass.ui.screen.onboard.OnboardLanguageFragment

class LanguageSelectHandler(
    val fragment: OnboardLanguageFragment,
    val kind5: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind5) {
            0 -> {
                val code = obj as String
                trackEvent(null, "language_fo_scr_language_select")
                fragment.selectedLanguageCode = code
                val tempLangCode = "tempLangCode = $code"
                Log.d(fragment.javaClass.simpleName, tempLangCode)
                // The fragment navigates to itself only when both ad providers are enabled and
                // altLanguage is false. When altLanguage is true the ad group loads instead;
                // otherwise only the title update runs.
                if (
                    AdManagerProvider.primaryAds().isEnabled() &&
                    AdManagerProvider.secondaryAds().isEnabled() &&
                    !fragment.altLanguage
                ) {
                    DbUtil.navigate(
                        fragment,
                        ActionOnboardLanguageFragmentSelf(
                            languageCode = code,
                        ),
                    )
                } else if (fragment.altLanguage) {
                    NativeAdGroup.load(
                        AdManagerProvider.altLanguageGroup(),
                        fragment.requireActivity(),
                    )
                }
                // An empty code hides the title with INVISIBLE, which keeps its layout space.
                if (fragment.selectedLanguageCode.length == 0) {
                    (fragment.binding as TextListBindingBase).titleView
                        .visibility = View.INVISIBLE
                } else {
                    (fragment.binding as TextListBindingBase).titleView
                        .visibility = View.VISIBLE
                }
            }

            else -> {
                obj as Boolean
                DbUtil.navigate(
                    fragment,
                    ActionOnlyNavDirections(R.id.action_onboardLanguageFragment_to_viewpagerFragment),
                )
            }
        }
    }
}
