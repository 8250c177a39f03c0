/*
 * Keeps one SessionEventsState per AccessTokenAppIdPair in a HashMap, with every public method
 * @Synchronized on this instance. addPersistedEvents iterates the persisted entries and sends each
 * pair through getOrCreateSession, which builds missing states from the SDK application context.
 * getEventCount sums a count taken from every stored state.
 */
package app.events.cache

import F3.a0
import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState

class AccessTokenEventMap(variant: Int) {
    val stateMap: HashMap<AccessTokenAppIdPair, SessionEventsState>

    init {
        // Variant 1 only sets an initial capacity of 3; every other value uses the default
        // capacity, and the map behaves the same either way.
        stateMap = if (variant != 1) HashMap() else HashMap<AccessTokenAppIdPair, SessionEventsState>(3)
    }

    @Synchronized
    fun addPersistedEvents(persistedEvents: PersistedEvents) {
        var iterator: Iterator<Map.Entry<*, *>>? = null
        // When this check returns true, or reading the entries throws, iterator stays null and the
        // method returns without adding anything.
        if (!z9.a_2.b(persistedEvents)) {
            try {
                iterator = persistedEvents.events.entries.iterator()
            } catch (e: Throwable) {
                z9.a_2.a(persistedEvents, e)
            }
        }
        val it = iterator ?: return
        while (it.hasNext()) {
            val mutableEntry = it.next()
            val sessionEventsState = getOrCreateSession(mutableEntry.key as AccessTokenAppIdPair)
            // Events for a pair whose state cannot be created are dropped.
            if (sessionEventsState != null) {
                val it2 = (mutableEntry.value as List<*>).iterator()
                while (it2.hasNext()) {
                    // An unchecked cast: each list element must be an AppEvent, or a
                    // ClassCastException escapes after earlier events were already added.
                    sessionEventsState.addEvent(it2.next() as AppEvent)
                }
            }
        }
    }

    @Synchronized
    fun getSession(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        return stateMap.get(accessTokenAppIdPair)
    }

    @Synchronized
    fun getEventCount(): Int {
        var ret = 0

        val it = this.stateMap.values.iterator()
        while (it.hasNext()) {
            val obj = it.next()
            // Each state is locked on its own while it is read, nested inside this object's lock.
            ret = ret + synchronized(obj) {
                var ret2 = 0
                if (!z9.a_2.b(obj)) {
                    try {
                        ret2 = obj.c.size
                    } catch (e: Throwable) {
                        // A state whose read throws counts as zero.
                        z9.a_2.a(obj, e)
                    }
                }
                ret2
            }
        }

        return ret
    }

    @Synchronized
    fun getOrCreateSession(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        var sessionEventsState = stateMap.get(accessTokenAppIdPair)
        // Only a missing entry leads to the settings lookup; an existing state is reused and put
        // back under the same key.
        if (sessionEventsState == null) {
            val applicationContext: Context = FacebookSdk.getApplicationContext()
            val appSettings: a0? = com.facebook.internal.f_2.b(applicationContext)
            if (appSettings != null) {
                sessionEventsState = SessionEventsState(appSettings, c6.a_2.n(applicationContext))
            }
        }
        // A null settings result returns null and stores nothing, so a later call tries again. For
        // example, a first call that succeeds stores a new state, and a second call returns that
        // same instance.
        if (sessionEventsState == null) {
            return null
        }
        stateMap.put(accessTokenAppIdPair, sessionEventsState)
        return sessionEventsState
    }

    @Synchronized
    fun getKeys(): Set<AccessTokenAppIdPair> {
        // keys is the map's live key view, so later puts show through it, and reads of the
        // returned set happen outside this object's lock.
        val keySet = this.stateMap.keys
        return keySet
    }
}
