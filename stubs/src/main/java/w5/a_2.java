// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its ad config, not served: called members only.
package w5;

import android.app.Application;
import java.util.ArrayList;

/** The SDK's ad config: a = API key, b = dev variant, c = Adjust settings, d = AdMob app id, e = test devices, f = app, g = flag. */
public class a_2 {
    public String a = "";
    public boolean b;
    public Oa.i_2 c;
    public String d;
    public ArrayList<String> e = new ArrayList<>();
    public Application f;
    public boolean g;
}
