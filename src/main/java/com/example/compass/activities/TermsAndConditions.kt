package com.example.compass.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.compass.R
import com.example.compass.utility.App_Utilities
import prefs.PrefsManager

/**
 * The terms of use, opened from the start screen's start button. Accepting records that the first
 * start is done and goes on to the home screen.
 */
class TermsAndConditions : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_page)
        findViewById<TextView>(R.id.textPageTitle).setText(R.string.terms_title)
        findViewById<TextView>(R.id.textPageBody).setText(R.string.terms_text)
        val accept = findViewById<Button>(R.id.textPageButton)
        accept.setText(R.string.terms_accept)
        accept.setOnClickListener {
            PrefsManager.getInstance().putBoolean("first_time", false)
            startActivity(Intent(this, Home::class.java))
            finish()
        }
    }
}
