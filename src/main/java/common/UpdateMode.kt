package common

import com.google.android.play.core.install.model.AppUpdateType

/** How an in-app update is offered: FLEXIBLE downloads in the background, DEFAULT blocks the app. */
enum class UpdateMode(val type: Int) {
    FLEXIBLE(AppUpdateType.FLEXIBLE),
    DEFAULT(AppUpdateType.IMMEDIATE)
}
