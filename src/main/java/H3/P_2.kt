package H3

import com.facebook.appevents.l_2

/** Logs the show of a full-screen native ad under its event name. */
object P_2 {
    @JvmStatic
    fun q(eventName: String) {
        l_2.h0(eventName)
    }
}
