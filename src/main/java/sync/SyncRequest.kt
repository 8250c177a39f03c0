package sync

/**
 * A request type that SwitchFunction1 (branch 22) receives and passes back as it is; nothing in
 * the code reads a member of it.
 */
interface SyncRequest
