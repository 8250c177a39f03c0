package app.effect

/** Processes the processor's next waiting frame, if any (kind tells the posting site apart). */
class FrameTask(private val processor: FrameProcessor, private val kind: Int) : Runnable {
    override fun run() {
        val frame = synchronized(processor.pendingFrames) { processor.pendingFrames.removeFirstOrNull() }
        frame?.run()
    }
}
