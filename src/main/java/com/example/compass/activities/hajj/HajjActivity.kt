package com.example.compass.activities.hajj

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

class HajjActivity : Hilt_HajjActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(2131558434, null, false)
        // The container is fetched only so a layout missing it fails here with its resource name;
        // the result is never used.
        ViewBindings.findChildViewById<FragmentContainerView>(view, 2131363361)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(2131363361)}"
            )
        setContentView(view as ConstraintLayout)
        Log.d("LifeCheck", "Hajj Activity Created ")
    }
}
