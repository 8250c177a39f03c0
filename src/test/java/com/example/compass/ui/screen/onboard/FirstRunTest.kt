package com.example.compass.ui.screen.onboard

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.stubs.forms.FormResponseServer
import app.survey.SurveyOption
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/** The first run, step by step, as MainActivity's graph leads it, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class FirstRunTest {

    /** The stored settings outlive one test's application (one shared instance): each test starts a fresh install. */
    @Before fun freshInstall() {
        AppPreferences.getInstance().prefs.edit().clear().commit()
    }

    /** Starts the app on a first run, opens [destination] (when given) and hands over its screen. */
    private inline fun <reified F : Fragment> step(destination: Int?, framesPaused: Boolean = false, crossinline check: (MainActivity, NavController, F) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            idle()
            // A step that reaches the location screen (its arrow animation never ends) is tested with frames held.
            ShadowChoreographer.setPaused(framesPaused)
            destination?.let { host.navController.navigate(it) }
            idle()
            check(activity, host.navController, host.childFragmentManager.fragments.filterIsInstance<F>().last())
        }
    }

    private fun idle(ms: Long = 0) = if (ms == 0L) ShadowLooper.idleMainLooper() else ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun nodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> flatten(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /** Clicks the Compose element showing [text] (or its nearest clickable parent). */
    private fun clickText(activity: MainActivity, text: String) {
        var node: SemanticsNode? = nodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(700)
    }

    private fun hasText(activity: MainActivity, text: String) = nodes(activity.window.decorView).any { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    }

    @Test fun languageApplyWithoutAChoiceStays() = step<OnboardLanguageFragment>(null) { _, nav, language ->
        language.binding.titleView.performClick()
        idle()
        assertEquals(R.id.onboardLanguageFragment, nav.currentDestination!!.id)
    }

    /** A new user's first run, from the launcher through each step by the screens' own buttons, to home. */
    @Test fun firstRunGoesFromTheLauncherThroughEveryStepToHome() {
        val server = FormResponseServer().start()
        System.setProperty("forms.base.url", server.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Context>()
        try {
            ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).onActivity { activity ->
                val nav = (activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment).navController
                fun <F : Fragment> screen(type: Class<F>): F = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer)!!
                    .childFragmentManager.fragments.filterIsInstance(type).last()
                idle()
                val language = screen(OnboardLanguageFragment::class.java)
                val list = language.binding.listView
                list.measure(0, 0); list.layout(0, 0, 1080, 4000)
                list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                assertEquals(AppPreferences.getInstance().getString("locale"), language.selectedLanguageCode)
                assertTrue(language.selectedLanguageCode.isNotEmpty())
                language.binding.titleView.performClick()
                idle()

                val next = activity.getString(R.string.onboard_next)
                val last = activity.getString(R.string.onboard_get_started)
                repeat(5) {
                    if (nav.currentDestination!!.id == R.id.viewpagerFragment) clickText(activity, if (hasText(activity, last)) last else next)
                }
                assertEquals(R.id.onboardSurveyFragment, nav.currentDestination!!.id)
                clickText(activity, activity.getString(R.string.onboard_next))
                assertEquals("nothing chosen: stays", R.id.onboardSurveyFragment, nav.currentDestination!!.id)
                clickText(activity, activity.getString(SurveyOption.Quran.resId))
                assertTrue("a first answer opens the second survey", screen(OnboardSurveyFragment::class.java).sharedViewModel.alternative)
                clickText(activity, activity.getString(SurveyOption.Prayer.resId))
                // the location screen's arrow animation never ends: frames are held from here
                ShadowChoreographer.setPaused(true)
                clickText(activity, activity.getString(R.string.onboard_next))
                assertEquals(R.id.onboardTOSFragment, nav.currentDestination!!.id)
                val until = System.currentTimeMillis() + 20_000
                while (server.received.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(50)
                assertTrue(server.received.single().fields.contains("entry.1086347230" to SurveyOption.Prayer.name))

                val terms = screen(OnboardTOSFragment::class.java)
                terms.binding.linkText.performClick()
                idle()
                terms.parentFragmentManager.executePendingTransactions()
                val consent = terms.parentFragmentManager.fragments.filterIsInstance<app.onboard.OnboardTOSDialogFragment>().single()
                (consent.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idle(200)
                assertEquals(R.id.onboardLocationFragment, nav.currentDestination!!.id)
                screen(OnboardLocationFragment::class.java).binding.secondTextView.performClick()
                idle()
                assertEquals(R.id.onboardPrayerTimeFragment, nav.currentDestination!!.id)
                ShadowChoreographer.setPaused(false)
                idle(700)

                val alerts = screen(OnboardPrayerTimeFragment::class.java)
                assertTrue(alerts.binding.secondSwitch.isChecked)
                alerts.binding.secondRow.performClick()
                alerts.binding.sixthRow.performClick()
                assertFalse(AppPreferences.getInstance().getBoolean("isFajarNotificationEnabled", true))
                assertTrue(AppPreferences.getInstance().getBoolean("isSunriseNotificationEnabled", false))
                alerts.binding.titleView.performClick()
                idle()
                assertFalse(AppPreferences.getInstance().getBoolean("first_time", true))
                screen(com.example.compass.ui.screen.sessionstart.SessionStartFragment::class.java).binding.captionView.performClick()
                idle()
                assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
                assertFalse(nav.popBackStack(R.id.onboardLanguageFragment, false))
            }
        } finally {
            System.clearProperty("forms.base.url"); server.stop()
        }
    }

    @Test fun aSecondStartGoesStraightHome() {
        AppPreferences.getInstance().setBoolean("first_time", false)
        step<Fragment>(null) { _, nav, _ -> assertEquals(R.id.homeFragment, nav.currentDestination!!.id) }
    }
}
