// Stand-in for the IronSource mediation SDK (not served): called members only.
package com.ironsource.mediationsdk.ads.nativead;

/** A native ad of the network; never loaded here. */
public class LevelPlayNativeAd {
    public void loadAd() {}
    public void destroyAd() {}

    /** Main-thread delivery of a loaded ad to its listener; no ad loads here, so nothing is delivered. */
    public static void c(LevelPlayNativeAd ad) {}

    /** Main-thread delivery of a load failure to the ad's listener; no listener is kept here. */
    public static void e(LevelPlayNativeAd ad, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
