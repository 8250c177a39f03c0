package com.example.compass.activities

import com.example.compass.R

/** The privacy policy, opened from the start screen's link; its button closes it. */
class PrivacyPolicy : TextPage(R.string.privacy_title, R.string.privacy_text, R.string.terms_close) {

    override fun onButton() = finish()
}
