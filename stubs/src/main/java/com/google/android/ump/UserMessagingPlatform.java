// Stand-in for Google's User Messaging Platform (com.google.android.ump) (not served): called members only.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers as a device without network does: the consent update fails (on the main thread, later), no form is
 * available and nothing is stored. A test may set {@link #consentRequiredForTests} to have a form shown and dismissed.
 */
public final class UserMessagingPlatform {
    public static volatile boolean consentRequiredForTests = false;
    private static final Info INFO = new Info();
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return INFO; }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess, OnConsentFormLoadFailureListener onFailure) {
        post(() -> {
            if (consentRequiredForTests) onSuccess.onConsentFormLoadSuccess((activity, l) -> { INFO.status = ConsentInformation.ConsentStatus.OBTAINED; post(() -> l.onConsentFormDismissed(null)); });
            else onFailure.onConsentFormLoadFailure(new FormError(2, "No network"));
        });
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (consentRequiredForTests) INFO.status = ConsentInformation.ConsentStatus.OBTAINED;
        post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormLoadSuccessListener { void onConsentFormLoadSuccess(ConsentForm form); }

    public interface OnConsentFormLoadFailureListener { void onConsentFormLoadFailure(FormError error); }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private static final class Info implements ConsentInformation {
        int status = ConsentStatus.UNKNOWN;
        @Override public int getConsentStatus() { return status; }
        @Override public boolean canRequestAds() { return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED; }
        @Override public boolean isConsentFormAvailable() { return consentRequiredForTests; }
        @Override public void reset() { status = ConsentStatus.UNKNOWN; }
        @Override public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                       OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            post(() -> {
                if (consentRequiredForTests) { status = ConsentStatus.REQUIRED; onSuccess.onConsentInfoUpdateSuccess(); }
                else onFailure.onConsentInfoUpdateFailure(new FormError(2, "No network"));
            });
        }
    }
}
