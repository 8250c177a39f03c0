/*
 * Wraps a single debug log line as a no-argument Kotlin function, recording the Date at which an
 * alarm was scheduled under the MelriFenAlarmManager tag.
 */
package alarms;

import android.util.Log;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Kind 0 logs the daily deen alarm, any other kind the exclusive alarm
public final class LogMelriFenAction implements Function0 {
    public final int kind;
    public final Date time;

    public LogMelriFenAction(int kind, Date date) {
        this.kind = kind;
        this.time = date;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The Date is concatenated through its toString, so the logged time is rendered in the
        // device's default time zone.
        switch (this.kind) {
            case 0:
                Log.d("MelriFenAlarmManager", "Set up daily deen notification at " + this.time);
                return Unit.INSTANCE;
            default:
                Log.d("MelriFenAlarmManager", "Set up exclusive notification at " + this.time);
                return Unit.INSTANCE;
        }
    }
}
