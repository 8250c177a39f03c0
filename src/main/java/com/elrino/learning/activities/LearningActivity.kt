/*
 * Hosts the learning screens in a navigation host, draws edge to edge with the navigation bar
 * hidden, and asks the ad manager to load an ad on every resume. The layout must be set as content
 * before the NavHostFragment is looked up, because that fragment is created when the
 * FragmentContainerView is inflated. The graph is then set on its controller.
 */
package com.elrino.learning.activities

import app.ads.load.ActivityAdManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.example.compass.R
import dagger.hilt.android.AndroidEntryPoint
import ads.AdManagerProvider as LearningAdProvider

@AndroidEntryPoint
class LearningActivity : Hilt_LearningActivity() {

    var adManager: ActivityAdManager? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(this).inflate(R.layout.activity_learning, null, false)
        // Fails early, naming the missing resource, if the layout has no nav host container.
        if (view.findViewById<FragmentContainerView>(R.id.learning_nav_host) == null) {
            val resourceName = view.resources.getResourceName(R.id.learning_nav_host)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.learning_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.xml.learning_graph)

        navController.setGraph(graph, null)

        enableEdgeToEdge()

        // Lay the content out behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // The navigation bar stays hidden and comes back only briefly when the user swipes in from
        // the edge.
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        val insetsController1 = WindowInsetsControllerCompat(window, window.decorView)
        // Status bar icons are drawn for a light background, and navigation bar icons for a dark
        // one.
        insetsController1.isAppearanceLightStatusBars = true

        val insetsController2 = WindowInsetsControllerCompat(window, window.decorView)
        insetsController2.isAppearanceLightNavigationBars = false

        adManager = LearningAdProvider.getAdManager()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this activity asks for another ad load. A null
        // manager skips the call.
        adManager?.loadAd(this)
    }
}
