package com.example.compass.fragments

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.activities.MainActivity
import com.example.compass.activities.QuranPak
import com.example.compass.database.MainDatabase
import com.example.compass.models.quran.Chapter
import app.quran.settings.TitleVerseBottomSheetFragment
import localserver.tafsir.TafsirServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.example.compass.ScreenTest.laidOut
import com.example.compass.ScreenTest.viewTexts
import com.example.compass.ScreenTest.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.semantics.getOrNull
import prefs.AppPreferences

/** The Quran screen (surah and juz lists, last read) and its reader QuranPak, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class QuranTest {
    @Before fun fresh() {
        MainDatabase.instance?.close()
        MainDatabase.instance = null
        app.core3.ReciterPlayer.instance = null
        // The Quran screen parses the text before any reader opens.
        com.example.compass.utility.QuranUtils.parseQuranData(ApplicationProvider.getApplicationContext())
        ApplicationProvider.getApplicationContext<TestCompassApplication>().deleteDatabase("main_database")
    }

    /** The reading settings a test chose don't carry into the next. */
    @After fun settingsBack() { AppPreferences.getInstance().prefs.edit().clear().commit() }

    /** Opens the Quran screen in MainActivity's graph and hands over the next started activity's intent. */
    private fun openQuran(check: (QuranFragment) -> Unit): Intent? {
        AppPreferences.getInstance().setBoolean("first_time", false)
        var started: Intent? = null
        ActivityScenario.launch(MainActivity::class.java).use { it.onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            host.navController.navigate(R.id.quranFragment)
            ShadowLooper.idleMainLooper()
            check(host.childFragmentManager.fragments.filterIsInstance<QuranFragment>().last())
            started = shadowOf(activity).nextStartedActivity
        } }
        return started
    }

    private fun reader(intent: Intent, check: (QuranPak) -> Unit) {
        ActivityScenario.launch<QuranPak>(intent).use { it.onActivity { reader ->
            waitUntil { reader.binding.versesRecycler.adapter != null }
            reader.binding.versesRecycler.laidOut()
            check(reader)
        } }
    }

    @Test fun theSurahAndJuzListsShow() {
        openQuran { quran ->
            waitUntil { quran.parahAdapter?.itemCount == 2 }
            assertTrue(viewTexts(quran.binding.secondList.laidOut()).contains("Al-Ikhlas"))
            quran.binding.hintText.performClick()
            waitUntil { quran.unitType == "juzz" && viewTexts(quran.binding.secondList.laidOut()).contains("Amma") }
        }
    }

    @Test fun aSurahOpensInTheReaderAtItsFirstVerseWithItsTranslation() {
        val intent = openQuran { quran ->
            waitUntil { quran.parahAdapter?.itemCount == 2 }
            quran.binding.secondList.laidOut().getChildAt(1).performClick()
        }!!
        assertEquals(QuranPak::class.java.name, intent.component!!.className)
        reader(intent) { reader ->
            assertEquals("Al-Ikhlas", reader.binding.titleText.text.toString())
            val shown = viewTexts(reader.binding.versesRecycler)
            assertTrue(shown.toString(), shown.contains("قُلْ هُوَ اللَّهُ أَحَدٌ"))
            assertTrue(shown.toString(), shown.contains("Say, He is Allah, One,"))
        }
    }

    @Test fun theLastReadPositionIsSavedAndContinueReopensIt() {
        val intent = openQuran { quran ->
            waitUntil { quran.parahAdapter?.itemCount == 2 }
            quran.binding.secondList.laidOut().getChildAt(0).performClick()
        }!!
        reader(intent) { reader ->
            val verses = reader.binding.versesRecycler
            (verses.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(2, 0)
            verses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
            verses.layout(0, 0, 1080, 50)
            while (!reader.isFinishing) reader.onBackPressed()
        }
        val again = openQuran { quran ->
            waitUntil({ "last read ${quran.binding.list.adapter?.itemCount} ${quran.binding.titleText.visibility}" }) { (quran.binding.list.adapter?.itemCount ?: 0) >= 1 }
            quran.binding.list.laidOut().getChildAt(0).findViewById<View>(R.id.parentLayout).performClick()
        }!!
        assertEquals(3, again.getIntExtra("itemIndex", 0))
        assertEquals("chapter", again.getStringExtra("from"))
    }

    @Test fun continueReopensAJuzzAtItsOwnRange() {
        val intent = openQuran { quran ->
            quran.binding.hintText.performClick()
            waitUntil { quran.unitType == "juzz" && quran.parahAdapter?.itemCount == 2 }
            quran.binding.secondList.laidOut().getChildAt(1).performClick()
        }!!
        reader(intent) { reader -> while (!reader.isFinishing) reader.onBackPressed() }
        val again = openQuran { quran ->
            waitUntil { (quran.binding.list.adapter?.itemCount ?: 0) == 1 }
            quran.binding.list.laidOut().getChildAt(0).findViewById<View>(R.id.parentLayout).performClick()
        }!!
        val juzz = again.getParcelableExtra<com.example.compass.models.quran.Juzz>("juzzObject")!!
        assertEquals(listOf(30, 112, 1, 112, 4), listOf(juzz.juzz_id, juzz.start_chapter, juzz.start_verse, juzz.end_chapter, juzz.end_verse))
    }

    @Test fun aJuzzStartingInsideItsOnlySurahLeavesOutTheEarlierVerses() {
        val juzz = com.example.compass.models.quran.Juzz(30, "عم", "Amma", 112, 3, 112, 4)
        val intent = Intent(ApplicationProvider.getApplicationContext(), QuranPak::class.java)
            .putExtra("juzzObject", juzz).putExtra("from", "juzz")
        reader(intent) { reader ->
            val shown = viewTexts(reader.binding.versesRecycler)
            assertTrue(shown.toString(), !shown.contains("قُلْ هُوَ اللَّهُ أَحَدٌ") && !shown.contains("Say, He is Allah, One,"))
        }
    }

    private fun lastReadRows(chapter: Int) = MainDatabase.getInstance(ApplicationProvider.getApplicationContext()).openHelper.readableDatabase
        .query("SELECT count(*) FROM last_read_table WHERE juzzChapterId = ?", arrayOf(chapter)).use { it.moveToFirst(); it.getInt(0) }

    @Test fun backPressedAgainWhileTheReaderClosesSavesNoSecondLastRead() {
        reader(fatihah()) { reader -> repeat(3) { reader.onBackPressed() } }
        // A later reader's save marks when the first reader's saves are done.
        reader(fatihah().putExtra("chapterObject", Chapter(112, "الإخلاص", "Al-Ikhlas", "Meccan", 4))) { it.onBackPressed() }
        waitUntil { lastReadRows(112) == 1 }
        assertEquals(1, lastReadRows(1))
    }

    private fun View.clickTarget(): View? = if (hasOnClickListeners()) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).clickTarget() } }

    @Test fun readModeAndThemeChoicesApplyAndAreKept() {
        reader(fatihah()) { reader ->
            val modes = reader.supportFragmentManager.findFragmentByTag("QuranReadModeDialog") as androidx.fragment.app.DialogFragment
            modes.dialog!!.findViewById<View>(R.id.readingMode1Option).performClick()
            assertEquals(true, reader.quranViewModel.readMode.value)
            modes.dialog!!.findViewById<View>(R.id.nextButton).performClick()
            ShadowLooper.idleMainLooper()
            val picker = reader.supportFragmentManager.findFragmentByTag("QuranThemeDialog") as androidx.fragment.app.DialogFragment
            val images = picker.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
            images.scrollToPosition(1)
            images.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.clickTarget()!!.performClick()
            assertEquals(R.drawable.bck_1, reader.quranViewModel.currentTheme.value)
        }
        reader(fatihah()) { reader ->
            assertEquals(true, reader.quranViewModel.readMode.value)
            assertEquals(R.drawable.bck_1, reader.quranViewModel.currentTheme.value)
        }
    }

    /** From the read-mode dialog the reader opens with, on through the theme picker to the font dialog. */
    private fun fontDialog(reader: QuranPak): android.app.Dialog {
        for (tag in listOf("QuranReadModeDialog", "QuranThemeDialog")) {
            (reader.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dialog!!.findViewById<View>(R.id.nextButton).performClick()
            ShadowLooper.idleMainLooper()
        }
        return (reader.supportFragmentManager.findFragmentByTag("QuranFontDialog") as androidx.fragment.app.DialogFragment).dialog!!
    }

    @Test fun fontAndSizeChoicesApplyToTheReaderAndAreKept() {
        val sizes = IntArray(2)
        fun shown(reader: QuranPak) {
            val row = reader.binding.versesRecycler.laidOut().getChildAt(0)
            val sp = { size: Int -> android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, size.toFloat(), reader.resources.displayMetrics) }
            val arabic = row.findViewById<TextView>(R.id.arabic_text)
            assertEquals(androidx.core.content.res.ResourcesCompat.getFont(reader, R.font.dist_kfgqpc_arabic_uthman_taha_naskh_regular), arabic.typeface)
            assertEquals(listOf(sp(sizes[0]), sp(sizes[1])), listOf(arabic.textSize, row.findViewById<TextView>(R.id.translation_text).textSize))
        }
        reader(fatihah()) { reader ->
            val dialog = fontDialog(reader)
            dialog.findViewById<View>(R.id.uthmaniOption).performClick()
            listOf(R.id.arabicFontSizeSeekBar, R.id.translationFontSizeSeekBar).forEachIndexed { i, id ->
                val bar = dialog.findViewById<android.widget.SeekBar>(id)
                bar.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT))
                sizes[i] = bar.progress
            }
            assertEquals(listOf(true, true), listOf(sizes[0] > 28, sizes[1] > 16))
            shown(reader)
        }
        reader(fatihah(), ::shown)
    }

    /** The reading settings sheet, through the font dialog's "More options". */
    private fun settingsSheet(reader: QuranPak): app.quran.settings.ReadingSettingsSheet {
        fontDialog(reader).findViewById<View>(R.id.moreOptionsButton).performClick()
        ShadowLooper.idleMainLooper()
        return reader.supportFragmentManager.findFragmentByTag("QuranPakOptionsBottomSheet") as app.quran.settings.ReadingSettingsSheet
    }

    @Test fun translationsTurnedOffInTheReadingSettingsStayHidden() {
        reader(fatihah()) { reader ->
            val sheet = settingsSheet(reader)
            sheet.binding.translationSwitch.isChecked = false
            sheet.binding.closeIcon.performClick()
        }
        reader(fatihah()) { reader ->
            val row = reader.binding.versesRecycler.getChildAt(0)
            assertEquals(View.GONE, row.findViewById<View>(R.id.translation_text).visibility)
        }
    }

    @Test fun aTranslationChosenInTheReadingSettingsIsKeptForTheReader() {
        reader(fatihah()) { reader ->
            val sheet = settingsSheet(reader)
            sheet.binding.translationLanguageText.performClick()
            val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().menu
            menu.performIdentifierAction((0 until menu.size()).map(menu::getItem).first { it.title == "Urdu" }.itemId, 0)
            assertEquals("Urdu", sheet.binding.translationLanguageText.text.toString())
            sheet.binding.closeIcon.performClick()
        }
        // The Quran screen parses the text again when the app next opens it.
        com.example.compass.utility.QuranUtils.parseQuranData(ApplicationProvider.getApplicationContext())
        reader(fatihah()) { reader ->
            val shown = viewTexts(reader.binding.versesRecycler)
            assertTrue(shown.toString(), shown.contains("اللہ کے نام سے جو بڑا مہربان نہایت رحم والا ہے۔"))
        }
    }

    @Test fun theReadingSettingsSheetOutlivesARotation() {
        ActivityScenario.launch<QuranPak>(fatihah()).use { scenario ->
            scenario.onActivity { reader ->
                waitUntil { reader.binding.versesRecycler.adapter != null }
                settingsSheet(reader)
            }
            scenario.recreate()
            scenario.onActivity { reader ->
                assertTrue(reader.supportFragmentManager.findFragmentByTag("QuranPakOptionsBottomSheet") is app.quran.settings.ReadingSettingsSheet)
            }
        }
    }

    private fun composeTexts(v: View): List<String> = when (v) {
        is androidx.compose.ui.platform.ViewRootForTest -> generateSequence(listOf(v.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }
            .flatten().flatMap { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } }.toList()
        is ViewGroup -> (0 until v.childCount).flatMap { composeTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun aBookmarkedVerseShowsInBookmarks() {
        var bookmarks: Intent? = null
        reader(fatihah()) { reader ->
            val verses = reader.binding.versesRecycler
            (verses.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(2, 0)
            verses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
            verses.layout(0, 0, 1080, 50)
            reader.binding.bookmarkButton.performClick()
            reader.binding.bookmarksButton.performClick()
            bookmarks = shadowOf(reader).nextStartedActivity
        }
        assertEquals(2, bookmarks!!.getIntExtra("itemIndex", 0))
        ActivityScenario.launch<com.example.compass.activities.BookmarksCompass>(bookmarks).use { it.onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val shown = composeTexts(activity.window.decorView)
            assertTrue(shown.toString(), shown.contains("Al-Fatihah (1) - Verse 3"))
        } }
    }

    private fun fatihah() = Intent(ApplicationProvider.getApplicationContext(), QuranPak::class.java)
        .putExtra("chapterObject", Chapter(1, "الفاتحة", "Al-Fatihah", "Meccan", 7)).putExtra("from", "chapter")

    @Test fun recitationPlaysAndItsSpeedChanges() = reader(fatihah()) { reader ->
        reader.binding.playButton.performClick()
        val player = reader.recitationController!!.player
        assertTrue(player.playWhenReady)
        reader.binding.speedText.performClick()
        assertEquals(View.VISIBLE, reader.binding.speedLayout.visibility)
        val speeds = reader.binding.speedRecycler
        speeds.scrollToPosition(3)
        speeds.laidOut().findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.speedText).performClick()
        assertEquals(1.5f, player.playbackParameters.speed)
        assertEquals("1.5x", reader.binding.speedText.text.toString())
        assertEquals(View.GONE, reader.binding.speedLayout.visibility)
    }

    private fun tafsirOfTheFirstVerse(): String {
        var shown = ""
        reader(fatihah()) { reader ->
            reader.binding.versesRecycler.getChildAt(0).findViewById<View>(R.id.panel).performClick()
            ShadowLooper.idleMainLooper()
            val sheet = reader.supportFragmentManager.findFragmentByTag("TafseerBottomSheet") as TitleVerseBottomSheetFragment
            waitUntil { sheet.view != null && sheet.binding.contentText.text.isNotEmpty() }
            assertEquals("Chapter:1 Verse:1", sheet.verse)
            shown = sheet.binding.contentText.text.toString()
        }
        return shown
    }

    @Test fun theTafsirOfAVerseShowsInItsSheetAndAnErrorWhenTheServerFails() {
        tafsir.failing = true
        val context = ApplicationProvider.getApplicationContext<TestCompassApplication>()
        assertEquals(context.getString(R.string.tafsir_unavailable), tafsirOfTheFirstVerse())
        tafsir.failing = false
        assertTrue(tafsirOfTheFirstVerse().contains("Every recitation begins in the name of Allah"))
    }

    companion object {
        val tafsir = TafsirServer().start().also { System.setProperty("tafsir.base.url", it.baseUrl) }
    }
}
