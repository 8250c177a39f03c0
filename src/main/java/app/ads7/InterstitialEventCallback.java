/*
 * One Function0 that acts as three interstitial event handlers, chosen by kind: 0 for a click, 1
 * for a close, and anything else for a show. The first constructor always builds kind 0 and stores
 * the ad and a ClickListener. The second takes the kind and stores a Function0 and an AdContainer
 * in the same callback and dialog fields. Each branch logs the unit, updates flags on the shared
 * AppOpenManager instance and runs the caller's callback.
 */
package app.ads7;

import Ue.F_2;
import Ue.f0_2;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import compass.ui.actions.MultiStepAction;
import app.ads5.AppOpenManager;
import adlisteners.ClickListener;
import app.compose2.DelegatingClickAction;
import app.update.AdContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialEventCallback implements Function0 {
    public final int kind;
    public final InterstitialAdUnit unit;
    public final FragmentActivity activity;
    public final Object callback;
    public final Object dialog;

    public InterstitialEventCallback(InterstitialAdUnit interstitialAdUnit, FragmentActivity fragmentActivity, InterstitialAd interstitialAd, ClickListener clickListener) {
        this.kind = 0;
        this.unit = interstitialAdUnit;
        this.activity = fragmentActivity;
        this.callback = interstitialAd;
        this.dialog = clickListener;
    }

    /**
     * Kind 0 reads callback as an InterstitialAd and dialog as a ClickListener, which only the
     * first constructor stores. Kind 1 needs a DelegatingClickAction as the Function0 and other
     * kinds need a MultiStepAction, or invoke throws ClassCastException.
     */
    public InterstitialEventCallback(InterstitialAdUnit interstitialAdUnit, Function0 function0, FragmentActivity fragmentActivity, AdContainer adContainer, int i) {
        this.kind = i;
        this.unit = interstitialAdUnit;
        this.callback = function0;
        this.activity = fragmentActivity;
        this.dialog = adContainer;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AdUnit adUnit = this.unit;
                StringBuilder sb = new StringBuilder("onAdClicked: ");
                sb.append(adUnit.name);
                sb.append(" ");
                String adUnitId = adUnit.unitId;
                sb.append(adUnitId);
                Log.d("InterstitialAdUnit", sb.toString());
                // adClicked is raised first. The unit name goes to l_2.h0 with "_click" appended,
                // so "home" becomes "home_click", and the ad's own unit id goes to i_2.g0 with the
                // activity.
                AppOpenManager.getInstance().adClicked = true;
                String str = adUnit.name;
                com.facebook.appevents.l_2.h0(str + "_click");
                String adUnitId2 = ((InterstitialAd) this.callback).getAdUnitId();
                com.facebook.appevents.i_2.g0(this.activity, adUnitId2);
                ((ClickListener) this.dialog).invoke();
                return Unit.INSTANCE;
            case 1:
                AdUnit adUnit2 = this.unit;
                StringBuilder sb2 = new StringBuilder("onAdClosed: ");
                sb2.append(adUnit2.name);
                sb2.append(" ");
                sb2.append(adUnit2.unitId);
                Log.d("InterstitialAdUnit", sb2.toString());
                AdContainer adContainer = (AdContainer) this.dialog;
                FragmentActivity fragmentActivity = this.activity;
                // The container is dismissed and adShowing is cleared before the
                // DelegatingClickAction runs, so the action already sees the ad as not showing.
                InterstitialAdUnit.dismissDialog(fragmentActivity, adContainer);
                AppOpenManager.getInstance().adShowing = false;
                DelegatingClickAction function0 = (DelegatingClickAction) this.callback;
                function0.invoke();
                return Unit.INSTANCE;
            default:
                AdUnit adUnit3 = this.unit;
                StringBuilder sb3 = new StringBuilder("onAdShowed: ");
                sb3.append(adUnit3.name);
                sb3.append(" ");
                sb3.append(adUnit3.unitId);
                Log.d("InterstitialAdUnit", sb3.toString());
                f0_2 globalScope = f0_2.a;
                // An AdDisplayDelay for the same activity and container is handed to F_2.u first;
                // adShowing becomes true only after the MultiStepAction has run.
                F_2.u(globalScope, null, null, new AdDisplayDelay(this.activity, (AdContainer) this.dialog, null), 3);
                ((MultiStepAction) this.callback).invoke();
                AppOpenManager.getInstance().adShowing = true;
                return Unit.INSTANCE;
        }
    }
}
