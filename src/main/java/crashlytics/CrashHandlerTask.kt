package crashlytics

/** Work the crash handler runs once settings are known, for [controller]. */
class CrashHandlerTask(@JvmField val controller: CrashController)
