package app.onboard

import app.network.SessionState
import okhttp3.FormBody
import java.util.Locale

/**
 * Coroutine body of [OnboardingViewModel]: posts the pending feedback entries, the feedback text
 * (when not blank) and the device's display language as form fields.
 */
internal suspend fun OnboardingViewModel.feedbackSubmitCoroutine() {

    val entries = FormBody.Builder()

    // 1. Add the main feedback entries
    pendingEntries.forEach { entry ->
        entries.add("entry.1086347230", entry.value)
    }

    val text = _feedbackText.value
    // Blank text adds no field, so a form with no pending entries carries only the language.
    if (text.isNotBlank()) {
        entries.add("entry.818719545", text)
    }

    // 2. Automatically add the language using the device default
    val currentLanguage = Locale.getDefault().displayLanguage
    entries.add("entry.1931197880", currentLanguage)

    // 3. Send request
    val request = entries.build()
    // enqueue sends asynchronously, so this function returns before any response arrives.
    docsApi.submitResponse(request).enqueue(SessionState(this, 15))
}
