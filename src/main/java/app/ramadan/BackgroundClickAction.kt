package app.ramadan

import androidx.core.os.bundleOf
import app.compass.analytics.AppComposeUtils
import calendar.CalendarCategory
import calendar.CalendarDay
import app.dialog.DialogFragmentHolder
import com.example.compass.models.CompassDesign
import com.example.compass.models.RamadanWishBackground
import http2.ErrorCode
import http2.ErrorHandler
import http2.FrameReader
import ioutil.IoUtils
import java.io.IOException

/**
 * One click handler for several payload shapes. kind decides how target and payload are cast, and
 * a mismatched pair fails with ClassCastException.
 */
class BackgroundClickAction(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?,
) : () -> Unit {

    /**
     * Kind 3 keeps the reader as target and the connection as payload.
     */
    constructor(connection: ErrorHandler, reader: FrameReader) : this(3, reader, connection)

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val setter = target as (RamadanWishBackground) -> Unit
                setter(payload as RamadanWishBackground)
            }

            // The event name ends in the lowercased category name, so a category named FOO gives
            // home_scr_bts_features_tap_foo.
            1 -> {
                val type = target as CalendarCategory
                AppComposeUtils.trackEvent(
                    color = null,
                    event = "home_scr_bts_features_tap_${type.name.lowercase()}"
                )
                val bundle = bundleOf("data" to type)
                val fragment = payload as DialogFragmentHolder
                // The result is posted to the parent fragment manager before dismissing, so
                // listeners there receive it under this key.
                fragment.parentFragmentManager.setFragmentResult(
                    "FEATURES_BUTTON_CLICK_EVENT",
                    bundle
                )
                fragment.dismiss()
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val setter = target as (CalendarDay) -> Unit
                setter(payload as CalendarDay)
            }

            3 -> {
                val reader = target as FrameReader
                val connection = payload as ErrorHandler
                // Both codes stay INTERNAL_ERROR if something other than an IOException escapes,
                // so close still reports a failure.
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    reader.readPreface(this)
                    // Reads frames until the reader reports no more
                    while (reader.nextFrame(false, this)) {
                    }
                    // A clean end of frames closes the connection with NO_ERROR and cancels the
                    // remaining streams.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // Runs whatever the outcome: the connection is closed first, then the reader.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    IoUtils.closeQuietly(reader)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val setter = target as (CompassDesign) -> Unit
                setter(payload as CompassDesign)
            }
        }
    }
}
