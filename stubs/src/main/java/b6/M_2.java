// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its Adjust session-success listener, not served: called members only.
package b6;

import android.util.Log;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

public class M_2 implements OnSessionTrackingSucceededListener {
    public final int kind;
    public M_2(int kind) { this.kind = kind; }
    @Override public void onSessionTrackingSucceeded(Object success) { Log.d("ElrinoAd", "Session success: " + success); }
}
