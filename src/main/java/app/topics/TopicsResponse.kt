package app.topics

import java.util.Objects

class TopicsResponse(
    topics: List<*>,
) {
    /** The list of topics.  */
    val topics: List<*>

    /** The encrypted list of topics; always empty. */
    val encryptedTopics: List<*> = emptyList<Any?>()

    /**
     * Two responses with equal topic lists in a different order compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsResponse) return false

        val thisTopics: List<*> = topics
        val otherTopics: List<*> = other.topics
        // Size checks come first so a length mismatch returns before any set is built.
        if (thisTopics.size != otherTopics.size) return false
        if (encryptedTopics.size != other.encryptedTopics.size) return false
        // We elect to convert to Set to ensure that the ordering doesn't impact
        // comparison.
        return (HashSet<Any?>(thisTopics) == HashSet<Any?>(otherTopics)
                && HashSet<Any?>(encryptedTopics)
                == HashSet<Any?>(other.encryptedTopics)
                )
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet<Any?>(topics), HashSet<Any?>(encryptedTopics))
    }

    override fun toString(): String {
        return ("GetTopicsResponse: Topics=" + topics
                + ", EncryptedTopics=" + encryptedTopics)
    }

    init {
        this.topics = topics
    }
}
