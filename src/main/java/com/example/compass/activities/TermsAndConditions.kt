package com.example.compass.activities

import android.content.Intent
import com.example.compass.R
import prefs.PrefsManager

/**
 * The terms of use, opened from the start screen's start button. Accepting records that the first
 * start is done and goes on to the home screen.
 */
class TermsAndConditions : TextPage(R.string.terms_title, R.string.terms_text, R.string.terms_accept) {

    override fun onButton() {
        PrefsManager.getInstance().putBoolean("first_time", false)
        startActivity(Intent(this, Home::class.java))
        finish()
    }
}
