package app.ui.listeners

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.example.compass.activities.ReadLansalor
import com.example.compass.models.LansalorModel
import kotlinx.coroutines.launch

/**
 * Kind 0 follows the lansalor pages. Kind 1 reacts only to scrolling and reads items as a
 * PageTransformer.
 */
class PageChangeCallback private constructor(private val kind: Int, private val target: Any, private var items: Any?) : ViewPager2.OnPageChangeCallback() {
    constructor(activity: ReadLansalor, items: List<*>) : this(0, activity, items)
    constructor(layoutManager: LinearLayoutManager, pageTransformer: ViewPager2.PageTransformer?) : this(1, layoutManager, pageTransformer)

    override fun onPageSelected(idx: Int) {
        when (kind) {
            0 -> with(target as ReadLansalor) {
                // idx is zero-based, so page 0 of 5 shows "1/5".
                binding.dividerView.text = "${idx + 1}/${counter?.items?.size}"
                // items must hold LansalorModel entries and have more than idx entries.
                screenName = (items as List<LansalorModel>)[idx].lansalorArabic
                lifecycleScope.launch(block = SelectedPageTask(this, null))
            }
            else -> Unit
        }
    }

    override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPx: Int) = when (kind) {
        // Applies the page transformer to every attached child
        1 -> with(target as LinearLayoutManager) {
            (items as? ViewPager2.PageTransformer)?.also { pageTransformer ->
                val invertedOffset = -posOffset

                // A null child throws instead of being skipped.
                for (i in 0 until childCount) {
                    val childAt = getChildAt(i)
                        ?: throw IllegalStateException(
                            "LayoutManager returned a null child at pos $i/$childCount while transforming pages"
                        )

                    val pageWidth = getPosition(childAt)
                    val transformPos = (pageWidth - pos) + invertedOffset
                    // Example: an adapter position of 3, pos 2 and an offset of 0.25 give 0.75.
                    pageTransformer.transformPage(childAt, transformPos)
                }
            }
            Unit
        }
        else -> {}
    }

    /**
     * No kind reacts to scroll state changes.
     */
    override fun onPageScrollStateChanged(state: Int) = when (kind) {
        else -> Unit
    }
}
