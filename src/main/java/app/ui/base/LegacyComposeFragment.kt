/*
 * Base for fragments drawn with Compose: a ComposeView renders the subclass's composeContent under
 * the fragment's view lifecycle, and onContentReady is called once the fragment has stayed resumed
 * for 500 ms after a view is created. onViewCreated stores the host activity and its content view
 * for the two styling helpers, which do nothing before then. onCreate, onCreateView and onPause
 * are final, so subclasses work through the two hooks and the other lifecycle methods. Each resume
 * logs a screen view.
 */
package app.ui.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import analytics.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

abstract class LegacyComposeFragment : Fragment() {

    private val tag = this::class.java.simpleName

    // Root content view and a weak reference to the host activity
    private var rootView: View? = null
    private var activityRef: WeakReference<Activity>? = null

    // Job started in onViewCreated
    private var loadJob: Job? = null

    /** Status bar and root view styling. */
    protected fun applyStatusBarStyle() {
        rootView?.apply {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            // Recolored only when a content view exists; the weak reference yields nothing once
            // the activity has been collected.
            activityRef?.get()?.window?.statusBarColor =
                Color.Blue.toArgb()
        }
    }

    protected fun applyRootStyle() {
        // This targets the top of the hierarchy, not the content view itself, so its 10-pixel top
        // padding and gray background cover the whole window content.
        rootView?.rootView?.apply {
            setPadding(paddingLeft, 10, paddingRight, paddingBottom)
            setBackgroundColor(Color.DarkGray.toArgb())
        }
        activityRef?.get()?.window?.statusBarColor = Color.DarkGray.toArgb()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag, "onCreateView")
        return ComposeView(requireActivity()).apply {
            // The composition strategy below watches this owner, so the composition follows the
            // fragment's view rather than the activity.
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            // The composition is disposed when the view lifecycle is destroyed, so a fragment kept
            // on the back stack builds fresh UI in the ComposeView made for its next view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { composeContent() }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated")

        activityRef = WeakReference(requireActivity())
        rootView = requireActivity().findViewById(android.R.id.content)

        // Once RESUMED: wait, run on the main thread, then cancel the job
        loadJob?.cancel()
        // Runs in the fragment's lifecycleScope, not the view's; the cancel just above keeps a
        // recreated view from leaving a second job waiting.
        loadJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                withContext(Dispatchers.Main) {
                    // Then run the content-ready hook
                    onContentReady()
                }

                // Cancelling its own job ends repeatOnLifecycle too, so the hook runs at most once
                // per launch; if the fragment leaves RESUMED within 500 ms, the block is cancelled
                // and retried on the next resume.
                loadJob?.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume")
        Log.d(tag, "Firebase screen view: $tag")
        // screen_name is the subclass's simple name, so a subclass named LessonFragment logs
        // "LessonFragment".
        val bundle = Bundle().apply { putString("screen_name", tag) }
        AnalyticsHelper.firebaseAnalytics().logEvent("screen_view", bundle)
    }

    final override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause")
    }

    override fun onStart() {
        super.onStart()
        Log.d(tag, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Log.d(tag, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy")
    }

    /** Subclasses override to render UI */
    @Composable
    open fun composeContent() {
        // Default no-op
    }

    /** Open hook for subclasses */
    protected open fun onContentReady() {
        // no-op by default
    }
}
