package com.example.compass

import alarms.DailyAlarmSetup
import alarms.ExclusiveAlarmCoroutine
import alarms.MelriFenAlarmCoroutine
import alarms.PrayerAlarmScheduler
import alarms.RamadanAlarmCoroutine
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.billing2.BillingManager
import app.remoteconfig.ConfigFlows
import com.example.compass.activities.lockscreens.DailyLockscreenActivity
import com.example.compass.activities.lockscreens.PrayerTimeLockscreenActivity
import com.example.compass.utility.AppNotificationManager
import com.example.compass.utility.CompassApplication
import com.example.compass.utility.GlobalVariables
import com.example.compass.utility.NetworkConnectionManager
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.time4j.android.ApplicationStarter
import preferences.getAppPreferences
import products.BillingItems
import startup.AppStartup
import java.security.GeneralSecurityException
import java.time.LocalDate

/**
 * The app as tests and the README's try command start it: behind the ad API-key licence check of
 * CompassApplication.initAds, which refuses every start here. It runs initAds up to that refusal, then does what
 * initAds and CompassApplication.onCreate do after the check, through the app's own code. [realOnCreate] runs the real start, check included.
 */
class TestCompassApplication : CompassApplication() {

    fun realOnCreate() = super.onCreate()

    override fun onCreate() {
        hiltInternalInject()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        instance = this
        // initAds() sets up the ad config, then stops every start at its licence check: that refusal alone is
        // expected; then the steps that follow the check in initAds
        val refusal = runCatching {
            CompassApplication::class.java.getDeclaredMethod("initAds").apply { isAccessible = true }.invoke(this)
        }.exceptionOrNull()?.cause
        if (refusal != null && refusal !is GeneralSecurityException && refusal.message?.contains("api key", true) != true) throw refusal
        val elrinoAd = r5.a_2.a()
        com.facebook.s_2.k(this)
        elrinoAd.b = com.facebook.internal.c_2().also { it.b = sc.a_2(elrinoAd, this) }
        LocalBroadcastManager.getInstance(this).registerReceiver(elrinoAd.b, IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED"))
        unregisterActivityLifecycleCallbacks(D5.b_2.b)
        registerActivityLifecycleCallbacks(D5.b_2.b)
        com.facebook.appevents.l_2.a = FirebaseAnalytics.getInstance(this)
        q5.c_2.a()
        q5.k_2.e().q.addAll(listOf(DailyLockscreenActivity::class.java, PrayerTimeLockscreenActivity::class.java))
        // the steps of onCreate after initAds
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
