package app.melrifen;

import alarms.MelriFenAlarmCoroutine;

import androidx.lifecycle.n0_2;

import f0.c0_2;
import f0.f0_2;

import prefs.AppPreferences;

import Ue.F_2;
import Ue.S_2;

/**
 * If the preference keys are absent, notifications default to enabled and the time defaults to
 * 1230.
 */
public final class MelriFenViewModel extends n0_2 {

    public final f0_2 notificationEnabled = f0.b_2.t(AppPreferences.getInstance().getBoolean("isMelriFenNotificationEnabled", true));
    public final c0_2 notificationTime = new c0_2(AppPreferences.getInstance().getInt("melriFenNotificationTime", 1230));

    public final void setNotificationEnabled(boolean z) {
        // The UI state changes first and the preference is saved next. Then the alarm coroutine is
        // started whether notifications were enabled or disabled.
        this.notificationEnabled.setValue(Boolean.valueOf(z));
        AppPreferences.getInstance().putBoolean("isMelriFenNotificationEnabled", z);
        Ue.f0_2 scope = Ue.f0_2.a;
        bf.e_2 dispatcher = S_2.a;
        F_2.u(scope, bf.d_2.b, null, new MelriFenAlarmCoroutine(2, null), 2);
    }

}
