/*
 * Handles a location settings check result: status code 0 falls through, code 6 asks the status to
 * start its resolution on the fragment's activity, and any other code is ignored.
 */
package app.home.callbacks

import android.content.IntentSender
import androidx.fragment.app.FragmentActivity
import com.example.compass.ui.screen.home.HomeFragment
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult

class LocationSettingsCallback(
    val fragment: HomeFragment
) : ResultCallback<Result> {

    override fun onResult(result: Result) {

        val status =
            (result as LocationSettingsResult).status

        val statusCode = status.statusCode
        // The resolution uses request code 0 and is skipped when the fragment has no activity; a
        // SendIntentException is caught and dropped.
        if (statusCode != 0) {
            if (statusCode != 6) {
                return
            }
            try {
                val activity: FragmentActivity =
                    fragment.activity ?: return

                status.startResolutionForResult(
                    activity,
                    0
                )
                return
            } catch (e: IntentSender.SendIntentException) {
                return
            }
        }

        fragment.googleApiClient.isConnected

    }
}
