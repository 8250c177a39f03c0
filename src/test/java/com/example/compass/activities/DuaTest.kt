package com.example.compass.activities

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.ui.DuaFragment
import com.example.compass.TestCompassApplication
import com.example.compass.models.AyatModel
import com.example.compass.utility.App_Utilities
import fragments.EveningAzkarFragment
import fragments.MorningAzkarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.example.compass.ScreenTest.laidOut
import com.example.compass.ScreenTest.viewTexts
import com.example.compass.ScreenTest.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Duas (categories, purposes, duas, dua of the day), azkar and the ayat/dua reader, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class DuaTest {
    private val context get() = ApplicationProvider.getApplicationContext<TestCompassApplication>()

    @Test fun aCategoryOpensItsPurposesAndAPurposeItsDuas() {
        ActivityScenario.launch(DuaCategories::class.java).onActivity { activity ->
            val grid = (activity.binding.list as RecyclerView).laidOut()
            assertEquals(12, grid.adapter!!.itemCount)
            grid.getChildAt(3).performClick()
            assertEquals(AllAyatAndDua::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        assertEquals("Food And Drink", App_Utilities.getSelectedDuaCategory()!!.categoryName)
        ActivityScenario.launch(AllAyatAndDua::class.java).onActivity { activity ->
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DuaFragment>().single()
            waitUntil { fragment.purposes?.size == 2 }
            val list = fragment.binding.recyclerView.laidOut()
            assertEquals(listOf("Before eating", "After eating"), fragment.purposes)
            list.getChildAt(1).performClick()
            assertEquals(ShowDuas::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        assertEquals("After eating", App_Utilities.getSelectedPurpose())
        ActivityScenario.launch(ShowDuas::class.java).onActivity { activity ->
            waitUntil { activity.duaAdapter != null }
            val list = (activity.binding.secondView as RecyclerView).laidOut()
            assertEquals(1, list.adapter!!.itemCount)
            assertTrue(viewTexts(list).toString(), viewTexts(list).contains("Praise be to Allah who fed us and gave us drink."))
        }
    }

    @Test fun searchFindsACategoryByWordAndNoneForAnUnknownWord() {
        ActivityScenario.launch(DuaCategories::class.java).onActivity { activity ->
            val grid = activity.binding.list as RecyclerView
            (activity.binding.entryView as EditText).setText("travel")
            waitUntil { grid.adapter!!.itemCount == 1 }
            assertEquals("Travel", viewTexts(grid.laidOut()).single())
            (activity.binding.entryView as EditText).setText("zzzz")
            waitUntil { grid.adapter!!.itemCount == 0 }
        }
    }

    @Test fun theDuaOfTheDayShows() {
        ActivityScenario.launch(DuaCategories::class.java).onActivity { activity ->
            waitUntil { activity.binding.titleText.text.isNotEmpty() }
            assertEquals("بِسْمِ اللَّهِ", activity.binding.titleText.text.toString())
        }
        ActivityScenario.launch<ShowDuas>(Intent(context, ShowDuas::class.java).putExtra("dod", "dod")).onActivity { activity ->
            waitUntil { activity.duaAdapter != null }
            assertEquals("Dua of the day", (activity.binding.thirdView as TextView).text.toString())
            assertEquals(1, activity.duaAdapter!!.itemCount)
        }
    }

    @Test fun showDuasWithoutAPurposeCloses() {
        App_Utilities.setSelectedPurpose("")
        assertEquals(Lifecycle.State.DESTROYED, ActivityScenario.launch(ShowDuas::class.java).state)
    }

    @Test fun morningAndEveningAzkarShowInTheirTabs() {
        ActivityScenario.launch(AzkarActivity::class.java).onActivity { activity ->
            val morning = { activity.supportFragmentManager.fragments.filterIsInstance<MorningAzkarFragment>().firstOrNull() }
            waitUntil { morning()?.azkarList?.isNotEmpty() == true }
            assertTrue(morning()!!.azkarList.all { it.category == "Morning" || it.category == "Both" })
            val pager = activity.findViewById<ViewPager2>(com.example.compass.R.id.azkarPages)
            pager.currentItem = 1
            val evening = { activity.supportFragmentManager.fragments.filterIsInstance<EveningAzkarFragment>().firstOrNull() }
            waitUntil { evening()?.azkarList?.isNotEmpty() == true }
            assertTrue(evening()!!.azkarList.all { it.category == "Evening" || it.category == "Both" })
        }
    }

    @Test fun theReaderShowsTheChosenAyatOrDua() {
        App_Utilities.setSelectedAyat(AyatModel("إِنَّ مَعَ الْعُسْرِ يُسْرًا", "Indeed, with hardship comes ease.", "ترجمہ", "Ash-Sharh, 94:6"))
        ActivityScenario.launch<ReadAyat>(Intent(context, ReadAyat::class.java).putExtra("type", "ayat0")).onActivity { activity ->
            assertEquals("Ayat of the day", (activity.binding.actionView as TextView).text.toString())
            assertEquals("إِنَّ مَعَ الْعُسْرِ يُسْرًا", activity.binding.titleView.text.toString())
            assertEquals(" 94:6", (activity.binding.footerDividerView as TextView).text.toString())
        }
        App_Utilities.setSelectedDua(com.example.compass.models.AllDua("Travel", "سُبْحَانَ الَّذِي سَخَّرَ لَنَا هَذَا", "Travelling", "Muslim", "Subhanal-ladhi", "Glory be to Him"))
        ActivityScenario.launch<ReadAyat>(Intent(context, ReadAyat::class.java).putExtra("type", "dua")).onActivity { activity ->
            assertEquals("Dua of the day", (activity.binding.actionView as TextView).text.toString())
            assertEquals("Reference: Muslim", activity.binding.bodyView.text.toString())
        }
        assertEquals(Lifecycle.State.DESTROYED, ActivityScenario.launch<ReadAyat>(Intent(context, ReadAyat::class.java).putExtra("type", "")).state)
    }

    @Test fun theNewYearDuaShows() {
        prefs.AppPreferences.getInstance().apply {
            putString("new_year_dua_large_title", "New Year Dua")
            putString("new_year_dua_arabic", "اللَّهُمَّ أَدْخِلْهُ عَلَيْنَا بِالْأَمْنِ وَالْإِيمَانِ")
            putString("new_year_dua_english", "O Allah, bring it upon us with security and faith.")
        }
        ActivityScenario.launch(ReadNewYearDua::class.java).onActivity { activity ->
            assertEquals("New Year Dua", (activity.binding.actionView as TextView).text.toString())
            assertEquals("اللَّهُمَّ أَدْخِلْهُ عَلَيْنَا بِالْأَمْنِ وَالْإِيمَانِ", activity.binding.titleView.text.toString())
            assertEquals("O Allah, bring it upon us with security and faith.", (activity.binding.progressView as TextView).text.toString())
            activity.binding.closeButton.performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
