package notify

/** Posts edit steps to its queue (a util.TaskQueue). */
class PendingIntentBuilder(@JvmField val queue: Any?)
