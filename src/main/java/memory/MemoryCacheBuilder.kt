package memory

import android.content.Context

/** What the image memory cache is built from: the application context its size is worked out for. */
class MemoryCacheBuilder(@JvmField val appContext: Context)
