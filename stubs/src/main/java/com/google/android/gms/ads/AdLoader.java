// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Native ad loader: answers no-fill through its AdListener unless a test set MobileAds.fillForTests. */
public class AdLoader {
    private final Builder builder;
    private AdLoader(Builder b) { builder = b; }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (MobileAds.fillForTests && builder.nativeListener != null) {
                AdListener listener = builder.adListener;
                builder.nativeListener.onNativeAdLoaded(new NativeAd.StandIn(builder.adUnitId, listener == null ? null : listener::onAdImpression));
            } else if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public void loadAds(AdRequest request, int count) { loadAd(request); }
    public boolean isLoading() { return false; }

    public static class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { nativeListener = l; return this; }
        public Builder withAdListener(AdListener l) { adListener = l; return this; }
        public Builder withNativeAdOptions(NativeAdOptions o) { return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
