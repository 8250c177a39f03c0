/*
 * Shows the sub_details_screen layout with a white status bar, and routes taps on the image to a
 * MultiClickListener given this activity and the argument 6.
 */
package com.example.compass.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.example.compass.R
import androidx.core.content.ContextCompat
import app.ui.listeners.MultiClickListener

class SubDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sub_details_screen)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white_solid_color)
        findViewById<ImageView>(R.id.image)
            .setOnClickListener(MultiClickListener(this, 6))

    }
}
