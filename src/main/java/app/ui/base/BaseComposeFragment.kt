package app.ui.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsHelper
import app.ui.base.BaseBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.setViewTreeLifecycleOwner

/**
 * Base Jetpack Compose-powered fragment container.
 * Subclasses override [composeContent] to render their content.
 */
open class BaseComposeFragment : BaseBottomSheetFragment() {

    /**
     * Simple name of the concrete subclass. It is used both as the log tag and as the analytics
     * screen name.
     */
    private val tag = this::class.java.simpleName

    // Job started in onViewCreated
    private var loadJob: Job? = null

    /** Open hook for subclasses, run once the fragment has stayed resumed for 500 ms. */
    protected open fun onContentReady() {
    }

    /** Override this to render your Composable UI */
    @Composable
    open fun composeContent() {
        // Default no-op; subclasses override
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")
    }

    /**
     * Final so every subclass renders through composeContent rather than supplying its own view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView")
        return ComposeView(requireActivity()).apply {
            // Scope composition to the fragment's view lifecycle
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            // The composition is disposed when the view lifecycle is destroyed, not when the
            // fragment is, so it never outlives the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { composeContent() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated")

        // Once RESUMED: wait, run on the main thread, then cancel the job
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Leaving RESUMED before 500 ms elapses cancels this block, and it restarts from the
            // delay on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                withContext(Dispatchers.Main) {
                    // Runs once per completed block.
                    onContentReady()
                }
                // Cancel the job after the first run
                loadJob?.cancel()
            }
        }
    }

    /**
     * Lifecycle callbacks marked final only log; subclasses cannot override them.
     */
    final override fun onStart() {
        super.onStart()
        Log.d(tag, "onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume")
        Log.d(tag, "Firebase screen view: $tag")
        val bundle = Bundle().apply { putString("screen_name", tag) }
        // Logged on every resume, so returning from the background counts as another screen view.
        AnalyticsHelper.firebaseAnalytics().logEvent("screen_view", bundle)
    }

    override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause")
    }

    final override fun onStop() {
        super.onStop()
        Log.d(tag, "onStop")
    }

    final override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy")
    }
}
