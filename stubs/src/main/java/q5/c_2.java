// Stand-in for the ElrinoAds ad SDK (com.ads.control, obfuscated in the app's build): its ad-resume setup, not served: called members only.
package q5;

/** a(): turns on the app-open ad on resume; nothing to set up in the stand-in. */
public final class c_2 {
    private c_2() {}
    public static void a() {}
}
