/*
 * Static helpers that each call setShowWhenLocked(true), so the activity's window can appear above
 * the keyguard. One overload takes any Activity; the others are typed to specific lockscreen
 * activity classes. The class also holds a factory for a child-first class loader and an empty
 * preload hook.
 */
package app.lockscreen;

import android.app.Activity;

import com.example.compass.activities.lockscreens.DailyLockscreenActivity;
import com.example.compass.activities.lockscreens.PrayerTimeLockscreenActivity;
import com.example.compass.activities.lockscreens.RamadanPrayerTimeLockscreenActivity;
import com.example.compass.activities.lockscreens.RamadanUpcomingLockscreenActivity;
import com.example.compass.activities.lockscreens.TestLockscreenActivity;
import com.example.compass.activities.lockscreens.UpcomingLockscreenActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class LockscreenWindowHelper {

    // Intentionally does nothing.
    public static void preload() {
    }

    // Child-first loader: classes in the given path are looked up before the parent loader.
    public static DelegateLastClassLoader createClassLoader(ClassLoader classLoader, String path) {
        return new DelegateLastClassLoader(path, classLoader);
    }

    /**
     * Activity.setShowWhenLocked exists only from API level 27, so calling any of these helpers on
     * an older platform throws NoSuchMethodError; callers need to check the SDK version first.
     */
    public static void showOverLockscreen(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    /**
     * Identical to showOverLockscreen; this and the following methods differ only in their
     * parameter type.
     */
    public static void showDailyOverLockscreen(DailyLockscreenActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showPrayerTimeOverLockscreen(PrayerTimeLockscreenActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showRamadanPrayerTimeOverLockscreen(RamadanPrayerTimeLockscreenActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showRamadanUpcomingOverLockscreen(RamadanUpcomingLockscreenActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showTestOverLockscreen(TestLockscreenActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showUpcomingOverLockscreen(UpcomingLockscreenActivity activity) {
        activity.setShowWhenLocked(true);
    }

}
