/*
 * Names the six ad formats, from banner to rewarded interstitial.
 */
package app.ads3;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED,
    APP_OPEN,
    REWARDED_INTERSTITIAL
}
