package app.effect

/** A frame processor; its tasks run on [taskExecutor] (a TaskExecutor). */
class FrameProcessor(@JvmField val taskExecutor: Any?) {
    /** Frames waiting to be processed; a FrameTask takes them in order. */
    @JvmField
    val pendingFrames = ArrayDeque<Runnable>()
}
