/*
 * Keeps the notification switch and time as Compose state seeded from AppPreferences. On each
 * change it updates the state, saves the value, then launches MelriFenAlarmCoroutine on the IO
 * dispatcher, and both setters follow that same order.
 */
package app.melrifen;

import alarms.MelriFenAlarmCoroutine;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import prefs.AppPreferences;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class MelriFenViewModel extends ViewModel {

    /**
     * Defaults to true when the preference has never been stored.
     */
    public final MutableState<Boolean> notificationEnabled = SnapshotStateKt.mutableStateOf(AppPreferences.getInstance().getBoolean("isMelriFenNotificationEnabled", true), SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Read only once, when the ViewModel is created.
     */
    public final MutableIntState notificationTime = SnapshotIntStateKt.mutableIntStateOf(AppPreferences.getInstance().getInt("melriFenNotificationTime", 1230));

    public final void setNotificationEnabled(boolean z) {
        this.notificationEnabled.setValue(Boolean.valueOf(z));
        AppPreferences.getInstance().putBoolean("isMelriFenNotificationEnabled", z);
        // GlobalScope keeps the job running after the ViewModel is cleared, and repeated toggles
        // each start their own job.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MelriFenAlarmCoroutine(2, null));
    }

    /** A new time (minutes after midnight, e.g. 1230 for 20:30) is shown, kept and the daily alarm set again for it. */
    public final void onMelriFenNotificationTimeChange(int time) {
        this.notificationTime.setIntValue(time);
        AppPreferences.getInstance().putInt("melriFenNotificationTime", time);
        // Same job as for the switch, launched only after the new time is saved.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MelriFenAlarmCoroutine(2, null));
    }

}
