// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its ad-resume setup, not served: called members only.
package q5;

/** a(): turns on the app-open ad on resume; nothing to set up in the stand-in. */
public final class c_2 {
    private c_2() {}
    public static void a() {}
}
