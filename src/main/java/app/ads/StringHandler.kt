package app.ads

/** The topics the app is subscribed to for messages; handle adds one. */
class StringHandler {
    @JvmField
    val topics: MutableSet<String> = LinkedHashSet()

    companion object {
        @JvmStatic
        fun handle(set: StringHandler, topic: String) {
            synchronized(set.topics) { set.topics.add(topic) }
        }
    }
}
