/*
 * Handles the buttons of the Hajj journey screen, one listener per button, chosen by position.
 * Position 0 navigates up. Position 1 opens Street View at the current step's coordinates in
 * Google Maps when BillingManager reports a purchase, and otherwise sends the user to a native ad
 * screen. Any other position opens the step's location link in whichever app handles ACTION_VIEW
 * for that URI.
 */
package app.hajj.listeners

import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.net.Uri
import android.view.View
import app.billing2.BillingManager
import com.example.compass.R
import com.example.compass.fragments.hajj_fragment.HajjJourneyFragment
import com.example.compass.utility.App_Utilities

class HajjJourneyClickListener(
    private val fragment: HajjJourneyFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }

            1 -> {
                when {
                    BillingManager.isPurchased() -> {
                        // This branch requires fragment.step to be set, since !! throws on null.
                        val currentStep = fragment.step!!
                        val latitude = currentStep.location.latitude
                        val longitude = currentStep.location.longitude

                        // The cbll parameter takes "latitude,longitude", so a step at 21.42, 39.82
                        // gives google.streetview:cbll=21.42,39.82.
                        val gmmIntentUri = Uri.parse(
                            "google.streetview:cbll=$latitude,$longitude"
                        )
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // Restricting the intent to the Maps package makes resolveActivity return
                        // null when that app is absent, so the toast is shown instead of starting
                        // an activity that cannot be found.
                        mapIntent.setPackage("com.google.android.apps.maps")
                        if (mapIntent.resolveActivity(fragment.requireContext().packageManager) != null) {
                            fragment.startActivity(mapIntent)
                        } else {

                            App_Utilities.showToast(
                                fragment.requireContext() ,
                                "Google Maps not installed" + "\""
                            )



                        }
                    }

                    else -> {
                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.to_native_ad_screen ,
                            null,
                            null
                        )
                    }
                }
            }

            else -> {
                // No purchase check applies here, so the location link opens for every user.
                val step = fragment.step
                val playStoreIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(step.locationLink))
                fragment.startActivity(playStoreIntent)
            }
        }
    }

}
