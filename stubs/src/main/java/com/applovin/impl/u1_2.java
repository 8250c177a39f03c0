// Stands in for an internal class of the AppLovin ad SDK (not served here) whose click handling
// R8 merged into the app's verse action listener. Called members only; the click does nothing.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.k_2;

public class u1_2 {
    public static void X(u1_2 owner, Activity activity, k_2 sdk, View view) {
    }
}
