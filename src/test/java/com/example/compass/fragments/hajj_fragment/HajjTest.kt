package com.example.compass.fragments.hajj_fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.billing2.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.compass.R
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.activities.HistoricPlacesActivity
import com.example.compass.activities.VideoPlayerActivity
import com.example.compass.activities.hajj.HajjActivity
import com.example.compass.utility.App_Utilities
import com.google.android.gms.maps.SupportMapFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences

/** The Hajj/Umrah guide in HajjActivity's graph, its journey tracker, historic places and the video player, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class HajjTest {
    @After fun unpaid() {
        BillingClient.PURCHASES.clear()
        BillingManager.purchasedItemsState.value = emptyMap()
    }

    /** Opens HajjActivity on its guide. */
    private fun openHajj(check: (HajjActivity, NavHostFragment, NavController) -> Unit) {
        ActivityScenario.launch(HajjActivity::class.java).onActivity { a ->
            ScreenTest.idle(1000)
            val host = a.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            check(a, host, host.navController)
        }
    }

    private inline fun <reified F> NavHostFragment.shown(): F = childFragmentManager.fragments.filterIsInstance<F>().last()

    private fun guide(host: NavHostFragment) = host.shown<HajjScreenFragment>().binding!!

    /** The tracker as the guide opens it. */
    private fun tracker(host: NavHostFragment, nav: NavController): TrackHajjFragment {
        guide(host).container.performClick()
        ScreenTest.idle()
        assertEquals(R.id.trackHajjFragment, nav.currentDestination!!.id)
        return host.shown()
    }

    @Test fun guideSectionsOpenTheirDetailSteps() = openHajj { a, host, nav ->
        assertEquals(R.id.hajjScreenFragment, nav.currentDestination!!.id)
        // Umrah, Hajj, Preparation, Performance: each card opens the detail screen with its own header and steps.
        val sections = listOf(
            R.string.hajj_guide_header_umrah to R.string.hajj_guide_umrah_steps,
            R.string.hajj_guide_header_hajj to R.string.hajj_guide_hajj_steps,
            R.string.hajj_guide_header_preparation to R.string.hajj_guide_preparation_steps,
            R.string.hajj_guide_header_performance to R.string.hajj_guide_performance_steps,
        )
        val cards = guide(host).let { listOf(it.footerContainer, it.secondaryView, it.progressView, it.actionButton) }
        cards.zip(sections).forEach { (card, section) ->
            card.performClick()
            ScreenTest.idle()
            assertEquals(R.id.hajjDetailScreenFragment, nav.currentDestination!!.id)
            val detail = host.shown<HajjDetailScreenFragment>().binding!!
            assertEquals(a.getString(section.first), detail.titleView.text.toString())
            assertEquals(a.getString(section.second), (detail.footerView as TextView).text.toString())
            detail.iconView.performClick()
            ScreenTest.idle()
            assertEquals(R.id.hajjScreenFragment, nav.currentDestination!!.id)
        }
        // The detail screen's home button closes the whole guide.
        cards[0].performClick()
        ScreenTest.idle()
        host.shown<HajjDetailScreenFragment>().binding!!.actionButton.performClick()
        assertTrue(a.isFinishing)
    }

    @Test fun trackerCardOpensItsStepsLocationGuideOnTheMap() {
        App_Utilities.setLocation(Location("test").apply { latitude = 21.42; longitude = 39.82 })
        openHajj { a, host, nav ->
            tracker(host, nav).binding.secondLayout.performClick()
            ScreenTest.idle()
            assertEquals(R.id.hajjJourneyFragment, nav.currentDestination!!.id)
            val guide = host.shown<HajjJourneyFragment>()
            assertEquals(2, guide.step.id)
            assertEquals(a.getString(R.string.tawaf), guide.binding.titleText.text.toString())
            assertEquals(a.getString(R.string.tawaf_desc), (guide.binding.actionView as TextView).text.toString())
            assertNotNull(guide.childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment)
        }
    }

    @Test fun trackerWalksItsStepsInOrderOnly() = openHajj { _, host, nav ->
        AppPreferences.getInstance().putInt("currentStepIndex", 0)
        val t = tracker(host, nav)
        t.binding.secondCornerCircle.performClick()
        assertEquals("Please follow the correct order.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, AppPreferences.getInstance().getInt("currentStepIndex"))
        t.binding.firstCornerCircle.performClick()
        t.binding.secondCornerCircle.performClick()
        assertEquals(2, AppPreferences.getInstance().getInt("currentStepIndex"))
        // The step before the current one is undone.
        t.binding.secondCornerCircle.performClick()
        assertEquals(1, AppPreferences.getInstance().getInt("currentStepIndex"))
    }

    @Test fun lastTrackerStepLeadsToTheClosingScreen() = openHajj { _, host, nav ->
        AppPreferences.getInstance().putInt("currentStepIndex", 11)
        tracker(host, nav).binding.twelfthCornerCircle.performClick()
        ScreenTest.idle()
        assertEquals(12, AppPreferences.getInstance().getInt("currentStepIndex"))
        assertEquals(R.id.prepareHajjFragment, nav.currentDestination!!.id)
    }

    @Test fun streetViewNeedsPremium() {
        App_Utilities.setLocation(Location("test").apply { latitude = 21.42; longitude = 39.82 })
        openHajj { a, host, nav ->
            tracker(host, nav).binding.secondLayout.performClick()
            ScreenTest.idle()
            val guide = host.shown<HajjJourneyFragment>()
            guide.binding.bottomRoot.performClick()
            ScreenTest.idle()
            assertEquals(R.id.adFragment, nav.currentDestination!!.id)
            nav.popBackStack()
            ScreenTest.idle()

            BillingClient.PURCHASES.add(Purchase("""{"orderId":"GPA.7","productIds":["compass_premium_yearly"],"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-7","acknowledged":true}""", ""))
            BillingManager.refreshPurchases()
            ScreenTest.waitUntil({ "premium" }) { BillingManager.isPurchased() }
            val streetView = Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=21.4222486,39.8262813")).setPackage("com.google.android.apps.maps")
            shadowOf(a.packageManager).addResolveInfoForIntent(streetView, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "StreetView" }
            })
            host.shown<HajjJourneyFragment>().binding.bottomRoot.performClick()
            val started = shadowOf(a).nextStartedActivity
            assertEquals(streetView.data, started.data)
            assertEquals("com.google.android.apps.maps", started.`package`)
        }
    }

    @Test fun historicPlacesListTheirPlacesAndOneOpensItsPage() {
        ActivityScenario.launch<HistoricPlacesActivity>(
            Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), HistoricPlacesActivity::class.java).putExtra("key_id", 0)
        ).onActivity { a ->
            ScreenTest.idle(1000)
            val root = a.window.decorView
            val names = (1..11).map { a.resources.getString(a.resources.getIdentifier("historic_place_$it", "string", a.packageName)) }
            ScreenTest.waitUntil({ ScreenTest.texts(root) }) { ScreenTest.texts(root).contains(names[0]) }
            ScreenTest.click(root, a.getString(R.string.historic_place_3))
            ScreenTest.waitUntil({ ScreenTest.texts(root) }) { ScreenTest.texts(root).any { it.contains(a.getString(R.string.historic_place_3_history)) } }
        }
    }

    @Test fun historicPlaceCardOpensItsPageAndBackLeaves() {
        ActivityScenario.launch<HistoricPlacesActivity>(
            Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), HistoricPlacesActivity::class.java).putExtra("key_id", 5)
        ).onActivity { a ->
            val root = a.window.decorView
            ScreenTest.waitUntil({ ScreenTest.texts(root) }) { ScreenTest.texts(root).any { it.contains(a.getString(R.string.historic_place_5_history)) } }
            a.onBackPressedDispatcher.onBackPressed()
            assertTrue(a.isFinishing)
        }
    }

    @Test fun videoPlayerOpensMakkahLiveFromTheGuide() {
        AppPreferences.getInstance().putString("makkah", null)
        var intent: Intent? = null
        openHajj { a, host, _ ->
            // The app's start fetch saves the live cams of the local remote config.
            ScreenTest.waitUntil { AppPreferences.getInstance().getString("makkah") != null }
            guide(host).thirdView.performClick()
            intent = shadowOf(a).nextStartedActivity
        }
        assertEquals(VideoPlayerActivity::class.java.name, intent!!.component!!.className)
        ActivityScenario.launch<VideoPlayerActivity>(intent).onActivity { a ->
            ScreenTest.idle()
            val player = a.binding.secondView as YouTubePlayerView
            assertEquals("makkahLive1", player.videoId)
            assertEquals(PlayerConstants.PlayerState.PLAYING, player.state)
            assertEquals(View.GONE, (a.binding.firstView as ProgressBar).visibility)
        }
    }

    @Test fun makkahLiveNeedsTheNetwork() = openHajj { a, host, _ ->
        shadowOf(a.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        guide(host).thirdView.performClick()
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test fun videoPlayerReportsAnErrorWhenItCannotPlay() {
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), VideoPlayerActivity::class.java).putExtra("url", "not a video")
        ActivityScenario.launch<VideoPlayerActivity>(intent).onActivity { a ->
            ScreenTest.idle()
            val player = a.binding.secondView as YouTubePlayerView
            assertEquals(PlayerConstants.PlayerError.INVALID_PARAMETER_IN_REQUEST, player.error)
            assertTrue(ScreenTest.viewTexts(player).contains("Video can't be played"))
        }
    }
}
