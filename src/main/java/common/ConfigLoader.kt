package common

import android.app.Activity
import androidx.lifecycle.Observer
import com.example.compass.activities.Home
import utils.AppUtils

/** Takes each app settings value the home screen observes: the compass design and the shared config. */
class ConfigLoader(val activity: Activity) : Observer<AppConfig> {
    override fun onChanged(value: AppConfig) {
        AppUtils.setSelectedCompass(value.selectedCompass)
        Home.appConfig = value
    }
}
