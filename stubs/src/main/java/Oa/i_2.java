// Stand-in for the ElrinoAds ad SDK (com.ads.control, obfuscated in the app's build): its Adjust settings, not served: called members only.
package Oa;

/** Adjust settings: a = app token. */
public class i_2 {
    public String a;
}
