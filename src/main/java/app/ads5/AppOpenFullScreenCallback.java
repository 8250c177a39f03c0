/*
 * Relays full-screen events of an app open ad to the AppOpenManager that owns it, with mode
 * choosing which of the manager's three ad slots (mediumAd, normalAd or highFloorAd) the events
 * concern. When the ad shows, it posts an AdEventRunnable for the slot's ad unit on the activity's
 * UI thread, sets the static isShowingAd flag and empties the slot. Dismissal or a failure to show
 * empties the slot, clears the flag and asks the manager for another ad. The three branches of
 * each switch differ only in the slot they touch, their log text and, for clicks, the ad unit
 * passed to the click log.
 */
package app.ads5;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import app.adevents.AdEventRunnable;
import app.ads3.AdFormat;

import com.facebook.appevents.AbstractValueDecoder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    // 0: medium ad, 1: normal ad, otherwise: high floor ad
    public final int mode;
    /**
     * Manager shared with this callback: its activity, loading dialog and adUnitId are read, and
     * its three ad slots and the static isShowingAd flag are written here.
     */
    public final AppOpenManager owner;

    /**
     * Mode is stored unchecked; any value besides 0 and 1, such as 2 or -1, takes the high floor
     * branch in every switch.
     */
    public AppOpenFullScreenCallback(AppOpenManager appOpenManager, int mode) {
        this.mode = mode;
        this.owner = appOpenManager;
    }

    /**
     * Each mode calls the base method, then logs the click only when the manager still has an
     * activity; mode 1 passes the manager's adUnitId while mode 0 and the default pass null.
     */
    @Override
    public final void onAdClicked() {
        switch (this.mode) {
            case 0:
                super.onAdClicked();
                Activity activity = this.owner.activity;
                if (activity != null) {
                    AbstractValueDecoder.logUserAdClick(activity, (String) null);
                    return;
                }
                return;
            case 1:
                super.onAdClicked();
                AppOpenManager appOpenManager = this.owner;
                Activity activity2 = appOpenManager.activity;
                if (activity2 != null) {
                    AbstractValueDecoder.logUserAdClick(activity2, appOpenManager.adUnitId);
                    return;
                }
                return;
            default:
                super.onAdClicked();
                Activity activity3 = this.owner.activity;
                if (activity3 != null) {
                    AbstractValueDecoder.logUserAdClick(activity3, (String) null);
                    return;
                }
                return;
        }
    }

    /**
     * The slot is cleared and the flag reset before loadAd, so that call already sees the ad
     * consumed and no ad showing.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                AppOpenManager appOpenManager = this.owner;
                appOpenManager.mediumAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                return;
            case 1:
                AppOpenManager appOpenManager2 = this.owner;
                appOpenManager2.normalAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager2.loadAd();
                return;
            default:
                AppOpenManager appOpenManager3 = this.owner;
                appOpenManager3.highFloorAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager3.loadAd();
                return;
        }
    }

    /**
     * Closes the loading dialog, clears this mode's slot, resets the flag and retries with
     * fetchAd(false) instead of the loadAd used on dismissal.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AppOpenManager appOpenManager = this.owner;
                Activity activity = appOpenManager.activity;
                // The dialog is touched only while the activity exists and is not destroyed;
                // either failing check skips straight to the slot reset.
                if (!(activity == null || activity.isDestroyed())) {
                    Dialog dialog = appOpenManager.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        // Errors from dismiss are printed and swallowed so the reset and retry
                        // below still run.
                        try {
                            appOpenManager.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                appOpenManager.mediumAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd(false);
                return;
            case 1:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AppOpenManager appOpenManager2 = this.owner;
                Activity activity2 = appOpenManager2.activity;
                if (!(activity2 == null || activity2.isDestroyed())) {
                    Dialog dialog2 = appOpenManager2.loadingDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            appOpenManager2.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                appOpenManager2.normalAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager2.fetchAd(false);
                return;
            default:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                AppOpenManager appOpenManager3 = this.owner;
                Activity activity3 = appOpenManager3.activity;
                if (!(activity3 == null || activity3.isDestroyed())) {
                    Dialog dialog3 = appOpenManager3.loadingDialog;
                    if (dialog3 != null && dialog3.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            appOpenManager3.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                appOpenManager3.highFloorAd = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager3.fetchAd(false);
                return;
        }
    }

    /**
     * Every mode only defers to the base implementation; no slot or flag changes on impression.
     */
    @Override
    public final void onAdImpression() {
        switch (this.mode) {
            case 0:
                super.onAdImpression();
                Activity activity = this.owner.activity;
                return;
            case 1:
                super.onAdImpression();
                Activity activity2 = this.owner.activity;
                return;
            default:
                super.onAdImpression();
                Activity activity3 = this.owner.activity;
                return;
        }
    }

    /**
     * Needs the manager's activity and this mode's slot to be non-null, as both are dereferenced
     * without checks.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                AppOpenManager appOpenManager = this.owner;
                // The unit id is read before the slot is nulled two lines below; swapping those
                // steps would throw a NullPointerException.
                appOpenManager.activity.runOnUiThread(new AdEventRunnable(appOpenManager.activity, AdFormat.APP_OPEN, appOpenManager.mediumAd.getAdUnitId(), 2));
                // The static flag is shared across instances; in this class only dismissal and
                // show failure set it back to false.
                AppOpenManager.isShowingAd = true;
                appOpenManager.mediumAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Medium");
                return;
            case 1:
                AppOpenManager appOpenManager2 = this.owner;
                appOpenManager2.activity.runOnUiThread(new AdEventRunnable(appOpenManager2.activity, AdFormat.APP_OPEN, appOpenManager2.normalAd.getAdUnitId(), 2));
                AppOpenManager.isShowingAd = true;
                appOpenManager2.normalAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
                return;
            default:
                AppOpenManager appOpenManager3 = this.owner;
                appOpenManager3.activity.runOnUiThread(new AdEventRunnable(appOpenManager3.activity, AdFormat.APP_OPEN, appOpenManager3.highFloorAd.getAdUnitId(), 2));
                AppOpenManager.isShowingAd = true;
                appOpenManager3.highFloorAd = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
                return;
        }
    }
}
