package com.example.compass

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.compass.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class StartTest {
    @Test fun realStartStopsAtTheLicenceCheck() {
        val app = ApplicationProvider.getApplicationContext<TestCompassApplication>()
        val refusal = assertThrows(Exception::class.java) { app.realOnCreate() }
        assertEquals("initAds", refusal.stackTrace.first { it.className.endsWith("CompassApplication") }.methodName)
    }

    @Test fun mainActivityOpensOnTheSplashScreenWhichLeadsAFirstRunToTheLanguageScreen() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            assertEquals(2131363746, host.navController.graph.startDestinationId)
            assertEquals(R.id.onboardLanguageFragment, host.navController.currentDestination!!.id)
        }
    }
}
