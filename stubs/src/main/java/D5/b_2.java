// Stand-in for the ad SDK behind com.ads.control (its classes obfuscated): its tracker of the current activity, not served: called members only.
package D5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.ref.WeakReference;

/** b: the one instance; it remembers the resumed activity. */
public final class b_2 implements Application.ActivityLifecycleCallbacks {
    public static final b_2 b = new b_2();
    private WeakReference<Activity> current = new WeakReference<>(null);

    private b_2() {}

    public Activity a() { return current.get(); }

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) { current = new WeakReference<>(a); }
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) { if (current.get() == a) current.clear(); }
}
