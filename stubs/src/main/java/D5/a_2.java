// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): activity callbacks that forward resume/pause to Adjust, not served: called members only.
package D5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.adjust.sdk.Adjust;

/** Kind 1 forwards resume and pause to Adjust (as the app's ads.lifecycle.AdLifecycleCallbacks(1) does). */
public class a_2 implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public a_2(int kind) { this.kind = kind; }
    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) { if (kind != 0) Adjust.onResume(); }
    @Override public void onActivityPaused(Activity a) { if (kind != 0) Adjust.onPause(); }
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
