package transition

/**
 * Tags views with the time of a transition: [timeTagKey] gets System.nanoTime(), [clearTagKey]
 * is cleared; a key of -1 turns that step off.
 */
class ViewTagger(@JvmField val timeTagKey: Int, @JvmField val clearTagKey: Int)
