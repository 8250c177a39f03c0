package common

import android.app.Activity
import com.example.compass.utility.App_Utilities

/** The home screen's start-up step: makes it the activity the app's dialogs and helpers use. */
class InitTask(val activity: Activity) {
    operator fun invoke() {
        App_Utilities.setContextAndActivity(activity, activity)
    }
}
