/*
 * Applies results from data loads and dialogs to the lansalor screen, writing to ReadLansalor's
 * fields and bindings and launching count tasks on its view model. The kind fixed at construction
 * picks the branch: 0 sets up the pager, 1 and 2 handle a reset, 3 and 4 store a chosen count, 5
 * shows one model's counts, and any other kind goes back. State passes between branches only
 * through activity fields such as counter, screenName and lansalor.
 */
package app.ui.listeners

import analytics.AnalyticsHelper
import android.text.Html
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.example.compass.R
import com.example.compass.activities.ReadLansalor
import com.example.compass.models.LansalorModel
import com.example.compass.utility.AllDialogs
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import app.adapters.ContentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import content.IncrementLansalorCountContinuation
import content.ResetLansalorCountContinuation
import content.UpdateLansalorCountContinuation

/**
 * The kind fixes the type of p1: a list for 0, a Boolean for 1 and 2, an Int for 3 and 4, a
 * LansalorModel for 5. A wrong type throws ClassCastException.
 */
class LansalorCallback(private val activity: ReadLansalor, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as? List<*>)?.let { list ->
                    val arrayList = list as ArrayList<LansalorModel>

                    // The adapter is kept on the activity so that the page label here and in
                    // PageChangeCallback can read counter.items.
                    activity.counter = ContentAdapter(activity, arrayList as ArrayList<Any>)
                    (activity.binding.pagerView as ViewPager2).adapter = activity.counter

                    (activity.binding.pagerView as ViewPager2).clipToPadding = false
                    (activity.binding.pagerView as ViewPager2).clipChildren = false
                    (activity.binding.pagerView as ViewPager2).offscreenPageLimit = 3
                    (activity.binding.pagerView as ViewPager2).getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

                    (activity.binding.pagerView as ViewPager2).setPageTransformer(
                        CompositePageTransformer().apply {
                            // Leaves a 40-pixel gap between pages; with clipping off and three
                            // offscreen pages, neighbouring pages stay drawn at the edges.
                            addTransformer(MarginPageTransformer(40))
                            addTransformer(ScalePageTransformer())
                        }
                    )
                    (activity.binding.pagerView as ViewPager2).registerOnPageChangeCallback(
                        PageChangeCallback(activity, list)
                    )

                    // A 12-item list starts the label at "1/12"; PageChangeCallback rewrites it on
                    // each page change.
                    activity.binding.dividerView.text = "1/" + activity.counter?.items?.size.toString()
                    // The first entry's Arabic name becomes screenName, which every count task
                    // receives; an empty list throws IndexOutOfBoundsException here.
                    activity.screenName = arrayList[0].lansalorArabic
                    // Runs on lifecycleScope, so the task is cancelled with the activity.
                    activity.lifecycleScope.launch(block = InitialPageTask(activity, null))
                }
            }
            // When p1 is true, an update with 0 is launched first, and a reset with 0 is launched
            // either way. Both are separate IO launches, so this code does not fix which finishes
            // first.
            1 -> with(p1 as Boolean) {
                if (this) {
                    activity.lansalorViewModel.run {
                        viewModelScope.launch(Dispatchers.IO, block = UpdateLansalorCountContinuation(this, 0, activity.screenName, null))
                    }
                }
                activity.lansalorViewModel.run {
                    viewModelScope.launch(Dispatchers.IO, block = ResetLansalorCountContinuation(this, 0, activity.screenName, null))
                }
            }
            // Same as kind 1, then the lansalor dialog opens and its result comes back through kind
            // 4.
            2 -> with(p1 as Boolean) {
                if (this) {
                    activity.lansalorViewModel.run {
                        viewModelScope.launch(Dispatchers.IO, block = UpdateLansalorCountContinuation(this, 0, activity.screenName, null))
                    }
                }
                activity.lansalorViewModel.run {
                    viewModelScope.launch(Dispatchers.IO, block = ResetLansalorCountContinuation(this, 0, activity.screenName, null))
                }
                AllDialogs.showLansalorDialog(activity, activity, activity.lansalor, LansalorCallback(activity, 4))
            }
            // Kinds 3 and 4 launch the same task with p1 and screenName; kind 3 comes from the
            // dialog LansalorClickListener opens directly, kind 4 from the one kind 2 opens.
            3 -> {
                activity.lansalorViewModel.run {
                    viewModelScope.launch(Dispatchers.IO, block = IncrementLansalorCountContinuation(this, p1 as Int, activity.screenName, null))
                }
            }
            4 -> {
                activity.lansalorViewModel.run {
                    viewModelScope.launch(Dispatchers.IO, block = IncrementLansalorCountContinuation(this, p1 as Int, activity.screenName, null))
                }
            }
            // Example: lansalorTotalCount 33 and lansalorCount 10 give a bar at 10 of 33 and the
            // title "10".
            5 -> {
                // LansalorClickListener reads this model on every bead tap, and kind 2 passes it
                // to the dialog.
                activity.lansalor = p1 as LansalorModel
                (activity.binding.progressView as CircularProgressBar).progressMax =
                    activity.lansalor?.lansalorTotalCount?.toFloat() ?: 33f
                // As with progressMax, a null model or total falls back to 33. Flag 0 parses in
                // legacy mode, so the font tag colours the number.
                activity.binding.bodyView.text = Html.fromHtml("${activity.getString(R.string.total_count)} <font color=#114E29>${activity.lansalor?.lansalorTotalCount ?: 33}</font>", 0)
                // There is no fallback here: a null model makes the title read "null".
                activity.binding.titleView.text = activity.lansalor?.lansalorCount.toString()
                (activity.binding.progressView as CircularProgressBar).progress = activity.lansalor?.lansalorCount?.toFloat() ?: 0f
                activity.binding.subtitleView.text = "${activity.getString(R.string.loop_number)} ${activity.lansalor?.loopCount}"
            }
            else -> {
                // This is the same event the back button in LansalorClickListener logs.
                AnalyticsHelper.logEvent(
                    null, "lansalor_scr_back_click"
                )
                activity.showInterBackOrFinish()
            }
        }
    }
}
