package com.example.compass.ui.screen.ramadanwishes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.example.compass.R
import com.example.compass.TestCompassApplication
import com.example.compass.activities.MainActivity
import com.example.compass.models.RamadanRecipe
import com.example.compass.models.RamadanWish
import com.example.compass.models.RamadanWishBackground
import com.example.compass.ScreenTest
import com.example.compass.ui.screen.home.HomeFragment
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.os.bundleOf
import app.core3.AdState
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/** The Ramadan screens of MainActivity's graph (wishes, wish card, recipes), behind the licence check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestCompassApplication::class)
class RamadanTest {

    private fun open(destination: Int, args: android.os.Bundle? = null, check: (MainActivity, NavController) -> Unit) {
        AppPreferences.getInstance().setBoolean("first_time", false)
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
            host.navController.navigate(destination, args)
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            check(activity, host.navController)
        }
    }

    private fun nodes(view: View, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) nodes(view.getChildAt(i), out)
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out += node
        node.children.forEach { collect(it, out) }
    }

    private fun texts(activity: Activity) =
        nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    /** Clicks the nearest clickable node holding [text]. */
    private fun click(activity: Activity, text: String) {
        var node: SemanticsNode? = nodes(activity.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    @Test fun wishesListShowsAndAWishOpensOnItsCard() = open(R.id.ramadanWishesFragment) { activity, nav ->
        val first = activity.getString(RamadanWish.RamadanWish1.stringId)
        assertTrue(texts(activity).contains(first))
        click(activity, first)
        assertEquals(R.id.ramadanWishesDetailFragment, nav.currentDestination!!.id)
        assertEquals(RamadanWish.RamadanWish1.name, nav.currentBackStackEntry!!.arguments!!.getString("wish"))
        assertTrue(texts(activity).contains(first))
    }

    /** Outside Ramadan (as in these tests) home's Ramadan recipes shortcut opens the recipes grid. */
    @Test fun homesRecipesShortcutOpensTheGridAndARecipeOpensItsDetail() = open(R.id.homeFragment) { activity, nav ->
        val host = activity.supportFragmentManager.findFragmentById(R.id.homeFragmentContainer) as NavHostFragment
        host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().last().binding.priceText.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(R.id.ramadanRecipeFragment, nav.currentDestination!!.id)
        val name = activity.getString(RamadanRecipe.RamadanRecipe2.nameId)
        assertTrue(texts(activity).contains(activity.getString(RamadanRecipe.RamadanRecipe1.nameId)))
        click(activity, name)
        assertEquals(R.id.ramadanRecipePlayerFragment, nav.currentDestination!!.id)
        assertTrue(texts(activity).contains(activity.getString(RamadanRecipe.RamadanRecipe2.ingredientId)))
    }
    /** The wish card of [wish], opened as the wishes list opens it (argument "wish"). */
    private fun openCard(check: (MainActivity) -> Unit) {
        AdState.setRamadanBackground(RamadanWishBackground.Background1)
        open(R.id.ramadanWishesDetailFragment, bundleOf("wish" to RamadanWish.RamadanWish2.name)) { activity, _ -> check(activity) }
    }

    @Test fun swipingTheBackgroundsChangesTheCard() = openCard { activity ->
        val root = activity.window.decorView
        val pager = ScreenTest.nodes(root).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        fun composeView(v: View): View? = if (v is ViewRootForTest) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeView(g.getChildAt(it)) } }
        val view = composeView(root)!!
        val b = pager.boundsInRoot
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, dt: Long) =
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, b.center.y, 0))
        touch(MotionEvent.ACTION_DOWN, b.right - 10, 0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, b.right - 10 - i * 40f, i * 16L)
        touch(MotionEvent.ACTION_UP, b.right - 410, 176)
        ScreenTest.idle(2000)
        ScreenTest.waitUntil({ "background after swipe: " + AdState.getRamadanBackground() }) {
            AdState.getRamadanBackground() != RamadanWishBackground.Background1
        }
        assertTrue(texts(activity).contains(activity.getString(RamadanWish.RamadanWish2.stringId)))
    }

    @Test fun tappingABackgroundPictureMovesThePickerAndTheCardToIt() = openCard { activity ->
        val root = activity.window.decorView
        val pager = ScreenTest.nodes(root).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        // the picker's pictures in page order: the third is Background3
        val pictures = ScreenTest.clickables(root).filter { pager.boundsInRoot.contains(it.boundsInRoot.center) }.sortedBy { it.boundsInRoot.left }
        ScreenTest.click(pictures[2])
        ScreenTest.waitUntil({ "background after tap: " + AdState.getRamadanBackground() }) {
            AdState.getRamadanBackground() == RamadanWishBackground.Background3
        }
    }

    @Test fun sendSharesTheCardAsAnImageOfTheFileProvider() = openCard { activity ->
        click(activity, activity.getString(R.string.ramadan_wish_send))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals(activity.packageName + ".provider", uri.authority)
        val file = java.io.File(activity.cacheDir, "cache_images/" + uri.lastPathSegment)
        assertTrue(file.length() > 0)
    }
}
