// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.ads.mediation.admob;

/** Only its class object is passed (as the key of network extras). */
public final class AdMobAdapter {}
