package com.example.compass.ui.screen.namesofallah

import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.example.compass.R
import com.example.compass.ScreenTest
import com.example.compass.TestCompassApplication
import com.example.compass.models.NameOfAllah
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** The 99 names of Allah with their recitation (awj_names), opened from MainActivity's graph behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class NamesOfAllahTest {
    // Robolectric decodes no audio: the recitation's length is given here.
    @Before fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }

    private fun keepOn(a: android.app.Activity) = a.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test fun listShowsTheNinetyNineNames() = ScreenTest.open<NamesOfAllahFragment>(R.id.namesOfAllahFragment) { a, _, _ ->
        val root = a.window.decorView
        assertTrue(NameOfAllah.entries.first().englishName in ScreenTest.texts(root))
        val list = ScreenTest.nodes(root).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(98)
        ScreenTest.idle()
        assertEquals(99, NameOfAllah.entries.size)
        assertTrue(NameOfAllah.entries.last().englishName in ScreenTest.texts(root))
    }

    /** The play/pause toggle: the middle one of the three controls under the list. */
    private fun playToggle(root: android.view.View) = ScreenTest.clickables(root).filter { it.boundsInRoot.top > 370f }.sortedBy { it.boundsInRoot.left }[1]

    @Test fun playRunsTheRecitationWithProgressAndPauseStopsIt() = ScreenTest.open<NamesOfAllahFragment>(R.id.namesOfAllahFragment) { a, _, f ->
        val root = a.window.decorView
        val ui = f.viewModel.uiState
        ScreenTest.click(playToggle(root))
        assertTrue(ui.isPlaying.value && ui.mediaPlayer.isPlaying)
        assertTrue(keepOn(a))
        ScreenTest.idle(NameOfAllah.entries[2].startSecond * 1000L + 1500)
        assertTrue(ui.currentSeconds.intValue >= NameOfAllah.entries[2].startSecond)
        assertTrue(ui.sliderState.value > 0f)
        assertTrue("0:%02d".format(ui.currentSeconds.intValue) in ScreenTest.texts(root))
        ScreenTest.click(playToggle(root))
        assertFalse(ui.isPlaying.value || ui.mediaPlayer.isPlaying)
        assertFalse(keepOn(a))
    }

    /** The colour the text of [name] is drawn in. */
    private fun colorOf(root: android.view.View, name: String): androidx.compose.ui.graphics.Color {
        val layouts = ArrayList<androidx.compose.ui.text.TextLayoutResult>()
        ScreenTest.nodes(root).first { ScreenTest.text(it) == name }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts[0].layoutInput.style.color
    }

    @Test fun theNameBeingRecitedIsHighlighted() = ScreenTest.open<NamesOfAllahFragment>(R.id.namesOfAllahFragment) { a, _, _ ->
        val root = a.window.decorView
        val names = NameOfAllah.entries.map { it.englishName }
        assertFalse(names.take(4).any { colorOf(root, it) == androidx.compose.ui.graphics.Color.White })
        ScreenTest.click(playToggle(root))
        ScreenTest.idle(NameOfAllah.entries[2].startSecond * 1000L + 500)
        assertEquals(listOf(false, false, true, false), names.take(4).map { colorOf(root, it) == androidx.compose.ui.graphics.Color.White })
    }

    @Test fun leavingStopsTheRecitationAndClearsKeepScreenOn() = ScreenTest.open<NamesOfAllahFragment>(R.id.namesOfAllahFragment) { a, nav, f ->
        val ui = f.viewModel.uiState
        ScreenTest.click(playToggle(a.window.decorView))
        assertTrue(keepOn(a))
        nav.popBackStack(); ScreenTest.idle()
        assertFalse(ui.isPlaying.value)
        assertFalse(keepOn(a))
    }
}
