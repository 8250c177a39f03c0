/*
 * Runs a countdown with one-second ticks and forwards each tick and the finish to one of two
 * lockscreen activities, chosen by variant. Each tick splits the remaining time into minutes and
 * seconds. It formats the current date and clock in 12- or 24-hour style using the activity's
 * locale, then posts a CountdownTextUpdater to the UI thread. On finish it posts a
 * DispatchRunnable to the same activity. The activity's class must match variant, or the casts
 * throw ClassCastException.
 */
package app.lockscreen;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.DispatchRunnable;

import com.example.compass.activities.lockscreens.RamadanUpcomingLockscreenActivity;
import com.example.compass.activities.lockscreens.UpcomingLockscreenActivity;
import com.example.compass.utility.DateTimeUtilKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LockscreenCountdownTimer extends CountDownTimer {
    // 0 drives a RamadanUpcomingLockscreenActivity, any other value an UpcomingLockscreenActivity.
    public final int variant;

    public final AppCompatActivity activity;

    /**
     * Precondition: with variant 0 the activity must be a RamadanUpcomingLockscreenActivity,
     * otherwise an UpcomingLockscreenActivity; nothing checks this until the first callback casts
     * it.
     */
    public LockscreenCountdownTimer(long millisInFuture, AppCompatActivity appCompatActivity, int variant) {
        // The 1000 ms interval makes onTick fire roughly once per second until millisInFuture runs
        // out.
        super(millisInFuture, 1000L);
        this.variant = variant;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onFinish() {
        // Codes 16 and 17 go to DispatchRunnable unchanged; whatever they select is decided there,
        // so each must stay paired with its activity class.
        switch (this.variant) {
            case 0:
                final RamadanUpcomingLockscreenActivity ramadanUpcomingLockscreenActivity = (RamadanUpcomingLockscreenActivity) this.activity;
                ramadanUpcomingLockscreenActivity.runOnUiThread(new DispatchRunnable(ramadanUpcomingLockscreenActivity, 16));
                return;
            default:
                final UpcomingLockscreenActivity upcomingLockscreenActivity = (UpcomingLockscreenActivity) this.activity;
                upcomingLockscreenActivity.runOnUiThread(new DispatchRunnable(upcomingLockscreenActivity, 17));
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.variant) {
            case 0: {
                // Integer division truncates and minutes are not capped. For example, 125,400 ms
                // gives 125 s, which is 2 minutes 5 seconds, and 3,725 s gives 62 minutes 5
                // seconds. Any remaining time under 1000 ms shows as 0:0.
                long totalSeconds = millisUntilFinished / 1000;
                long secondsPerMinute = 60;
                long minutes = totalSeconds / secondsPerMinute;
                long seconds = totalSeconds % secondsPerMinute;
                Calendar instance = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat;
                String format;
                // HH prints 0–23 while hh prints 1–12 followed by an AM/PM marker. The string
                // shows the current time, not the target, and month names follow the activity's
                // configured locale.
                if (DateTimeUtilKt.is24Hour()) {
                    simpleDateFormat = new SimpleDateFormat("dd MMMM, yyyy HH:mm", this.activity.getResources().getConfiguration().locale);
                    format = simpleDateFormat.format(instance.getTime());
                    final RamadanUpcomingLockscreenActivity ramadanUpcomingLockscreenActivity = (RamadanUpcomingLockscreenActivity) this.activity;
                    // The trailing 0 tells CountdownTextUpdater which activity class it holds,
                    // matching the Ramadan cast above.
                    ramadanUpcomingLockscreenActivity.runOnUiThread(new CountdownTextUpdater(ramadanUpcomingLockscreenActivity, minutes, seconds, format, 0));
                    return;
                }
                simpleDateFormat = new SimpleDateFormat("dd MMMM, yyyy hh:mm a", this.activity.getResources().getConfiguration().locale);
                format = simpleDateFormat.format(instance.getTime());
                final RamadanUpcomingLockscreenActivity ramadanUpcomingLockscreenActivity = (RamadanUpcomingLockscreenActivity) this.activity;
                ramadanUpcomingLockscreenActivity.runOnUiThread(new CountdownTextUpdater(ramadanUpcomingLockscreenActivity, minutes, seconds, format, 0));
                return;
            }
            default: {
                // Same split and formatting as the Ramadan branch, so a change to one branch
                // should be made in the other.
                long totalSeconds = millisUntilFinished / 1000;
                long secondsPerMinute = 60;
                long minutes = totalSeconds / secondsPerMinute;
                long seconds = totalSeconds % secondsPerMinute;
                Calendar instance = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat;
                String format;
                if (DateTimeUtilKt.is24Hour()) {
                    simpleDateFormat = new SimpleDateFormat("dd MMMM, yyyy HH:mm", this.activity.getResources().getConfiguration().locale);
                    format = simpleDateFormat.format(instance.getTime());
                    final UpcomingLockscreenActivity upcomingLockscreenActivity = (UpcomingLockscreenActivity) this.activity;
                    // Index 1 pairs with UpcomingLockscreenActivity, just as 0 pairs with the
                    // Ramadan activity.
                    upcomingLockscreenActivity.runOnUiThread(new CountdownTextUpdater(upcomingLockscreenActivity, minutes, seconds, format, 1));
                    return;
                }
                simpleDateFormat = new SimpleDateFormat("dd MMMM, yyyy hh:mm a", this.activity.getResources().getConfiguration().locale);
                format = simpleDateFormat.format(instance.getTime());
                final UpcomingLockscreenActivity upcomingLockscreenActivity = (UpcomingLockscreenActivity) this.activity;
                upcomingLockscreenActivity.runOnUiThread(new CountdownTextUpdater(upcomingLockscreenActivity, minutes, seconds, format, 1));
                return;
            }
        }
    }
}
