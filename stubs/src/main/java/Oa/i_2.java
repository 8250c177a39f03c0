// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its Adjust settings, not served: called members only.
package Oa;

/** Adjust settings: a = app token. */
public class i_2 {
    public String a;
}
