package com.example.compass

import alarms.DailyAlarmSetup
import alarms.ExclusiveAlarmCoroutine
import alarms.MelriFenAlarmCoroutine
import alarms.PrayerAlarmScheduler
import alarms.RamadanAlarmCoroutine
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing2.BillingManager
import app.remoteconfig.ConfigFlows
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.CompassApplication
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.NetworkConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.time4j.android.ApplicationStarter
import preferences.getAppPreferences
import products.BillingItems
import startup.AppStartup
import java.time.LocalDate

/**
 * The app as tests and the README's try command start it: behind the ad API-key licence check of
 * CompassApplication.initAds, which refuses every start here. It does what CompassApplication.onCreate does after
 * that check, through the app's own code. [realOnCreate] runs the real start, check included.
 */
class TestCompassApplication : CompassApplication() {

    fun realOnCreate() = super.onCreate()

    override fun onCreate() {
        hiltInternalInject()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        instance = this
        // initAds() stops every start at its licence check: the steps after it
        remoteConfigRepository.fetchRemoteConfig()
        ConfigFlows.init(remoteConfigRepository)
        BillingManager.init(this, BillingItems.items, BuildConfig.env_dev)
        GlobalVariables.init(this)
        NetworkConnectionManager.init(this)
        GlobalScope.launch(Dispatchers.IO) { PrayerAlarmScheduler.scheduleAlarms() }
        GlobalScope.launch(Dispatchers.IO, block = RamadanAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        GlobalScope.launch(Dispatchers.IO) { DailyAlarmSetup.setUp(this@TestCompassApplication) }
        GlobalScope.launch(Dispatchers.IO, block = MelriFenAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        GlobalScope.launch(Dispatchers.IO, block = ExclusiveAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        getAppPreferences().apply {
            if (get("firstOpenEpochDay", 0L) == 0L) set("firstOpenEpochDay", LocalDate.now().toEpochDay())
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppNotificationManager.createNotificationChannels(this)
        CompassApplication::class.java.getDeclaredMethod("createNotificationChannel").apply { isAccessible = true }.invoke(this)
        ApplicationStarter.initialize(this, true)
        AppStartup.start()
    }
}
