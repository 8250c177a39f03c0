package com.example.compass.activities.hajj

import android.os.Bundle
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import app.util3.AppUtils

class HajjActivity : Hilt_HajjActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = layoutInflater.inflate(2131558434, null, false)
        // The container is fetched only so a layout missing it fails here with its resource name;
        // the result is never used.
        AppUtils.findDescendantById<FragmentContainerView>(2131363361, view)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(2131363361)}"
            )
        setContentView(view as ConstraintLayout)
        Log.d("LifeCheck", "Hajj Activity Created ")
    }
}
