// Stand-in for the ElrinoAds ad SDK (com.ads.control, obfuscated in the app's build): its log switch, not served: called members only.
package G5;

/** a: the dev variant (verbose SDK logs). */
public final class a_2 {
    public static boolean a;
    private a_2() {}
}
