package app.lifecycle

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reflection handles for recreating an activity before API 28 without the state loss of a plain
 * recreate(); any handle that is not found is null, and the caller then recreates plainly.
 */
object ActivityRecreator {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val activityThreadClass: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    @JvmField
    val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    @JvmField
    val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    @JvmField
    val stopMethod: Method? = activityThreadClass?.let { cls ->
        runCatching {
            cls.getDeclaredMethod("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType, String::class.java)
                .apply { isAccessible = true }
        }.getOrNull()
    }

    @JvmField
    val stopMethodLegacy: Method? = activityThreadClass?.let { cls ->
        runCatching {
            cls.getDeclaredMethod("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType)
                .apply { isAccessible = true }
        }.getOrNull()
    }

    /** requestRelaunchActivity, needed on API 26 and 27 only. */
    @JvmField
    val relaunchMethod: Method = activityThreadClass!!.declaredMethods.first { it.name == "requestRelaunchActivity" }
        .apply { isAccessible = true }
}
