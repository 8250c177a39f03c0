/*
 * A consent form dismissal callback that tells the splash fragment whether ads may be requested.
 */
package app.splash

import android.util.Log
import com.example.compass.ui.screen.splash.SplashFragment
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class SplashConsentListener(
    private val fragment: SplashFragment,
    private val consentInfo: ConsentInformation
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        Log.d("splash_scr", "ump consent form dismiss with " + formError?.message)

        // A dismissal with no error counts as granted; on an error the answer falls back to
        // canRequestAds on the stored consent information.
        if (formError == null) {
            fragment.onConsentResult(true)
        } else {
            fragment.onConsentResult(consentInfo.canRequestAds())
        }
    }
}
