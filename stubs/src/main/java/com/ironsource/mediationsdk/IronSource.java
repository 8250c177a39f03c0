// Stand-in for the IronSource mediation SDK (not served): called members only.
package com.ironsource.mediationsdk;

import android.app.Activity;

/** Activity lifecycle forwarding only; nothing to do without the network SDK. */
public final class IronSource {
    private IronSource() {}
    public static void onResume(Activity activity) {}
    public static void onPause(Activity activity) {}
}
