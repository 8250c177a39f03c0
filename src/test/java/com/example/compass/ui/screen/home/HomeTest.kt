package com.example.compass.ui.screen.home

import android.location.Location
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.activities.DuaCategories
import com.example.compass.activities.MainActivity
import com.example.compass.activities.ReadLansalor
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

    @Test fun toArgumentOpensItsScreen() = openHome(bundleOf("to" to "tasbih")) { activity, _, home ->
        assertEquals(ReadLansalor::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(null, home.arguments?.getString("to"))
    }
}
