package com.example.compass.utility

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.TexturePool
import app.remoteconfig.ConfigFlows
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.activities.AllAyatAndDua
import com.example.compass.activities.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import preferences.getAppPreferences
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** The app's start-up work behind the licence check, its analytics, in-app update and network state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class StartupTest {

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")) + node.children.flatMap { all(it) }

    @Test fun startUpWorkRuns() {
        val app = ApplicationProvider.getApplicationContext<TestCompassApplication>()
        var tries = 0
        while (!ConfigFlows.isRemoteConfigFetched.value && tries++ < 1000) Thread.sleep(20)
        assertTrue(ConfigFlows.isRemoteConfigFetched.value)
        assertEquals(LocalDate.now().toEpochDay(), getAppPreferences().get("firstOpenEpochDay", 0L))
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertTrue(channels.toString(), channels.containsAll(listOf("qiblaChannelId", "ongoingNotificationChannelId", CompassApplication.CHANNEL_ID)))
        tries = 0
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        while (alarms.scheduledAlarms.isEmpty() && tries++ < 1000) Thread.sleep(20)
        assertTrue(alarms.scheduledAlarms.isNotEmpty())
    }

    @Test fun screenEventsAreTracked() {
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertTrue("splash_scr" in FirebaseAnalytics.loggedEvents)
        }
    }

    @Test fun theUpdateCheckRunsAndAForcedUpdateThatWasCancelledPromptsAgain() {
        ShadowLog.clear()
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            assertEquals(1, ShadowLog.getLogsForTag("AppUpdateManager").count { it.msg.startsWith("checkUpdateApp") })
            TexturePool.instance!!.primary = "force_update"
            MainActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, android.content.Intent::class.java)
                .apply { isAccessible = true }.invoke(activity, 1000, Activity.RESULT_CANCELED, null)
            assertEquals(1, ShadowLog.getLogsForTag("AppUpdateManager").count { it.msg.startsWith("checkUpdateApp: force_update") })
            assertNotNull(util.AppUtils.appUpdateManager)
            TexturePool.instance!!.primary = "off_pop_up_update"
        }
    }

    @Test fun offlineTheNetworkFlowSaysSoAndScreensShowTheirNoNetworkAlert() {
        assertEquals(false, NetworkConnectionManager.networkConnectedFlow.value)
        ActivityScenario.launch(AllAyatAndDua::class.java).onActivity { activity ->
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            val dialog = ShadowDialog.getLatestDialog()
            assertNotNull(dialog)
            assertTrue(texts(dialog.window!!.decorView).contains(activity.getString(R.string.no_network_title)))
        }
    }
}
