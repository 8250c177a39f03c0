package app.remoteconfig

import com.example.compass.TestCompassApplication
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A fetched remote value reaches the settings that screens read (here the splash's wait-for-network flag). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class RemoteConfigTest {
    @Test fun fetchedValueReachesConfigFlows() {
        val repository = RemoteConfigRepository(ConfigStore(ApplicationProvider.getApplicationContext()))
        assertFalse(ConfigFlows.current().waitForNetwork)
        repository.fetched["no_internet_dialog"] = "true"
        ConfigFlows.init(repository)
        repository.fetchRemoteConfig()
        var tries = 0
        while (!ConfigFlows.current().waitForNetwork && tries++ < 200) Thread.sleep(20)
        assertTrue(ConfigFlows.current().waitForNetwork)
        assertTrue(ConfigFlows.isRemoteConfigFetched.value)
    }
}
