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

    @Test fun recipesGridShowsAndARecipeOpensItsDetail() = open(R.id.ramadanRecipeFragment) { activity, nav ->
        val name = activity.getString(RamadanRecipe.RamadanRecipe2.nameId)
        assertTrue(texts(activity).contains(activity.getString(RamadanRecipe.RamadanRecipe1.nameId)))
        click(activity, name)
        assertEquals(R.id.ramadanRecipePlayerFragment, nav.currentDestination!!.id)
        assertTrue(texts(activity).contains(activity.getString(RamadanRecipe.RamadanRecipe2.ingredientId)))
    }
}
