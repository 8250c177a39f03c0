package app.scheduling

/** The kinds of background jobs a TaskQueue reruns. */
enum class TaskPriority {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION
}
