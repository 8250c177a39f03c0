/*
 * After a global layout pass, gives text views on the detail binding the gold gradient: kind 0
 * covers the days, hours, minutes and seconds labels and d1 to d3, and any other kind covers
 * viewMoreBtn.
 */
package app.home.callbacks

import android.view.ViewTreeObserver
import app.ui.binding.DetailBinding
import com.example.compass.ui.screen.home.HomeFragment

class HomeLayoutListener(
    val fragment: HomeFragment,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when(kind){
            0 ->{
                val tempBinding = fragment.getBinding() as DetailBinding

                fragment.applyGoldGradient(tempBinding.daysTv)
                fragment.applyGoldGradient(tempBinding.hoursTv)
                fragment.applyGoldGradient(tempBinding.minutesTv)
                fragment.applyGoldGradient(tempBinding.secondsTv)
                fragment.applyGoldGradient(tempBinding.d1)
                fragment.applyGoldGradient(tempBinding.d2)
                fragment.applyGoldGradient(tempBinding.d3)



                // Removing the listener stops this work from repeating on later layout passes,
                // which requires it to have been added to rightPanel's observer.
                tempBinding.rightPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

            else -> {

                var temp = fragment.getBinding() as DetailBinding
                fragment.applyGoldGradient(temp.viewMoreBtn)
                temp.viewMoreBtn.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

}
