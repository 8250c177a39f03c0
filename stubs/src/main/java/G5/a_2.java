// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its log switch, not served: called members only.
package G5;

/** a: the dev variant (verbose SDK logs). */
public final class a_2 {
    public static boolean a;
    private a_2() {}
}
