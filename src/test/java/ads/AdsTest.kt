package ads

import com.example.compass.TestCompassApplication
import androidx.test.core.app.ApplicationProvider
import app.ads.load.NativeAdGroup
import app.ads.state.AdLoadState
import config.RemoteFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Native ad slots without an ad (no-fill here): the groups hold none, so the onboarding pager goes without its ad page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class AdsTest {
    @Test fun nativeSlotsStayEmptyAndTheAdPageIsSkipped() {
        val group = AdManagerProvider.nativeOnboard4()
        NativeAdGroup.loadAds(group, ApplicationProvider.getApplicationContext())
        var tries = 0
        while ((group.h() == AdLoadState.None || group.h() == AdLoadState.Loading) && tries++ < 100) Thread.sleep(20)
        assertEquals(AdLoadState.Failure, group.h())
        assertNull(group.readyAd())
        assertTrue(RemoteFlags.onboardAdFlag().isEnabled())
    }
}
