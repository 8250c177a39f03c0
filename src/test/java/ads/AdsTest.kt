package ads

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ads.load.NativeAdGroup
import app.ads.state.AdLoadState
import app.billing2.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.activities.AllAyatAndDua
import com.example.compass.activities.AzkarActivity
import com.example.compass.activities.MainActivity
import com.example.compass.activities.onboard.LocationPermissionActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.MobileAds
import config.RemoteFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.example.compass.utility.NetworkConnectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/** The app's ad layer on the no-fill ad stand-ins; only a test's own call makes them fill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class AdsTest {

    @After fun noFillAndUnpaid() {
        MobileAds.fillForTests = false
        BillingClient.PURCHASES.clear()
        BillingManager.purchasedItemsState.value = emptyMap()
    }

    /** The device online: its default network gets internet, as the app's network callback hears. */
    private fun online() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities) }
    }

    private fun idle(seconds: Long = 2) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test fun nativeSlotsStayEmptyAndTheAdPageIsSkipped() {
        val group = AdManagerProvider.nativeOnboard4()
        NativeAdGroup.loadAds(group, ApplicationProvider.getApplicationContext())
        var tries = 0
        while ((group.h() == AdLoadState.None || group.h() == AdLoadState.Loading) && tries++ < 1000) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(AdLoadState.Failure, group.h())
        assertNull(group.readyAd())
        assertTrue(RemoteFlags.onboardAdFlag().isEnabled())
    }

    @Test fun splashGoesOnToHomeWithoutAnAd() {
        online()
        AppPreferences.getInstance().setBoolean("first_time", false)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            idle(40)
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment).navController
            assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
            assertTrue(NetworkConnectionManager.isNetworkConnected())
            assertEquals(AdLoadState.Failure, AdManagerProvider.splashAd.state())
        }
    }

    @Test fun splashShowsItsAdWhenOneFillsThenGoesHome() {
        online()
        MobileAds.fillForTests = true
        AppPreferences.getInstance().setBoolean("first_time", false)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment).navController
            var shown = false
            val watch = CoroutineScope(Dispatchers.Main.immediate).launch {
                AdManagerProvider.splashAd.stateFlow.collect { if (it == AdLoadState.Shown) shown = true }
            }
            idle(40)
            watch.cancel()
            assertTrue(shown)
            assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        }
    }

    @Test fun locationStepShowsItsNativeAdOnceTheLoadFills() {
        // The group lives as long as the process: a load an earlier test left unfinished is dropped.
        NativeAdGroup.destroy(AdManagerProvider.nativeAdGroup())
        online()
        MobileAds.fillForTests = true
        ActivityScenario.launch(LocationPermissionActivity::class.java).onActivity { activity ->
            // The load runs on the group's IO scope and answers on the main looper.
            var tries = 0
            while (views(activity.binding.adContainer).none { it is NativeAdView } && tries++ < 100) { idle(); Thread.sleep(20) }
            assertEquals(View.VISIBLE, activity.binding.adContainer.visibility)
            assertTrue(views(activity.binding.adContainer).any { it is NativeAdView })
        }
    }

    @Test fun backPressWithoutAnAdClosesTheScreen() {
        ActivityScenario.launch(AzkarActivity::class.java).onActivity { activity ->
            idle()
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(activity.isFinishing)
            assertEquals(AdLoadState.Failure, AdManagerProvider.getInstance().state())
        }
    }

    @Test fun backPressShowsTheLoadedInterstitialThenClosesTheScreen() {
        MobileAds.fillForTests = true
        ActivityScenario.launch(AzkarActivity::class.java).onActivity { activity ->
            idle()
            assertTrue(AdManagerProvider.getInstance().canShowInterstitial())
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals(AdLoadState.Shown, AdManagerProvider.getInstance().state())
            assertFalse(activity.isFinishing)
            idle()
            assertTrue(activity.isFinishing)
        }
    }

    @Test fun bannerSlotStaysEmptyWithoutAnAdAndShowsAFilledOne() {
        ActivityScenario.launch(AllAyatAndDua::class.java).onActivity { activity ->
            idle()
            assertEquals(AdLoadState.Failure, AdManagerProvider.getAdManager().bannerState.value)
            assertTrue(views(activity.window.decorView).none { it is AdView })
        }
        AdManagerProvider.getAdManager().clearBanner()
        MobileAds.fillForTests = true
        ActivityScenario.launch(AllAyatAndDua::class.java).onActivity { activity ->
            idle()
            assertTrue(views(activity.window.decorView).any { it is AdView })
        }
        AdManagerProvider.getAdManager().clearBanner()
    }

    @Test fun premiumUsersGetNoAdAtAll() {
        BillingClient.PURCHASES.add(Purchase("""{"orderId":"GPA.4","productIds":["compass_premium_yearly"],"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-4","acknowledged":true}""", ""))
        BillingManager.refreshPurchases()
        idle()
        MobileAds.fillForTests = true
        ActivityScenario.launch(AzkarActivity::class.java).onActivity { activity ->
            idle()
            assertFalse(AdManagerProvider.getInstance().canShowInterstitial())
            assertEquals(AdLoadState.Failure, AdManagerProvider.getAdManager().bannerState.value)
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }
}
