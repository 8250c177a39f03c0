// Stand-in for the ElrinoAds ad SDK (com.ads.control, obfuscated in the app's build): its Adjust event-failure listener, not served: called members only.
package b6;

import android.util.Log;
import com.adjust.sdk.OnEventTrackingFailedListener;

public class k_2 implements OnEventTrackingFailedListener {
    @Override public void onEventTrackingFailed(Object failure) { Log.d("ElrinoAd", "Event failure: " + failure); }
}
