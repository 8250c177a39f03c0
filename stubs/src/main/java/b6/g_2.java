// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its Adjust attribution/session-failure listener, not served: called members only.
package b6;

import android.util.Log;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;

public class g_2 implements OnAttributionChangedListener, OnSessionTrackingFailedListener {
    @Override public void onAttributionChanged(Object attribution) { Log.d("ElrinoAd", "Attribution: " + attribution); }
    @Override public void onSessionTrackingFailed(Object failure) { Log.d("ElrinoAd", "Session failure: " + failure); }
}
