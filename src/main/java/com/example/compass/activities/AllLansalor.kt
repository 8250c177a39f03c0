/*
 * Shows a RecyclerView screen fed by the chapters LiveData of a ReadingViewModel. onCreate hides
 * the system bars, then looks up each required view in turn and throws, naming the first one
 * missing. When all are present it builds the binding, starts observing the chapters, sets the
 * banner content and wires the back button. The view model is created lazily and kept in this
 * activity's ViewModelStore. onStart, onPause and onResume pass lifecycle events to the ad manager
 * and IronSource.
 */
package com.example.compass.activities

import androidx.compose.runtime.Composable
import ads.AdManagerProvider
import app.ads.load.ActivityAdManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.learning.ui.CallbackFunction
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import com.ironsource.mediationsdk.IronSource
import content.ReadingViewModel
import app.ui.binding.ContentRowBinding
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.listeners.ContentLambdaOne
import app.ui.listeners.FunctionObserverAdapter
import app.ui.listeners.MultiClickListener
import utils.AppUtils

class AllLansalor : AppCompatActivity(){

    lateinit var binding: ContentRowBinding
    /**
     * Scoped to this activity's ViewModelStore, so the same instance survives configuration
     * changes.
     */
    private val readingViewModelLazy: ViewModelLazy<ReadingViewModel>

    init {
        // The producers are lambdas because the store, factory and extras are not ready during
        // construction. They are read only when value is first accessed in onCreate.
        val readingFactoryProducer = { this.defaultViewModelProviderFactory }
        val readingStoreProducer = { this.viewModelStore }
        val readingExtrasProducer = { this.defaultViewModelCreationExtras }
        readingViewModelLazy = ViewModelLazy(ReadingViewModel::class, readingStoreProducer, readingFactoryProducer, readingExtrasProducer)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        run {
            val window = window
            // Hides the system bars; a swipe shows them for a while.
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.activity_all_lansalor, null, false)
        // missingId names the view checked next. For example, a found recycler with a missing back
        // button makes the exception message name allLansalorBackButton.
        var missingId = R.id.allLansalorRecycler
        val recyclerView = AppUtils.findChildViewById(R.id.allLansalorRecycler, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.allLansalorBackButton
            val imageButton = AppUtils.findChildViewById(R.id.allLansalorBackButton, view) as ImageButton?
            if (imageButton != null) {
                missingId = R.id.bannerCompose
                val composeView = AppUtils.findChildViewById(R.id.bannerCompose, view) as ComposeView?
                if (composeView != null) {
                    missingId = R.id.topBar
                    // topBar is only checked for presence and is not kept in the binding.
                    if ((AppUtils.findChildViewById(R.id.topBar, view) as RelativeLayout?) != null) {
                        val layout = view as ConstraintLayout
                        // Argument order matters here: image is read back as the back button and
                        // container as the banner ComposeView.
                        binding = ContentRowBinding(layout, recyclerView, imageButton, composeView)
                        setContentView(layout)
                        App_Utilities.setContextAndActivity(this, this)
                        // With this activity as lifecycle owner, updates arrive only while it is
                        // at least started, and observation ends when it is destroyed.
                        readingViewModelLazy.value.chaptersLiveData.observe(this, FunctionObserverAdapter(0, CallbackFunction(this, 2)))

                        (binding.container as ComposeView).setContent(ContentLambdaOne.content as @Composable () -> Unit)



                        (binding.image as ImageButton).setOnClickListener(MultiClickListener(this, 1))
                        // This return is the only successful exit, and any missing view falls
                        // through to the throw.
                        return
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
