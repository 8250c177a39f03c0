// Stand-in for the Facebook SDK's app-events-flushed receiver (obfuscated), not served: called members only.
package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives com.facebook.sdk.APP_EVENTS_FLUSHED and hands it to b. */
public class c_2 extends BroadcastReceiver {
    public sc.a_2 b;
    @Override public void onReceive(Context context, Intent intent) { if (b != null) b.a(intent); }
}
