// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its singleton, not served: called members only.
package r5;

import android.app.Application;
import android.content.BroadcastReceiver;

/** The SDK singleton: a = config, b = the Facebook flush receiver, c = the setup log, d = the app. */
public class a_2 {
    private static a_2 instance;
    public w5.a_2 a;
    public BroadcastReceiver b;
    public final StringBuilder c = new StringBuilder();
    public Application d;

    public static synchronized a_2 a() {
        if (instance == null) instance = new a_2();
        return instance;
    }
}
