/*
 * Shows a screen that hosts DuaFragment under a title built from the selected dua category.
 * onCreate hides the system bars, inflates the layout and looks up each required child view in
 * turn, throwing if one is missing. Only when all are present does it build the binding, set the
 * title, add the fragment on first creation, record an analytics event, set the banner content and
 * wire the back button. onStart, onPause and onResume pass lifecycle events to the ad manager and
 * IronSource.
 */
package com.example.compass.activities

import androidx.compose.runtime.Composable
import ads.AdManagerProvider
import app.ads.load.ActivityAdManager
import app.compass.analytics.AppComposeUtils
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource
import androidx.core.content.ContextCompat
import app.ui.binding.ContentRowBinding
import app.ui.DuaFragment
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.listeners.ContentLambdaZero
import app.ui.listeners.MultiClickListener
import utils.AppUtils

class AllAyatAndDua : AppCompatActivity() {

    /**
     * Analytics event name, sent in onCreate only after every required view was found.
     */
    private val eventName: String
    /**
     * Assigned only once every required view is found, so reading it before that throws.
     */
    private lateinit var binding: ContentRowBinding
    init {
        eventName = "all_duas"
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Runs right after the base context is attached, so it precedes any inflation in onCreate.
        App_Utilities.appLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("AllAyatAndDua", "onCreate: ")
        run {
            val window = window
            // Hides the system bars; a swipe shows them for a while.
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.passive)
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent so that its root can become the content view directly.
        val view = inflater.inflate(R.layout.activity_all_ayat_and_dua, null, false)
        // missingId always holds the ID about to be checked, so a null lookup leaves exactly that
        // ID for the exception message. For example, if fragment and the back button are found but
        // bannerCompose is missing, the message names bannerCompose.
        var missingId = R.id.fragment
        if ((AppUtils.findChildViewById(R.id.fragment, view) as FragmentContainerView?) != null) {
            missingId = R.id.allAyatDuaBackButton
            val imageButton = AppUtils.findChildViewById(R.id.allAyatDuaBackButton, view) as ImageButton?
            if (imageButton != null) {
                missingId = R.id.bannerCompose
                val composeView = AppUtils.findChildViewById(R.id.bannerCompose, view) as ComposeView?
                if (composeView != null) {
                    missingId = R.id.textView_82b
                    val titleView = AppUtils.findChildViewById(R.id.textView_82b, view) as TextView?
                    if (titleView != null) {
                        missingId = R.id.topBar
                        // topBar is only checked for presence and is not stored in the binding.
                        if ((AppUtils.findChildViewById(R.id.topBar, view) as RelativeLayout?) != null) {
                            val layout = view as ConstraintLayout
                            // The casts below depend on this argument order: list is read back as
                            // the title TextView, container as the banner ComposeView and image as
                            // the back button.
                            binding = ContentRowBinding(layout, imageButton, composeView, titleView, 0)
                            setContentView(layout)
                            App_Utilities.setContextAndActivity(this, this)
                            // A selected category named Morning gives the title Morning Duas, and
                            // with no selection the title is just Duas.
                            if (App_Utilities.getSelectedDuaCategory() != null) {
                                (binding.list as TextView).text = App_Utilities.getSelectedDuaCategory()!!.categoryName + " Duas"
                            } else (binding.list as TextView).text = "Duas"
                            // On recreation the fragment manager restores DuaFragment itself, so
                            // adding it again would put a second copy in the container.
                            if (savedInstanceState == null) {
                                supportFragmentManager.commit {
                                    setReorderingAllowed(true)
                                    add(R.id.fragment, DuaFragment::class.java, null)
                                }
                            }


                            AppComposeUtils.trackEvent(null, eventName)
                            (binding.container as ComposeView).setContent(ContentLambdaZero.content as @Composable () -> Unit)


                            (binding.image as ImageButton).setOnClickListener(MultiClickListener(this, 0))
                            // This return is the only way out of onCreate without an exception.
                            return
                        }
                    }
                }
            }
        }
        // A required view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        ActivityAdManager.onActivityStart(AdManagerProvider.getInstance(), this, false, 6)
    }

    /**
     * IronSource is told of each pause and resume in step with the activity.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }
}
