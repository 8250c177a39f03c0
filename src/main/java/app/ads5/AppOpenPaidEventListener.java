/*
 * Forwards a paid-event value for one loaded app open ad to a revenue logging call, tagging it
 * with the ad's unit id, response info and the APP_OPEN format, using the application context
 * reached through the load callback's manager.
 */
package app.ads5;

import app.ads3.AdFormat;

import com.facebook.appevents.AbstractValueDecoder;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidEventListener implements OnPaidEventListener {
    public final int mode;
    public final ResumeLoadCallback owner;
    /**
     * The ad whose unit id and response info are read at each paid event.
     */
    public final AppOpenAd ad;

    public AppOpenPaidEventListener(ResumeLoadCallback resumeLoadCallback, AppOpenAd appOpenAd, int mode) {
        this.mode = mode;
        this.owner = resumeLoadCallback;
        this.ad = appOpenAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Both branches make the same call, so mode does not change the outcome and any int is
        // accepted.
        switch (this.mode) {
            case 0:
                AbstractValueDecoder.logPaidAdImpression(
                        this.owner.manager.getApplication().getApplicationContext(),
                        adValue,
                        this.ad.getAdUnitId(),
                        this.ad.getResponseInfo(),
                        AdFormat.APP_OPEN);
                return;
            default:
                AbstractValueDecoder.logPaidAdImpression(
                        this.owner.manager.getApplication().getApplicationContext(),
                        adValue,
                        this.ad.getAdUnitId(),
                        this.ad.getResponseInfo(),
                        AdFormat.APP_OPEN);
                return;
        }
    }
}
