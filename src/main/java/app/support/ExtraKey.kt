package app.support

/** The index backfill job: its backfiller (an IndexStore) and the queue (a TaskQueue) it reruns on. */
class ExtraKey(@JvmField val backfiller: Any?, @JvmField val scheduler: Any?)
