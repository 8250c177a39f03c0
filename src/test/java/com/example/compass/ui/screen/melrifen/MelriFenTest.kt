package com.example.compass.ui.screen.melrifen

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.Manifest
import android.view.WindowManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.core.os.bundleOf
import com.example.compass.broadcast_receivers.MelriFenNotificationReceiver
import androidx.test.core.app.ApplicationProvider
import com.example.compass.R
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.models.MelriFen
import com.example.compass.ui.screen.melrifen.home.MelriFenFragment
import com.example.compass.ui.screen.melrifen.listen.MelriFenListenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import prefs.AppPreferences
import java.util.Calendar

/** Daily Deen: today's verse, its daily notification, and the listen screen, from MainActivity's graph behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class MelriFenTest {
    // Robolectric decodes no audio: each verse clip is given a length here.
    @Before fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20_000, 0) }

    private fun alarm() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java)).nextScheduledAlarm

    @Test fun showsTodaysVerse() = ScreenTest.open<MelriFenFragment>(R.id.melriFenFragment) { a, _, _ ->
        val texts = ScreenTest.texts(a.window.decorView)
        val deen = MelriFen.getCurrentEpochDayDeen()
        assertTrue(deen.quote in texts)
        assertTrue(deen.arabicContent in texts)
    }

    private fun melriFenAlarm() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java))
        .scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == MelriFenNotificationReceiver::class.java.name }

    /** Background alarm work (Dispatchers.IO) settles. */
    private fun settle() { Thread.sleep(500); ScreenTest.idle() }

    @Test fun notificationSwitchAndTimeAreKeptAndSetTheAlarmAgain() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ScreenTest.open<MelriFenFragment>(R.id.melriFenFragment) { a, _, _ ->
            val root = a.window.decorView
            val switch = { ScreenTest.nodes(root).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch } }
            assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
            ScreenTest.click(switch()); settle()
            assertFalse("off kept", AppPreferences.getInstance().getBoolean("isMelriFenNotificationEnabled", true))
            assertNull("alarm cancelled", melriFenAlarm())
            ScreenTest.click(switch()); settle()
            assertTrue("on kept", AppPreferences.getInstance().getBoolean("isMelriFenNotificationEnabled", false))
            assertNotNull("alarm set", melriFenAlarm())

            ScreenTest.click(root, "Notification time")
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            picker.updateTime(7, 15)
            picker.onClick(picker, DialogInterface.BUTTON_POSITIVE); settle()
            assertEquals(7 * 60 + 15, AppPreferences.getInstance().getInt("melriFenNotificationTime", 0))
            assertTrue("time shown", "07:15" in ScreenTest.texts(root))
            val at = Calendar.getInstance().apply { timeInMillis = melriFenAlarm()!!.triggerAtTime }
            assertEquals(7, at.get(Calendar.HOUR_OF_DAY)); assertEquals(15, at.get(Calendar.MINUTE))
        }
    }

    @Test fun listenPlaysAndPausesTheVerseWithItsProgress() =
        ScreenTest.open<MelriFenListenFragment>(R.id.melriFenListenFragment, bundleOf("melriFen" to MelriFen.entries[2].name)) { a, _, f ->
            val root = a.window.decorView
            val player = f.uiState.player
            assertEquals(MelriFen.entries[2], f.uiState.deen)
            ScreenTest.click(root, a.getString(R.string.daily_deen_listen))
            assertTrue("plays", player.isPlaying.value && player.mediaPlayer.isPlaying)
            ScreenTest.idle(3000)
            assertTrue("elapsed", player.position.intValue >= 2)
            assertTrue("slider", player.sliderState.value > 0f)
            assertTrue("screen on", a.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
            // The sheet's first control (after its slider) pauses.
            val slider = ScreenTest.nodes(root).first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
            val controls = slider.parent!!.children
            ScreenTest.click(controls[controls.indexOfFirst { it.id == slider.id } + 1])
            assertFalse("paused", player.isPlaying.value || player.mediaPlayer.isPlaying)
            val at = player.position.intValue
            ScreenTest.idle(2000)
            assertEquals(at, player.position.intValue)
        }
}

