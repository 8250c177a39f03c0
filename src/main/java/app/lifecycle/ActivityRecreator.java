package app.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection handles for recreating an activity before API 28 without the state loss of a plain
 * recreate(). A handle that is not found is null, and the caller then recreates plainly.
 */
public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findActivityThread();
    public static final Field mainThreadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method stopMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method stopMethodLegacy = findMethod("performStopActivity", IBinder.class, boolean.class);
    /** requestRelaunchActivity, needed on API 26 and 27 only. */
    public static final Method relaunchMethod = findRelaunch();

    private ActivityRecreator() {}

    private static Class<?> findActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) return null;
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findRelaunch() {
        if (activityThreadClass == null) return null;
        for (Method method : activityThreadClass.getDeclaredMethods()) {
            if (method.getName().equals("requestRelaunchActivity")) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }
}
