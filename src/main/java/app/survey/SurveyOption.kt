package app.survey

import com.example.compass.R

/** What the user wants to learn, one survey row each; [resId] is the row's label. */
enum class SurveyOption(val resId: Int) {
    Qibla(R.string.survey_option_qibla),
    Prayer(R.string.survey_option_prayer),
    Quran(R.string.survey_option_quran),
    Community(R.string.survey_option_community),
}
