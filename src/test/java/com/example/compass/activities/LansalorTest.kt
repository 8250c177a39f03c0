package com.example.compass.activities

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.compass.R
import com.example.compass.ScreenTest.waitUntil
import com.example.compass.TestCompassApplication
import com.example.compass.database.MainDatabase
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** The tasbih counter (ReadLansalor) and its saved list (AllLansalor), behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class LansalorTest {
    private val subhanallah = "سُبْحَانَ اللَّهِ"
    private val players = mutableListOf<android.media.MediaPlayer>()
    private val dao get() = MainDatabase.getInstance(ApplicationProvider.getApplicationContext()).lansalorDao()

    @Before fun fresh() {
        MainDatabase.instance?.close()
        MainDatabase.instance = null
        ApplicationProvider.getApplicationContext<TestCompassApplication>().deleteDatabase("main_database")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    private fun counter(check: (ReadLansalor) -> Unit) {
        ActivityScenario.launch<ReadLansalor>(Intent(ApplicationProvider.getApplicationContext(), ReadLansalor::class.java))
            .onActivity { activity -> waitUntil { activity.lansalor != null }; check(activity) }
    }

    private fun ReadLansalor.tap(expectedCount: Int) {
        binding.progressView.performClick()
        waitUntil({ "tap to $expectedCount: $lansalor" }) { lansalor!!.lansalorCount == expectedCount }
    }

    @Test fun aDhikrOpensInTheCounter() = counter { activity ->
        assertEquals("1/3", activity.binding.dividerView.text.toString())
        assertEquals(subhanallah, activity.screenName)
        assertEquals("0", activity.binding.titleView.text.toString())
        assertEquals(33f, (activity.binding.progressView as CircularProgressBar).progressMax)
    }

    @Test fun eachTapCountsAndTheTargetPlaysSuccessAndCompletesTheRound() = counter { activity ->
        val before = activity.lansalor!!.lansalorCount
        activity.tap(before + 1)
        assertEquals("${before + 1}", activity.binding.titleView.text.toString())
        // The tap's own save reaches Room first, so that it can't overwrite the count set here.
        waitUntil { runBlocking { dao.findLansalorByArabicWithSortAndTotal(subhanallah) }.lansalorCount == before + 1 }
        runBlocking { dao.resetLansalorCount(32, subhanallah) }
        activity.lansalorViewModel.openByName(subhanallah)
        waitUntil { activity.lansalor!!.lansalorCount == 32 }
        activity.tap(33)
        waitUntil { activity.lansalor!!.loopCount == 1 }
        val success = players.single { shadowOf(it).sourceResId == R.raw.success }
        assertTrue(success.isPlaying)
        assertEquals(R.raw.bead_sound_1, shadowOf(activity.mediaPlayer).sourceResId)
        activity.tap(1)
        assertEquals(1, activity.lansalor!!.loopCount)
    }

    @Test fun theCountIsSavedAndShownWhenReopened() {
        counter { it.tap(1); it.tap(2) }
        counter { activity ->
            assertEquals(2, activity.lansalor!!.lansalorCount)
            assertEquals("2", activity.binding.titleView.text.toString())
        }
    }

    @Test fun theSavedListShowsEachDhikr() {
        ActivityScenario.launch(AllLansalor::class.java).onActivity { activity ->
            val list = activity.binding.list as RecyclerView
            waitUntil { (list.adapter?.itemCount ?: 0) == 3 }
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            val texts = (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) }
            assertEquals(listOf(subhanallah, "SubhanAllah"), texts)
        }
    }

    @Test fun resetClearsTheCountAndOptionallyTheRounds() = counter { activity ->
        runBlocking { dao.resetLansalorCount(5, subhanallah); dao.updateLansalorCount(2, subhanallah) }
        activity.lansalorViewModel.openByName(subhanallah)
        waitUntil { activity.lansalor!!.lansalorCount == 5 }
        activity.binding.footerDividerView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.CheckBox>(R.id.cbDefaultCounter).isChecked = true
        dialog.findViewById<TextView>(R.id.tvOk).performClick()
        waitUntil { activity.lansalor!!.lansalorCount == 0 }
        val stored = runBlocking { dao.findLansalorByArabicWithSortAndTotal(subhanallah) }
        assertEquals(listOf(0, 0), listOf(stored.lansalorCount, stored.sortOrder))
    }

    @Test fun theTargetDialogSetsANewTotal() = counter { activity ->
        activity.binding.iconView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.lansalorCount99).performClick()
        dialog.findViewById<TextView>(R.id.tvSave_dialog).performClick()
        waitUntil { activity.lansalor!!.lansalorTotalCount == 99 }
        assertEquals(99f, (activity.binding.progressView as CircularProgressBar).progressMax)
    }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
