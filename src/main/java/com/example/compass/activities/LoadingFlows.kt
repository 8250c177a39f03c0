package com.example.compass.activities

import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine
import utils.ConsentState
import kotlin.coroutines.resume

/**
 * The start screens' background steps: the ad-consent check of the loading screen and the wait for
 * the remote flags.
 */

/**
 * Asks for the user's ad-consent status, records whether ads may be requested, and then loads the
 * loading screen's ads. A failed request leaves ads off.
 */
suspend fun consentFlow(activity: LoadingActivity) {
    val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
    val allowed = suspendCancellableCoroutine { continuation ->
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { if (continuation.isActive) continuation.resume(consentInformation.canRequestAds()) },
            { if (continuation.isActive) continuation.resume(false) }
        )
    }
    ConsentState.adsAllowed = allowed
    if (allowed) activity.loadAds()
}

/**
 * Runs [then] once the remote flags are ready. They are read from the values the app's remote
 * config stored, so this build goes on at once, on the main thread.
 */
fun fetchRemoteFlags(activity: Activity, then: Runnable) {
    activity.runOnUiThread(then)
}
