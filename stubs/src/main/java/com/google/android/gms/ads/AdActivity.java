// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served): called members only.
package com.google.android.gms.ads;

/** The SDK's full-screen ad activity; the app only names its class. */
public class AdActivity extends android.app.Activity {}
