package com.example.compass.activities

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.example.compass.TestCompassApplication
import com.example.compass.activities.onboard.LocationPermissionActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/** The first-run activities of the flow's other version, each started on its own, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class FirstRunActivitiesTest {

    @Before fun freshInstall() {
        AppPreferences.getInstance().prefs.edit().clear().commit()
    }

    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test fun loadingLeadsAFirstRunToTheLanguageStep() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(26, TimeUnit.SECONDS)
        assertEquals(LanguageActivity::class.java.name, next(loading))
    }

    @Test fun startingPointShowsThePrivacyTermsAndItsButtonsOpenThem() {
        // Android starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.example.compass.firebaseinitprovider")
        val start = Robolectric.buildActivity(StartingPoint::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(android.view.View.VISIBLE, start.binding.privacyLayout.visibility)
        start.binding.start.performClick()
        assertEquals(TermsAndConditions::class.java.name, next(start))
        start.binding.termsAndConditions.performClick()
        assertEquals(PrivacyPolicy::class.java.name, next(start))
    }

    @Test fun acceptingTheTermsEndsTheFirstRunAndGoesHome() {
        val terms = Robolectric.buildActivity(TermsAndConditions::class.java).setup().get()
        terms.findViewById<android.widget.Button>(com.example.compass.R.id.textPageButton).performClick()
        assertFalse(AppPreferences.getInstance().getBoolean("first_time", true))
        assertEquals(Home::class.java.name, next(terms))
        assertTrue(terms.isFinishing)
    }

    @Test fun languageStepsPassTheChoiceOnAndGoHome() {
        // The other next-button style hides the button until a language is chosen.
        AppPreferences.getInstance().setBoolean("language_scr_next_button_low_ctr", false)
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = language.binding.languageRv
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(android.view.View.VISIBLE, language.binding.nextButton.visibility)
        language.binding.nextButton.performClick()
        val started = shadowOf(language).nextStartedActivity
        assertEquals(LanguageAlternativeActivity::class.java.name, started.component!!.className)
        assertEquals(AppPreferences.getInstance().getString("locale"), started.getStringExtra("languageCode"))
        val alternative = Robolectric.buildActivity(LanguageAlternativeActivity::class.java, started).setup().get()
        alternative.binding.nextButton.performClick()
        assertEquals(Home::class.java.name, next(alternative))
    }

    @Test fun locationStepDeclinedEndsTheFirstRunAndOpensThePrayerAlerts() {
        val location = Robolectric.buildActivity(LocationPermissionActivity::class.java).setup().get()
        location.binding.denyBtn.performClick()
        assertFalse(AppPreferences.getInstance().getBoolean("first_time", true))
        val alerts = shadowOf(location).nextStartedActivity
        assertEquals(PrayerTimeAlertActivity::class.java.name, alerts.component!!.className)
        assertTrue(alerts.getBooleanExtra("firstTime", false))
        assertTrue(location.isFinishing)
    }

    @Test fun prayerAlertSwitchesAreKeptAndContinueGoesHome() {
        // Started as the location step starts it: in first-run mode.
        val firstRun = Intent(ApplicationProvider.getApplicationContext(), PrayerTimeAlertActivity::class.java).putExtra("firstTime", true)
        val alerts = Robolectric.buildActivity(PrayerTimeAlertActivity::class.java, firstRun).setup().get()
        assertTrue(alerts.binding.fajarSwitch.isChecked)
        alerts.binding.fajarLayout.performClick()
        alerts.binding.sunriseLayout.performClick()
        assertFalse(AppPreferences.getInstance().getBoolean("isFajarNotificationEnabled", true))
        assertTrue(AppPreferences.getInstance().getBoolean("isSunriseNotificationEnabled", false))
        alerts.binding.continueBtn.performClick()
        assertFalse(AppPreferences.getInstance().getBoolean("first_time", true))
        assertEquals(Home::class.java.name, next(alerts))
    }
}
