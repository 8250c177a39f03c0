/*
 * Interstitial ad slot that keeps an InterstitialAd as its adView and decides, on each loadAd
 * call, whether a real load is needed. loadAd runs a fixed chain of gates: unit enabled, network
 * available via AppUtils, ads not disabled in AdConfigHolder, then NetworkState connected. At the
 * first gate that fails it sets state to Failure and returns false. If needsReload says no, it
 * returns true; otherwise it sets Loading and hands the work to InterstitialTimedLoad on the main
 * dispatcher. dismissDialog closes an AdContainer shown over an activity.
 */
package app.ads7;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.ads.config.AdConfigHolder;
import app.ads5.AppUtils;
import app.ads.state.AdLoadState;
import app.update.AdContainer;
import app.network.NetworkState;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.fragment.app.FragmentActivity;

public final class InterstitialAdUnit extends AdSlot<InterstitialAd> {
    /**
     * Dismisses only while the activity is neither finishing nor destroyed and the container is
     * showing; any exception is printed and swallowed, so callers never see it.
     */
    public static final void dismissDialog(FragmentActivity fragmentActivity, AdContainer adContainer) {
        try {
            if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed() && adContainer.isShowing()) {
                adContainer.dismiss();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The loaded ad, held as the slot's adView. */
    public final InterstitialAd getInterstitial() {
        return getAdView();
    }

    public final void setInterstitial(InterstitialAd ad) {
        setAdView(ad);
    }

    public InterstitialAdUnit(String str, String str2) {
        super(str, str2);
    }

    public final Object loadAd(Context context, long j, Continuation continuation) {
        String str = this.name;
        String str2 = this.unitId;
        StringBuilder sb = new StringBuilder("loadAd ");
        sb.append(str);
        sb.append(" ");
        sb.append(str2);
        Log.d("InterstitialAdUnit", sb.toString());
        if (!isEnabled() || !AppUtils.isNetworkAvailable(context) || AdConfigHolder.get().getAdsDisabled()) {
            this.state.setValue(AdLoadState.Failure);
            StringBuilder sb2 = new StringBuilder("loadAd: ");
            sb2.append(str);
            sb2.append(" ");
            sb2.append(str2);
            sb2.append(" is disabled");
            Log.d("InterstitialAdUnit", sb2.toString());
            return Boolean.FALSE;
        }
        ConnectivityManager connectivityManager = NetworkState.connectivityManager;
        if (!NetworkState.isConnected()) {
            this.state.setValue(AdLoadState.Failure);
            StringBuilder sb3 = new StringBuilder("loadAd: ");
            sb3.append(str);
            sb3.append(" ");
            sb3.append(str2);
            sb3.append(" no internet");
            Log.d("InterstitialAdUnit", sb3.toString());
            return Boolean.FALSE;
        }
        // This path returns true without touching state, so the slot keeps whatever state it
        // already had.
        if (!needsReload()) {
            StringBuilder sb4 = new StringBuilder("loadAd: ");
            sb4.append(str);
            sb4.append(" ");
            sb4.append(str2);
            sb4.append(" doesn't need to be loaded");
            Log.d("InterstitialAdUnit", sb4.toString());
            return Boolean.TRUE;
        }
        StringBuilder sb5 = new StringBuilder("loadAd: ");
        sb5.append(str);
        sb5.append(" ");
        sb5.append(str2);
        sb5.append(" loading");
        Log.d("InterstitialAdUnit", sb5.toString());
        // Loading is set before the switch to the main dispatcher, and the value returned is
        // whatever withContext yields, which may be the coroutine-suspended marker rather than a
        // Boolean.
        this.state.setValue(AdLoadState.Loading);
        // Loading runs on the main dispatcher
        return BuildersKt.withContext(Dispatchers.getMain(), (scope, cont) -> new InterstitialTimedLoad(j, this, context).load(cont), continuation);
    }
}
