// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view; loadAd answers no-fill through its AdListener unless a test set MobileAds.fillForTests. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) { super(context); }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize size) { adSize = size; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (adListener == null) return;
            if (MobileAds.fillForTests) { adListener.onAdLoaded(); adListener.onAdImpression(); }
            else adListener.onAdFailedToLoad(MobileAds.noFill());
        });
    }

    public boolean isLoading() { return false; }
    public void pause() {}
    public void resume() {}
    public void destroy() {}
}
