package com.example.compass.activities

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.compass.R
import com.example.compass.utility.App_Utilities

/** A page of text in the app's language with one button under it (the terms and the privacy policy). */
abstract class TextPage(private val title: Int, private val body: Int, private val button: Int) : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        App_Utilities.appLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_page)
        findViewById<TextView>(R.id.textPageTitle).setText(title)
        findViewById<TextView>(R.id.textPageBody).setText(body)
        findViewById<Button>(R.id.textPageButton).apply { setText(button) }.setOnClickListener { onButton() }
    }

    abstract fun onButton()
}
