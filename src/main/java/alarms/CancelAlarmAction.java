/*
 * Wraps one AlarmManager.cancel call as a no-argument Kotlin function, so the alarm setup code can
 * pass it to UtilityFunctionsKt.tryWithoutCatch instead of calling cancel inline.
 */
package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared by the daily deen (kind 0) and exclusive (kind 1) alarm setups
public final class CancelAlarmAction implements Function0 {
    public final int kind;
    public final AlarmManager alarmManager;
    public final PendingIntent pendingIntent;

    public CancelAlarmAction(AlarmManager alarmManager, PendingIntent pendingIntent, int kind) {
        this.kind = kind;
        this.alarmManager = alarmManager;
        this.pendingIntent = pendingIntent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same cancel call, so any kind value, including ones other than 0
        // and 1, cancels the stored intent and returns Unit.
        switch (this.kind) {
            case 0:
                this.alarmManager.cancel(this.pendingIntent);
                return Unit.INSTANCE;
            default:
                this.alarmManager.cancel(this.pendingIntent);
                return Unit.INSTANCE;
        }
    }
}
