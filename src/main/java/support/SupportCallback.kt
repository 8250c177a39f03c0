package support

/** Marks a callback object that the support library's helpers hand around. */
interface SupportCallback
