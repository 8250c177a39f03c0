/*
 * Declares the one injection entry point that the survey base fragment calls on its generated
 * component during attach.
 */
package app.onboard;

import com.example.compass.ui.screen.onboard.OnboardSurveyFragment;

public interface OnboardSurveyFragmentInjector {
    void injectOnboardSurveyFragment(OnboardSurveyFragment onboardSurveyFragment);
}
