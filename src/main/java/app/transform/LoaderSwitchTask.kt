package app.transform

import android.os.Looper

/**
 * Moves a sequence of loaders on to its next item (wrapping to the first and counting loops),
 * adding the finished item's duration to [totalDurationUs].
 */
class LoaderSwitchTask(@JvmField val sequence: Sequence) {
    @JvmField
    var totalDurationUs = 0L

    interface Loader {
        fun start()
        fun release()
    }

    fun interface LoaderFactory {
        fun create(item: Any?, looper: Looper, owner: Sequence, callback: Any?): Loader
    }

    /** The items to load in order; length is their count. */
    class Items(private val items: List<Any?>) {
        val length: Int get() = items.size

        operator fun get(index: Int): Any? = items[index]
    }

    abstract class Sequence(
        @JvmField val items: Items,
        @JvmField val loaderFactory: LoaderFactory,
        @JvmField val callback: Any?,
        @JvmField var currentLoader: Loader,
    ) {
        @JvmField
        var released = false
        @JvmField
        var currentStarted = false
        @JvmField
        var currentIndex = 0
        @JvmField
        var loopCount = 0
        @JvmField
        var currentDurationUs = 0L

        /** Ends the current item's output. */
        abstract fun finishCurrent()

        abstract fun onError(error: ExportError)
    }
}
