package app.datastore

import kotlin.coroutines.CoroutineContext

/** The context key under which the innermost NestedUpdateGuard of an update is found. */
internal object NestedGuardKey : CoroutineContext.Key<NestedUpdateGuard>
