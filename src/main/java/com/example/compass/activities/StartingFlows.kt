package com.example.compass.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import ads.AdsManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The start screen's background steps: waiting for its native ad and asking for the notification
 * permission. Each gets the holder of its own job.
 */

/**
 * Loads the start native ad and waits up to ten seconds for it; when none is ready the ad slot is
 * hidden (keeping its space). [lowCtr] tells the small layout is in use, set up by the screen
 * already.
 */
suspend fun secondaryFlow(activity: StartingPoint, job: Ref.ObjectRef<Job>, lowCtr: Boolean) {
    val slot = AdsManager.startNative()
    slot.load(activity)
    repeat(20) {
        if (slot.canShow()) return
        delay(500)
    }
    activity.binding.nativeAd.visibility = View.INVISIBLE
}

/**
 * Asks for the notification permission (Android 13 and later) unless it is already granted, so the
 * prayer alarms can notify.
 */
suspend fun permissionFlow(activity: StartingPoint, launcher: ActivityResultLauncher<String>, job: Ref.ObjectRef<Job>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
