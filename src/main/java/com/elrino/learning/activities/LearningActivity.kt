package com.elrino.learning.activities

import U1.C0_2
import U1.D0_2
import U1.E0_2
import U1.F0_2
import app.ads.load.ActivityAdManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import ec.c_2
import learningads.LearningAdProvider
import app.util3.u0_2

@AndroidEntryPoint
class LearningActivity : BaseActivity() {

    var adManager: ActivityAdManager? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = LayoutInflater.from(this).inflate(2131558724, null, false)
        // Without the nav host container this throws with the resource name, rather than failing
        // at the cast below.
        if (u0_2.r<FragmentContainerView>(2131363363, view) == null) {
            val resourceName = view.resources.getResourceName(2131363363)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        setContentView(view as ConstraintLayout)
        // The fragment can be found only after setContentView has attached the layout.
        val navHostFragment = supportFragmentManager.findFragmentById(2131363363) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(2131820546)

        // The graph is set here in code, with no start arguments.
        navController.setGraph(graph, null)

        enableEdgeToEdge()

        // Lay the content out behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val keyboardController = c_2(window.decorView)
        // Checks the highest API level first, because each branch also matches every higher level.
        val insetsController: u0_2 = when {
            Build.VERSION.SDK_INT >= 35 -> F0_2(window, keyboardController)
            Build.VERSION.SDK_INT >= 30 -> E0_2(window, keyboardController)
            Build.VERSION.SDK_INT >= 26 -> D0_2(window, keyboardController)
            else -> C0_2(window, keyboardController)
        }
        insetsController.P()
        insetsController.z(2)

        // Each setting gets its own controller, chosen by the same API-level rule.
        val keyboardController1 = c_2(window.decorView)
        val insetsController1: u0_2 = when {
            Build.VERSION.SDK_INT >= 35 -> F0_2(window, keyboardController1)
            Build.VERSION.SDK_INT >= 30 -> E0_2(window, keyboardController1)
            Build.VERSION.SDK_INT >= 26 -> D0_2(window, keyboardController1)
            else -> C0_2(window, keyboardController1)
        }
        insetsController1.N(true)

        val keyboardController2 = c_2(window.decorView)
        val insetsController2: u0_2 = when {
            Build.VERSION.SDK_INT >= 35 -> F0_2(window, keyboardController2)
            Build.VERSION.SDK_INT >= 30 -> E0_2(window, keyboardController2)
            Build.VERSION.SDK_INT >= 26 -> D0_2(window, keyboardController2)
            else -> C0_2(window, keyboardController2)
        }
        insetsController2.O(false)

        // May be null. onResume then skips loading.
        adManager = LearningAdProvider.getAdManager()
    }

    override fun onResume() {
        super.onResume()
        // Loads again on every resume, not only on the first one.
        adManager?.loadAd(this)
    }
}
