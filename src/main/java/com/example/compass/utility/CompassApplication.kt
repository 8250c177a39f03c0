/*
 * Configures the whole process when the application starts. onCreate turns off night mode, stores
 * the singleton and runs initAds. initAds builds the ad configuration, starts Adjust tracking,
 * decrypts the API key and checks it against the package name, then registers Facebook and
 * Firebase event hooks. After that, onCreate starts remote config, billing and the global helpers,
 * launches five background alarm-setup coroutines, records the first-open day and registers this
 * object as a process lifecycle observer. onStateChanged reads that first-open day: on that day it
 * arms a delayed broadcast to ExclusiveNotificationReceiver when the app goes to the background,
 * and it cancels the broadcast whenever the app returns.
 */
package com.example.compass.utility

import alarms.DailyAlarmSetup
import alarms.MelriFenAlarmCoroutine
import alarms.ExclusiveAlarmCoroutine
import alarms.PrayerAlarmScheduler
import alarms.RamadanAlarmCoroutine

import app.billing2.BillingManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Base64
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import b6.M_2
import b6.k_2

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.adjust.sdk.LogLevel
import com.example.compass.BuildConfig
import com.example.compass.activities.lockscreens.DailyLockscreenActivity
import com.example.compass.activities.lockscreens.PrayerTimeLockscreenActivity
import com.example.compass.broadcast_receivers.ExclusiveNotificationReceiver
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.HiltAndroidApp

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.time.LocalDate

import javax.crypto.Cipher
import javax.inject.Inject

import net.time4j.android.ApplicationStarter

import preferences.getAppPreferences

import products.BillingItems

import app.remoteconfig.ConfigFlows
import app.remoteconfig.RemoteConfigRepository

import startup.AppStartup

/**
 * Hilt generates the Hilt_CompassApplication base class, which performs field injection, and
 * implementing LifecycleEventObserver lets this same object receive process-wide start and stop
 * events through onStateChanged.
 */
@HiltAndroidApp
open class CompassApplication : Hilt_CompassApplication(), LifecycleEventObserver {

    /**
     * Filled in by Hilt inside super.onCreate(); as a lateinit property, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    companion object {
        private const val TAG = "CompassApplication"
        /**
         * Assigned in onCreate; being lateinit, any access before the application is created
         * throws.
         */
        lateinit var instance: CompassApplication
        /**
         * initAds copies this Base64 text into the ad config, then decodes it and decrypts it with
         * the embedded RSA key, and startup throws unless the result passes the prefix and
         * package-name check.
         */
        private const val API_KEY =
            "K25JnwRFgaiY58zSNYoAx3AQJNLfYRvb4mPEx5Zy9uNmVwsvuxqlt+PE5B7ZE0NwGPzKi/ibf3fBMkCSXxvNJ51SSzYy8ZmU51m0n1hwbBG7I4+15sX5NpK551weZ2aegM+yWJm2NRAilpbZN+0PzxQcQxihCvhn/zuL6q8xg64="
        private const val ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN"
        private const val EVENT_PURCHASE_ADJUST = "YOUR_PURCHASE_EVENT_TOKEN"
        private const val EVENT_AD_IMPRESSION_ADJUST = "YOUR_AD_IMPRESSION_EVENT_TOKEN"
        /**
         * Mutable and read by createNotificationChannel at call time, so the channel is created
         * under whatever value it holds when runOnCreateTask runs.
         */
        var CHANNEL_ID = "alarm_channel_id"

        /** The notification channels and the starter setup that onCreate runs without letting them throw. */
        @JvmStatic
        fun runOnCreateTask(application: CompassApplication) {
            // Creating a channel whose id already exists only updates it, so running these calls
            // again does not fail.
            AppNotificationManager.createNotificationChannels(application)
            application.createNotificationChannel()
            ApplicationStarter.initialize(application, true)
        }
    }

    /**
     * Below API 26 (O) notification channels do not exist, so on those versions this method does
     * nothing.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Alarm Service Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                // A null sound makes the channel silent while lights and vibration stay on; once
                // the channel exists the system keeps its sound settings, so changing them needs a
                // new channel id.
                setSound(null, null)
                enableLights(true)
                enableVibration(true)
            }

            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                channel
            )
        }
    }


    /**
     * Any exception thrown here propagates out of onCreate, so a failed key check or decryption
     * stops every later startup step.
     */
    private fun initAds() {
        val apiKeyEncrypt: String = API_KEY
        val adConfig = w5.a_2()
        adConfig.a = ""
        adConfig.b = false
        val testDevices = ArrayList<String>()
        adConfig.e = testDevices
        adConfig.b = false
        adConfig.f = this
        adConfig.a = apiKeyEncrypt
        elrinoAdConfig = adConfig
        val adjustSettings = Oa.i_2()
        adjustSettings.a = ADJUST_TOKEN
        adConfig.c = adjustSettings
        adConfig.d = "ca-app-pub-0000000000000000/0000000000"
        adConfig.g = true
        // testDevices is the same list object as adConfig.e, so entries added through either
        // reference end up in one list.
        testDevices.add("73A7EAB4D0CC75F8961BECFEC4886190")
        elrinoAdConfig.e.add("D145914410327D0D651F56E20B81ADAC")
        elrinoAdConfig.e.add("275C05FF559630C658157C4E7944B449")
        elrinoAdConfig.e.add("535C034F174E705F115AD4B29F30597C")
        elrinoAdConfig.e = elrinoAdConfig.e

        val elrinoAd = r5.a_2.a()// setup sdk
        val config = elrinoAdConfig ?: throw RuntimeException("cant not set ElrinoAdConfig null")
        elrinoAd.d = this
        elrinoAd.a = config
        // config.b is false at this point, so isVariantDev is false and the environment below is
        // "production"; if b were true, Adjust would start in "sandbox".
        val isVariantDev = config.b
        G5.a_2.a = isVariantDev
        Log.i("ElrinoAd", "Config variant dev: " + G5.a_2.a)
        Log.i("ElrinoAd", "init adjust")
        val adjust = config.c
        if (adjust != null) {
            val environment = if (isVariantDev) "sandbox" else "production"
            Log.i("Application", "setupAdjust: $environment")
            val appToken = adjust.a
            val adjustConfig = AdjustConfig(elrinoAd.a.f, appToken, environment)
            // Third-party sharing is enabled, and verbose logging is set whatever the environment.
            Adjust.trackThirdPartySharing(AdjustThirdPartySharing(true))
            adjustConfig.setLogLevel(LogLevel.VERBOSE)
            adjustConfig.enablePreinstallTracking()
            val context = adjustConfig.context
            // The Play install referrer is requested only while TRACKING_INSTALL_REFERRER_DONE is
            // false in "elrino_ad_pref".
            if (!context.getSharedPreferences("elrino_ad_pref", 0)
                    .getBoolean("TRACKING_INSTALL_REFERRER_DONE", false)
            ) {
                Adjust.getGooglePlayInstallReferrer(context.applicationContext, C5.a_2(context))
            }
            adjustConfig.setOnAttributionChangedListener(b6.g_2())
            adjustConfig.setOnEventTrackingSucceededListener(Y9.b_2(elrinoAd))
            adjustConfig.setOnEventTrackingFailedListener(k_2())
            adjustConfig.setOnSessionTrackingSucceededListener(M_2(0))
            adjustConfig.setOnSessionTrackingFailedListener(b6.g_2())
            // Every listener and option must be set on adjustConfig before Adjust.initSdk, because
            // the config is handed to the SDK at that call.
            adjustConfig.enableSendingInBackground()
            adjustConfig.setFbAppId("")
            Adjust.initSdk(adjustConfig)
            elrinoAd.a.f.registerActivityLifecycleCallbacks(D5.a_2(1))
            // elrinoAd.c is used as a text builder: it gets one resource string chosen by
            // adjustConfig.isValid, then labelled lines for the app token and the environment,
            // each followed by a blank line.
            val setupLog = elrinoAd.c
            if (adjustConfig.isValid) {
                setupLog.append(adjustConfig.context.getString(2132017743))
                setupLog.append("\n\n")
            } else {
                setupLog.append(adjustConfig.context.getString(2132017742))
                setupLog.append("\n\n")
            }
            setupLog.append(adjustConfig.context.getString(2132017196)).append(appToken).append("\n\n")
                .append(adjustConfig.context.getString(2132017195)).append(environment).append("\n\n")
        } else {
            Log.i("ElrinoAd", "Adjust not configured or disabled")
        }
        Log.i("ElrinoAd", "Appsflyer not configured or disabled")
        // config.a holds API_KEY, assigned above; an empty value stops startup before any
        // decryption is attempted.
        val apiKey = config.a
        if (apiKey.isEmpty()) {
            throw RuntimeException("API key not config")
        }
        val appPackageName = packageName

        // Decrypt the API key and check that it was issued for this package
        val encryptedBytes = Base64.decode(apiKey, Base64.DEFAULT)
        // Every parsing exception is only printed and leaves privateKey null, and that value is
        // then passed to cipher.init.
        var privateKey: PrivateKey? = null
        try {
            // The PEM marker text and the line breaks are removed before Base64 decoding so the
            // decoder gets one continuous string, and the resulting bytes are parsed as a PKCS#8
            // RSA private key.
            val keyBytes = Base64.decode(
                "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgLFUfLTPMfGshuz0C0e3TUK\nI/2eFlm1cGhGfb57POJ22DnkW5G1hGxviIFqUf2vXPkd98PBtRBSE0mOyYW0qcL3\nMf4xz6WNL6VGZklutnPvw7zvD8UyGEl75NkVihl64nGASrXhalesMieGPh6Uf+it\nRjiNfYh6g/cURE43SK6eUIMCjaZCAsUKMTQKfOIh5awnHoCKKx0v3wpayiXqkqKM\nIiehlJfsKjY5mnIpeiov5xYqRuR5/S0/9cWXjhRpkBqTU4+mddJlRjy7DMitdioy\nEGbOwQI/5uglzmxgzSeXftl2XIURdL0HkL+BvpKNqMTiYY5c6GXRjSebl0uZHMqO\nZApEbYJA33j4TcLmbWSPOQmSYZSgVwzDqnciq2jsjjouvJ4neFKi1nw1IX7+W9Ut\npH9Hu/7YIqD1xE0u3Vg5+baKanHeeiqOJSnF5YA3NqULHCTDOZ2s/UxVh17jISMx\n602HrC+rFhwYwpntAu6ZButQNgk5LaL5kkQWnBsPmmO6ZqY6GIhgNvPj5/ZIHNf3\nmc9oZlORCPO8/gH7h9aMK9OBrcmyj3YDsp2kAVx6Oa70WfrcVQRTgW6Ai6/VTIwW\nh0ucjhA+/c7jS0sdiReHZIx92qqYHgPmOXhaHG32SxNkpXr6+prDscLmvWvjRFG0\n7qbopsUKkwfqrceso5EkLcei+GqSgEJSshXfQT4dBKLt8Oi0754TJkSD7f+xW9I/\nC5ZDwSz9XuUd7JXve2GyE/Iiq/lix2/fErxmV85rpq9xkEJ0AuaPbSX1P4b2Sysi\n7W6ozSuNvMLrlN=="
                    .replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replace("\r", "")
                    .replace("\n", ""),
                Base64.DEFAULT
            )
            val spec = PKCS8EncodedKeySpec(keyBytes)
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(spec)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cipher.getInstance throws NoSuchProviderException if the "BC" provider is absent at
        // runtime, and nothing here catches it; doFinal decrypts the whole decoded key in one
        // call.
        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding", "BC")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val decryptedBytes = cipher.doFinal(encryptedBytes)
        // The decrypted text is split on "-": part 0 must equal "ElrinoAds" and part 1 must equal
        // this package name, otherwise startup aborts. Parts after index 1 are not checked.
        String(decryptedBytes, Charsets.UTF_8).split("-").forEachIndexed { index, part ->
            if (index == 0 && part != "ElrinoAds" || index == 1 && part != appPackageName) {
                // Reached when the first or second part is wrong; text with no "-" splits into a
                // single part, so only the prefix is checked and, for example, "ElrinoAds" alone
                // passes.
                throw RuntimeException("Invalid api key.Check the package name again or contact the admin")
            }
        }

        com.facebook.s_2.k(this)
        val flushListener = sc.a_2(elrinoAd, this)
        val flushReceiver = com.facebook.internal.c_2()
        elrinoAd.b = flushReceiver
        flushReceiver.b = flushListener
        // Registered with LocalBroadcastManager, so only broadcasts sent through the local manager
        // inside this process reach the receiver stored in elrinoAd.b.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(elrinoAd.b, IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED"))
        val activityCallbacks = D5.b_2.b
        // Unregistering first keeps the same callbacks object from being registered twice if this
        // code runs again.
        unregisterActivityLifecycleCallbacks(activityCallbacks)
        registerActivityLifecycleCallbacks(activityCallbacks)
        com.facebook.appevents.l_2.a = FirebaseAnalytics.getInstance(this)
        q5.c_2.a()
        q5.c_2.a()

        // Lock screens must not show the app-open ad
        val appOpenManager = q5.k_2.e()
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + DailyLockscreenActivity::class.java.name)
        appOpenManager.q.add(DailyLockscreenActivity::class.java)
        val prayerAppOpenManager = q5.k_2.e()
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + PrayerTimeLockscreenActivity::class.java.name)
        prayerAppOpenManager.q.add(PrayerTimeLockscreenActivity::class.java)
    }

    /**
     * instance is set before initAds, and initAds runs before remote config and billing, so a
     * failed key check stops all the setup that follows.
     */
    override fun onCreate() {
        super.onCreate()
        // Forces the light theme for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        instance = this

        initAds()

        // Fetch remote config
        remoteConfigRepository.fetchRemoteConfig()

        // ConfigFlows receives the same repository on which the fetch was just started.
        ConfigFlows.init(remoteConfigRepository)

        // BuildConfig.env_dev goes to billing as its environment flag, separate from the config.b
        // flag used for ads.
        BillingManager.init(this, BillingItems.items, BuildConfig.env_dev)

        GlobalVariables.init(this)

        NetworkConnectionManager.init(this)

        // These launches run in GlobalScope on the IO dispatcher, so they are tied to no
        // component, do not block onCreate, and may finish in any order.
        GlobalScope.launch(Dispatchers.IO) { PrayerAlarmScheduler.scheduleAlarms() }

        // Each alarm coroutine object is cast to a suspend CoroutineScope lambda and launched
        // directly as the coroutine body.
        GlobalScope.launch(Dispatchers.IO, block = RamadanAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit)

        GlobalScope.launch(Dispatchers.IO) { DailyAlarmSetup.setUp(this@CompassApplication) }

        GlobalScope.launch(Dispatchers.IO, block = MelriFenAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit)

        GlobalScope.launch(Dispatchers.IO, block = ExclusiveAlarmCoroutine(2, null) as suspend CoroutineScope.() -> Unit)

        // Remember the day of the first launch
        getAppPreferences().apply {
            // 0L means no day has been stored yet, so the date is written only on the first
            // launch; for example, a first launch on epoch day 19800 stores 19800 and every later
            // onCreate leaves it unchanged.
            val firstOpenEpochDay = get("firstOpenEpochDay", 0L)
            if (firstOpenEpochDay == 0L) {
                set("firstOpenEpochDay", LocalDate.now().toEpochDay())
            }
        }

        // Observe the app moving between foreground and background
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        tryWithoutCatch { runOnCreateTask(this) }

        // Runs last, after ads, billing, alarms and notification channels are set up.
        AppStartup.start()

    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
     * after the last one stops, so these events mark the whole app entering the foreground and the
     * background.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.d(TAG, "onStateChanged: $event")

        // Cancelling does not depend on this check, so an alarm armed before midnight is still
        // cancelled if the app returns after midnight.
        val firstOpenDateEpochDay = getAppPreferences().get<Long>("firstOpenEpochDay", 0L)
        // Arm only on the day the app was first opened; cancel on any day
        if (event == Lifecycle.Event.ON_START || firstOpenDateEpochDay == LocalDate.now().toEpochDay()) {

            // Example: with a first open on day 19800, an ON_STOP on day 19800 schedules the
            // alarm, an ON_STOP on day 19801 skips this block, and ON_START on either day cancels
            // it.
            val alarmManager = getSystemService(AlarmManager::class.java)
            val intent = Intent(this, ExclusiveNotificationReceiver::class.java)
            // The same request code 0 and explicit intent produce a matching PendingIntent on
            // every call, which lets cancel on ON_START find the one set on ON_STOP; API 31 and
            // above require a mutability flag such as FLAG_IMMUTABLE.
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    // setAndAllowWhileIdle can fire during Doze, though the system may delay it,
                    // and a later ON_STOP replaces any pending alarm with the same PendingIntent,
                    // so at most one is outstanding.
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + (30_000), // 30 seconds delay
                        pendingIntent
                    )
                }

                Lifecycle.Event.ON_START -> {
                    alarmManager.cancel(pendingIntent)
                }

                else -> Unit
            }
        }
    }

}
