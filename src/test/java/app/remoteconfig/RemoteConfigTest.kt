package app.remoteconfig

import android.Manifest
import android.app.NotificationManager
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.example.compass.TestCompassApplication
import com.example.compass.utility.AppNotificationManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** Remote values (set on the Remote Config stand-in) reach the settings that the app reads, through the app's own repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class RemoteConfigTest {
    private val app get() = ApplicationProvider.getApplicationContext<TestCompassApplication>()

    /** ConfigFlows is process-wide: later tests start from the app's defaults again. */
    @After fun defaults() {
        ConfigFlows.settings.value = ConfigFlows.Settings()
    }

    private fun fetch(key: String, value: String, reached: () -> Boolean) {
        val repository = app.remoteConfigRepository
        repository.remoteConfig.setValue(key, value)
        repository.fetchRemoteConfig()
        var tries = 0
        while (!reached() && tries++ < 1000) Thread.sleep(20)
    }

    @Test fun fetchedValueReachesConfigFlows() {
        assertFalse(ConfigFlows.current().waitForNetwork)
        fetch("no_internet_dialog", "true") { ConfigFlows.current().waitForNetwork }
        assertTrue(ConfigFlows.current().waitForNetwork)
        assertTrue(ConfigFlows.isRemoteConfigFetched.value)
    }

    /** On June 1, during the offer: the exclusive notification goes out unless the remote flag turns it off. */
    @Config(instrumentedPackages = ["com.example.compass.utility.DateTimeUtil"])
    @Test fun theRemoteExclusiveFlagTurnsTheExclusiveNotificationOff() {
        SystemClock.setCurrentTimeMillis(Calendar.getInstance().apply { set(Calendar.MONTH, Calendar.JUNE); set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppNotificationManager.sendExclusiveNotification(app)
        assertTrue(notifications.allNotifications.any { it.group == "exclusive" })
        app.getSystemService(NotificationManager::class.java).cancelAll()
        fetch("event_exclusive", "false") { !ConfigFlows.current().exclusiveEnabled }
        AppNotificationManager.sendExclusiveNotification(app)
        assertTrue(notifications.allNotifications.none { it.group == "exclusive" })
    }
}
