// Stand-in for Play Billing (com.android.billingclient:billing; served, but its client binds to the Play Store
// service, which a JVM host lacks): called members only. Answers unpaid; a test may add purchases.
package com.android.billingclient.api;

/** The library's purchase-flow activity; the app only names its class. */
public class ProxyBillingActivityV2 extends android.app.Activity {}
