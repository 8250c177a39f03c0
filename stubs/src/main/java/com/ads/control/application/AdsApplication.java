// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated), not served: called members only.
package com.ads.control.application;

import android.app.Application;

/** The SDK's base Application: a plain Application holding the ad config that the app builds in onCreate. */
public abstract class AdsApplication extends Application {
    protected w5.a_2 elrinoAdConfig;
}
