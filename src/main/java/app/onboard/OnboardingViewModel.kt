package app.onboard

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import app.survey.SurveyOption
import com.example.compass.R
import app.feedback.FeedbackEntry
import app.forms.FormResponseApi
import com.example.compass.utility.CompassApplication
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the onboarding feedback state and the form-response API that feedbackSubmitCoroutine posts
 * through.
 */
class OnboardingViewModel(applicationContext: CompassApplication) : ViewModel() {

    val tag: String = OnboardingViewModel::class.java.simpleName

    val pendingEntries = mutableStateListOf<FeedbackEntry>()

    /**
     * The underscored flows are the writable sources; the exposed StateFlows are read-only views
     * of the same values.
     */
    val _isSubmitting = MutableStateFlow(false)
    val isSubmittingState: StateFlow<Boolean> = _isSubmitting.asStateFlow()

    val _feedbackText = MutableStateFlow("")
    val feedbackTextState: StateFlow<String> = _feedbackText.asStateFlow()

    val docsApi: FormResponseApi

    init {
        // Built once per view model; Gson is the converter for response bodies.
        // The form server's address is a setting: the "forms.base.url" system property, else the
        // forms_base_url string.
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("forms.base.url") ?: applicationContext.getString(R.string.forms_base_url))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        docsApi = retrofit.create(FormResponseApi::class.java)
    }

    /** Adds the option's entry when checked and removes it otherwise. */
    fun submitSurvey(checked: Boolean, option: SurveyOption) {
        val entry = FeedbackEntry(option.name)
        pendingEntries.remove(entry)
        if (checked) {
            pendingEntries.add(entry)
        }
    }
}
