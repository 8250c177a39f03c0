package app.ui.base

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import app.compass.lambdas.AdUnit
import app.support.DataBindingBase
import app.support.ViewBindingInflater
import z0.m
import z0.q_2

/**
 * Subclasses pass a layout resource that onCreateView inflates into binding, so binding must not
 * be read before onCreateView.
 */
abstract class BindingFragment(private val layoutResId: Int) : Fragment() {

    // Tag for logging and analytics
    private val tag = this::class.java.simpleName

    // Binding instance
    protected lateinit var binding: DataBindingBase

    // Coroutine job started in onViewCreated
    private var loadJob: Job? = null

    // Root content view and a weak reference to the host activity
    private var rootView: View? = null
    /**
     * Held weakly so this fragment does not keep a finished activity alive. Null until
     * onViewCreated.
     */
    private var activityRef: WeakReference<Activity>? = null

    /** Status bar & layout styling */
    protected fun applyStatusBarStyle() {
        // Does nothing before onViewCreated sets rootView. Only the top padding is cleared; the
        // other sides keep their current values.
        rootView?.apply {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            activityRef?.get()?.window?.statusBarColor =
                m.F(q_2.h)
        }
    }

    protected fun applyRootStyle() {
        // Styles the window's topmost view, not the content view itself. The top padding is set to
        // 10 pixels.
        rootView?.rootView?.apply {
            setPadding(paddingLeft, 10, paddingRight, paddingBottom)
            setBackgroundColor(m.F(q_2.b))
        }

        activityRef?.get()?.window?.statusBarColor = m.F(q_2.b)
    }

    protected open fun onBindingReady() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag, "onCreateView")
        binding = ViewBindingInflater.inflate(layoutResId, inflater, container)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated")

        activityRef = WeakReference(requireActivity())
        // This view belongs to the activity, so styling changes the whole screen, not just this
        // fragment's layout.
        rootView = requireActivity().findViewById(android.R.id.content)

        // Cancel any existing job
        loadJob?.cancel()

        // Once RESUMED: wait, run on the main thread, then cancel the job
        loadJob = lifecycleScope.launch {
            // If the fragment leaves RESUMED within 500 ms, the block is cancelled and the delay
            // starts over on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(500)
                withContext(Dispatchers.Main) {
                    AdUnit(this@BindingFragment)
                }

                // Cancelling the outer job also ends repeatOnLifecycle, so the block completes at
                // most once per onViewCreated.
                loadJob?.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume")
        Log.d(tag, "Firebase screen view: $tag")
        // Logs on every resume, including returns from the background, with the subclass's simple
        // name as screen_name.
        val bundle = Bundle().apply { putString("screen_name", tag) }
        AnalyticsHelper.firebaseAnalytics().logEvent("screen_view", bundle)
    }
}
