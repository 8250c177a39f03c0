// Stand-in for the IronSource mediation SDK (not served): called members only.
package com.ironsource.mediationsdk.ads.nativead;

/** A native ad of the network; never loaded here. */
public class LevelPlayNativeAd {
    public void loadAd() {}
    public void destroyAd() {}
}
