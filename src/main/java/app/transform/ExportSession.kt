package app.transform

import android.os.Handler

/** A running export; [core] is its internal thread and the messenger that posts to it. */
class ExportSession(@JvmField val core: Core) {
    class Core(@JvmField val internalThread: Thread, @JvmField val messenger: Messenger)

    class Messenger(@JvmField val handler: Handler)
}
