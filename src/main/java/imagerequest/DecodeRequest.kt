package imagerequest

import android.content.Context

/** An image request: the context it loads in and its extras, keyed by [RequestExtras.Key.name]. */
class DecodeRequest(
    @JvmField val context: Context,
    @JvmField val extras: Map<String, Any?> = emptyMap(),
)
