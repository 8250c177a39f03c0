package com.example.compass.fragments

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.example.compass.R
import com.example.compass.ScreenTest.waitUntil
import com.example.compass.TestCompassApplication
import com.example.compass.activities.MainActivity
import com.example.compass.utility.KalmaAudioPlayerUtil
import localserver.audio.KalmaAudioServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences

/** The ayat carousel and the kalmas list with their audio, as MainActivity's graph opens them, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class AyatKalmasTest {
    private inline fun <reified F : Fragment> open(destination: Int, args: android.os.Bundle?, crossinline check: (F) -> Unit) {
        AppPreferences.getInstance().setBoolean("first_time", false)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            host.navController.navigate(destination, args)
            ShadowLooper.idleMainLooper()
            check(host.childFragmentManager.fragments.filterIsInstance<F>().last())
        }
    }

    private fun composeNodes(v: View): List<SemanticsNode> = when {
        v is ViewRootForTest -> v.semanticsOwner.rootSemanticsNode.let { root -> generateSequence(listOf(root)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }
        v is ViewGroup -> (0 until v.childCount).flatMap { composeNodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun View.clickText(text: String) {
        val node = composeNodes(this).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private val kalmaPlayer: ExoPlayer?
        get() = KalmaAudioPlayerUtil::class.java.getDeclaredField("player").apply { isAccessible = true }.get(KalmaAudioPlayerUtil) as ExoPlayer?

    @Test fun theAyatCarouselShowsAndPages() = open<AyatFragment>(R.id.ayatFragment, bundleOf("hasAyatSelected" to false)) { ayat ->
        waitUntil { ayat.ayatAdapter?.itemCount == 3 }
        AyatFragment.lastAyatIndex = 0
        ayat.binding.imageV.performClick()
        ayat.binding.imageV.performClick()
        ayat.binding.imageV.performClick()
        assertEquals(2, AyatFragment.lastAyatIndex)
        ayat.binding.imageP.performClick()
        assertEquals(1, AyatFragment.lastAyatIndex)
    }

    @Test fun theKalmasListShowsAndAKalmaPlaysAndStops() = open<KalmasFragment>(R.id.kalmasFragment, null) { kalmas ->
        val root = kalmas.requireView()
        val texts = composeNodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("1. Kalema Tayyab", "(Word of Purity)", "2. Kalema Shahadat")))
        root.clickText("1. Kalema Tayyab")
        val player = kalmaPlayer!!
        assertTrue(player.playWhenReady)
        assertEquals(audio.baseUrl + "wp-content/uploads/2024/01/1-1.mp3", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        waitUntil { audio.requests.any { it.endsWith("/1-1.mp3") } }
        root.clickText("1. Kalema Tayyab")
        assertEquals(0, player.mediaItemCount)
    }

    companion object {
        val audio = KalmaAudioServer().start().also { System.setProperty("kalma.audio.base.url", it.baseUrl) }
    }
}
