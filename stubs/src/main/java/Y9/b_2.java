// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its Adjust event-success listener, not served: called members only.
package Y9;

import android.util.Log;
import com.adjust.sdk.OnEventTrackingSucceededListener;

public class b_2 implements OnEventTrackingSucceededListener {
    public final r5.a_2 sdk;
    public b_2(r5.a_2 sdk) { this.sdk = sdk; }
    @Override public void onEventTrackingSucceeded(Object success) { Log.d("ElrinoAd", "Event success: " + success); }
}
