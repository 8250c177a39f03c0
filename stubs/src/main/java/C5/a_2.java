// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its install-referrer listener for Adjust, not served: called members only.
package C5;

import android.content.Context;
import android.util.Log;
import com.adjust.sdk.GooglePlayInstallReferrerDetails;
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener;

/** Marks TRACKING_INSTALL_REFERRER_DONE in "elrino_ad_pref" once the referrer is read. */
public class a_2 implements OnGooglePlayInstallReferrerReadListener {
    private final Context context;
    public a_2(Context context) { this.context = context; }

    @Override public void onInstallReferrerRead(GooglePlayInstallReferrerDetails details) {
        Log.i("AppReferrer", "onInstallReferrerRead: " + details.installReferrer);
        context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE).edit().putBoolean("TRACKING_INSTALL_REFERRER_DONE", true).apply();
    }

    @Override public void onFail(String message) { Log.i("AppReferrer", "onFail: " + message); }
}
