// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads;

import android.app.Activity;

/** Shared body of the stand-in full-screen ads (interstitial, app open): show plays the callbacks at once. */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    protected FullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
    public void setOnPaidEventListener(OnPaidEventListener l) { paidListener = l; }
    public OnPaidEventListener getOnPaidEventListener() { return paidListener; }
    public void setImmersiveMode(boolean immersive) {}

    public void show(Activity activity) {
        FullScreenContentCallback c = callback;
        if (c == null) return;
        c.onAdShowedFullScreenContent();
        c.onAdImpression();
        if (paidListener != null) paidListener.onPaidEvent(new AdValue(0, "USD", 0));
        MobileAds.post(c::onAdDismissedFullScreenContent);
    }

    static <T> void answer(AdLoadCallback<T> callback, java.util.function.Supplier<T> ad) {
        MobileAds.post(() -> {
            if (MobileAds.fillForTests) callback.onAdLoaded(ad.get());
            else callback.onAdFailedToLoad(MobileAds.noFill());
        });
    }

    protected static <T> void answerLoad(AdLoadCallback<T> callback, java.util.function.Supplier<T> ad) { answer(callback, ad); }
}
