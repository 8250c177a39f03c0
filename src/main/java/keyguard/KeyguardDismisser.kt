package keyguard

import android.app.Activity
import android.app.KeyguardManager
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * API 26+ helpers: asks the system to dismiss the keyguard over a lock-screen activity, so the app
 * it opens is shown; the typed variants all do what [dismiss] does.
 */
@RequiresApi(Build.VERSION_CODES.O)
object KeyguardDismisser {
    @JvmStatic
    fun dismiss(keyguardManager: KeyguardManager, activity: Activity) {
        keyguardManager.requestDismissKeyguard(activity, null)
    }

    @JvmStatic
    fun dismissDailyKeyguard(keyguardManager: KeyguardManager, activity: Activity) = dismiss(keyguardManager, activity)

    @JvmStatic
    fun dismissPrayerTimeKeyguard(keyguardManager: KeyguardManager, activity: Activity) = dismiss(keyguardManager, activity)

    @JvmStatic
    fun dismissRamadanKeyguard(keyguardManager: KeyguardManager, activity: Activity) = dismiss(keyguardManager, activity)

    @JvmStatic
    fun dismissTest(keyguardManager: KeyguardManager, activity: Activity) = dismiss(keyguardManager, activity)

    @JvmStatic
    fun dismissUpcoming(keyguardManager: KeyguardManager, activity: Activity) = dismiss(keyguardManager, activity)

    /** Decodes into the given color space (an API 26 option of BitmapFactory). */
    @JvmStatic
    fun setPreferredColorSpace(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        options.inPreferredColorSpace = colorSpace
    }
}
