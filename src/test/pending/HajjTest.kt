package com.example.compass.fragments.hajj_fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.activities.hajj.HajjActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Hajj/Umrah guide in HajjActivity's graph, behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class HajjTest {
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun guideSectionsOpenTheirDetailSteps() { ActivityScenario.launch(HajjActivity::class.java).onActivity { a ->
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val host = a.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val nav = host.navController
        assertEquals(R.id.hajjScreenFragment, nav.currentDestination!!.id)
        // Umrah, Hajj, Preparation, Performance: each card opens the detail screen with its own header.
        val headers = listOf(2132018408, 2132018404, 2132018407, 2132018406)
        val cards = host.childFragmentManager.fragments.filterIsInstance<HajjScreenFragment>().first().binding!!
            .let { listOf(it.footerContainer, it.secondaryView, it.progressView, it.actionButton) }
        cards.zip(headers).forEach { (card, header) ->
            card.performClick()
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            assertEquals(R.id.hajjDetailScreenFragment, nav.currentDestination!!.id)
            val detail = host.childFragmentManager.fragments.filterIsInstance<HajjDetailScreenFragment>().last()
            assertEquals(a.getString(header), (detail.binding!!.titleView as TextView).text.toString())
            nav.popBackStack()
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    } }
}
