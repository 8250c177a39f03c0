package app.flow

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

class BufferSlotHandle(
    val buffer: ChannelBuffer,
    val index: Long,
    val element: Any?,
    val continuation: CancellableContinuation<*>,

) : DisposableHandle {

    override fun dispose() {
        // Holding the buffer lock keeps the head and slot checks consistent with concurrent
        // changes.
        synchronized(buffer) {
            // The slot has already left the buffer
            if (index < buffer.head()) return
            // Only clear the slot while this handle still occupies it
            val s = buffer.slots!!
            if (s.slotAt(index) != this) return

            // The slot is emptied before cleanup runs.
            s.setSlotAt(index, EMPTY)
            buffer.cleanup()
        }
    }
}
