/*
 * Serves as the base fragment whose view is a ComposeView that renders the subclass's content(),
 * with a layout direction read from the stored locale preference. Each lifecycle callback logs
 * under the subclass's simple name, and onResume also sends an analytics screen-view event.
 * onViewCreated starts a job through RepeatOnResumedCoroutine and DelayedCancelCoroutine that acts
 * once the fragment has stayed resumed for 500 ms and then cancels itself. Most callbacks are
 * final; onStart and onResume stay open to subclasses.
 */
package compose.content

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import prefs.AppPreferences
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base fragment with lifecycle and Compose integration
 */
open class ComposeFragment : Fragment() {

    /**
     * Replaced in onViewCreated and cancelled by DelayedCancelCoroutine; cancelling it also ends
     * the repeatOnLifecycle loop that it runs.
     */
    var viewJob: Job? = null
    /**
     * Holds the runtime subclass name, so a subclass named HomeFragment logs, and reports its
     * screen views, as HomeFragment.
     */
    val logTag: String = this::class.java.simpleName

    // Screen content; subclasses override it
    @androidx.compose.runtime.Composable
    open fun content() {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(logTag, "onCreateView")
        val view = ComposeView(requireActivity())
        // Only the exact stored value "ar" gives right-to-left; any other locale value gives
        // left-to-right. The direction is read once per created view.
        val isRTL = AppPreferences.getInstance().getString("locale") == "ar"
        val layoutDirection = if (isRTL) LayoutDirection.Rtl else LayoutDirection.Ltr
        // The view lifecycle owner lets DisposeOnViewTreeLifecycleDestroyed dispose the
        // composition when the view, not the fragment, is destroyed.
        view.setViewTreeLifecycleOwner(viewLifecycleOwner)
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent { CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) { content() } }
        return view
    }

    final override fun onDestroy() {
        super.onDestroy()
        Log.d(logTag, "onDestroy")
    }

    final override fun onPause() {
        super.onPause()
        Log.d(logTag, "onPause")
    }

    override fun onResume() {
        super.onResume()
        val screen = logTag
        Log.d(screen, "onResume")

        Log.d(screen, "Firebase screen view: $screen")
        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screen) })
    }

    override fun onStart() {
        super.onStart()
        Log.d(logTag, "onStart")
    }

    final override fun onStop() {
        super.onStop()
        Log.d(logTag, "onStop")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(logTag, "onViewCreated")
        // Cancel any existing job
        viewJob?.cancel()
        // lifecycleScope belongs to the fragment and outlives the view, so the cancel above stops
        // a job left from an earlier view before a new one starts.
        viewJob = lifecycleScope.launch(block = RepeatOnResumedCoroutine(this))
    }
}
