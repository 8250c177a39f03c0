/*
 * Callback for the survey screen, chosen by action. Action 0 takes a Boolean, logs an event that
 * differs for the alternative welcome flow, and launches OnboardingViewModelSelectCoroutine on IO.
 * Any other action takes the suggestion text and launches OnboardingViewModelContentCoroutine.
 * Both paths call onContentReady right after launching, without waiting for the coroutine to
 * finish.
 */
package app.onboard

import androidx.lifecycle.viewModelScope
import app.compass.analytics.trackEvent
import com.example.compass.ui.screen.onboard.OnboardSurveyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardSurveyCallback(
    val fragment1: OnboardSurveyFragment,
    val action: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val that = fragment1
        when (action) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException here.
                val booleanValue = value as Boolean
                if (that.sharedViewModel.alternative) {
                    trackEvent(null, "welcome2_scr_select_other")
                } else {
                    trackEvent(null, "welcome1_scr_select_other")
                }
                val viewModel = that.surveyViewModel
                val scope = viewModel.viewModelScope
                scope.launch(Dispatchers.IO, block = OnboardingViewModelSelectCoroutine(viewModel, booleanValue, null))
                that.onContentReady()
                return Unit
            }
            else -> {
                // A value that is not a String throws ClassCastException here.
                val content = value as String
                val viewModel2 = that.surveyViewModel
                val scope2 = viewModel2.viewModelScope
                scope2.launch(Dispatchers.IO, block = OnboardingViewModelContentCoroutine(viewModel2, content, null))
                that.onContentReady()
                return Unit
            }
        }
    }
}
