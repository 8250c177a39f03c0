/*
 * Inflates the Hajj layout, checks that it contains the hajjNavHost fragment container, and shows
 * the inflated root; if the container is missing it throws a NullPointerException naming the
 * resource.
 */
package com.example.compass.activities.hajj

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.example.compass.R

class HajjActivity : Hilt_HajjActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(R.layout.activity_hajj, null, false)
        // The found view is not kept; this lookup only stops a layout without the nav host from
        // ever being shown.
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.hajjNavHost)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.hajjNavHost)}"
            )
        setContentView(view as ConstraintLayout)
        Log.d("LifeCheck", "Hajj Activity Created ")
    }
}
