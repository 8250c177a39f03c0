package com.example.compass.ui.screen.home

import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.example.compass.broadcast_receivers.DailyBasisBroadcast
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.example.compass.R
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.activities.DuaCategories
import com.example.compass.activities.MainActivity
import com.example.compass.activities.ReadLansalor
import com.example.compass.activities.VideoPlayerActivity
import com.example.compass.utility.GlobalVariables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.time.Duration

/** The home screen as the app shows it in MainActivity's graph, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class HomeTest {

    private fun openHome(args: android.os.Bundle? = null, check: (MainActivity, NavController, HomeFragment) -> Unit) {
        // Past the first run, so splash doesn't open the language screen over home.
        AppPreferences.getInstance().setBoolean("first_time", false)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            GlobalVariables.lastLocation.value = Location("test").apply { latitude = 21.4225; longitude = 39.8262 }
            host.navController.navigate(R.id.homeFragment, args)
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
            val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().last()
            check(activity, host.navController, home)
        }
    }

    @Test fun homeShowsNextPrayerCountdownAyatAndDua() = openHome { _, _, home ->
        val binding = home.binding
        assertTrue(binding.captionText.text.startsWith(home.getString(R.string.next_prayer)))
        assertTrue(binding.summaryText.text.isNotEmpty())
        assertTrue(binding.nameText.text.isNotEmpty())
        assertTrue(binding.labelText.text.isNotEmpty())
        assertEquals(View.VISIBLE, binding.retryText.visibility)
    }

    @Test fun shortcutsOpenTheirScreens() = openHome { activity, nav, home ->
        home.binding.filterText.performClick()
        assertEquals(DuaCategories::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        home.binding.backButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
    }

    /** The app's start fetch saves the live cams of the local remote config; Makkah live plays its video. */
    @Test fun makkahLiveOpensThePlayerOnTheConfiguredVideo() {
        AppPreferences.getInstance().putString("makkah", null)
        openHome { activity, _, home ->
            ScreenTest.waitUntil({ "the fetched live cams" }) { AppPreferences.getInstance().getString("makkah") != null }
            home.binding.genreText.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
            assertEquals("makkahLive1", intent.getStringExtra("url"))
        }
    }

    @Test fun toArgumentOpensItsScreen() = openHome(bundleOf("to" to "tasbih")) { activity, _, home ->
        assertEquals(ReadLansalor::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(null, home.arguments?.getString("to"))
    }

    @Test fun notificationDeepLinkOpensItsScreenThroughSplash() {
        AppPreferences.getInstance().setBoolean("first_time", false)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        DailyBasisBroadcast().onReceive(context, Intent().putExtra("notificationType", "quran"))
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val intent = shadowOf(notification.contentIntent).savedIntent
        ActivityScenario.launch<MainActivity>(intent).onActivity { activity ->
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            assertEquals(R.id.quranFragment, host.navController.currentDestination!!.id)
            assertEquals(R.id.homeFragment, host.navController.previousBackStackEntry!!.destination.id)
        }
    }

    @Test fun noNetworkAlertShowsWhenTheConnectionIsLost() = openHome { activity, _, _ ->
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        ShadowLooper.idleMainLooper()
        val texts = mutableListOf<String>()
        collectTexts(ShadowDialog.getLatestDialog().window!!.decorView, texts)
        assertTrue(texts.toString(), activity.getString(R.string.no_network_title) in texts)
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collectTexts(it, out) }
    }
}
