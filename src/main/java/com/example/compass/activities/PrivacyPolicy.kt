package com.example.compass.activities

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.compass.R
import com.example.compass.utility.App_Utilities

/** The privacy policy, opened from the start screen's link; its button closes it. */
class PrivacyPolicy : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_page)
        findViewById<TextView>(R.id.textPageTitle).setText(R.string.privacy_title)
        findViewById<TextView>(R.id.textPageBody).setText(R.string.privacy_text)
        val close = findViewById<Button>(R.id.textPageButton)
        close.setText(R.string.terms_close)
        close.setOnClickListener { finish() }
    }
}
