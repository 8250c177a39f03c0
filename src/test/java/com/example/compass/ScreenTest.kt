package com.example.compass

import android.os.Bundle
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
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.example.compass.activities.MainActivity
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import dates.GregorianDate
import helpers.PrayerTimeMath
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Test support: opens a destination of MainActivity's graph as the app does and reads/clicks its Compose nodes. */
object ScreenTest {
    fun idle(ms: Long = 600) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    inline fun <reified F : Fragment> open(dest: Int, args: Bundle? = null, crossinline check: (MainActivity, NavController, F) -> Unit) {
        AppPreferences.getInstance().setBoolean("first_time", false)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            host.navController.navigate(dest, args)
            idle(2000)
            check(activity, host.navController, host.childFragmentManager.fragments.filterIsInstance<F>().last())
        }
    }

    private fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest && v.isAttachedToWindow) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    fun nodes(root: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots(root).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ").orEmpty()
    fun texts(root: View) = nodes(root).map(::text).filter { it.isNotEmpty() }

    /** Clicks the nearest clickable node holding [text] (the node itself or its ancestor). */
    fun click(root: View, text: String) {
        var n: SemanticsNode? = nodes(root).first { text(it) == text }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun clickables(root: View) = nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    fun click(n: SemanticsNode) { n.config[SemanticsActions.OnClick].action!!.invoke(); idle() }

    fun dump(root: View) = nodes(root).forEach {
        println("${it.id} '${text(it)}' click=${it.config.getOrNull(SemanticsActions.OnClick) != null} ${it.boundsInRoot} ${it.config}")
    }

    /** Runs the main looper until [done] holds (work the app does on other threads included), or fails naming [what]. */
    fun waitUntil(what: () -> Any? = { "condition" }, done: () -> Boolean) {
        repeat(600) { ShadowLooper.idleMainLooper(); if (done()) return; Thread.sleep(30) }
        throw AssertionError("${what()} not reached")
    }

    /** Lays a list out at a phone's size, so that its adapter binds rows. */
    fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The texts of the TextViews under [v]. */
    fun viewTexts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { viewTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Makes the default zone one where it is now about [hour]:00 and returns its offset in hours: a place at that
     *  many times 15 degrees east has a matching solar time. */
    fun zoneWhereItIs(hour: Int): Int = ((hour - ZonedDateTime.now(ZoneOffset.UTC).hour + 24) % 24).let { if (it > 12) it - 24 else it }
        .also { TimeZone.setDefault(TimeZone.getTimeZone(if (it >= 0) "GMT+$it" else "GMT$it")) }

    /** As [zoneWhereItIs], with the app's last location on the Makkah parallel where solar time matches that hour. */
    fun liveOnTheMakkahParallelAt(hour: Int): Int = zoneWhereItIs(hour).also {
        AppPreferences.getInstance().putDouble("last_latitude", 21.4225)
        AppPreferences.getInstance().putDouble("last_longitude", it * 15.0)
    }

    /** Today's prayer times at [latitude], [longitude], worked out as the app does. */
    fun todaysTimes(latitude: Double, longitude: Double) =
        PrayerTimeMath.computePrayerTimes(latitude, longitude, LocalDate.now().let { GregorianDate(it.dayOfMonth, it.monthValue, it.year) })
}
