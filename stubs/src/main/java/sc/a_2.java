// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its Facebook app-events flush listener, not served: called members only.
package sc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Called by the flush receiver when Facebook app events were flushed. */
public class a_2 {
    public final r5.a_2 sdk;
    public final Context context;
    public a_2(r5.a_2 sdk, Context context) { this.sdk = sdk; this.context = context; }
    public void a(Intent intent) { Log.d("ElrinoAd", "Facebook app events flushed"); }
}
