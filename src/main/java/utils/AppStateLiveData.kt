package utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import common.AppConfig

/** The home screen's app settings as live data; it holds the stored settings from the start. */
class AppStateLiveData(val context: Context) : MutableLiveData<AppConfig>(AppConfig.current())
