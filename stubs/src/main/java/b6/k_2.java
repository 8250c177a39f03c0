// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its Adjust event-failure listener, not served: called members only.
package b6;

import android.util.Log;
import com.adjust.sdk.OnEventTrackingFailedListener;

public class k_2 implements OnEventTrackingFailedListener {
    @Override public void onEventTrackingFailed(Object failure) { Log.d("ElrinoAd", "Event failure: " + failure); }
}
