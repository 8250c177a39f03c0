/*
 * Delivers a ListenerEvent to every registered listener, each on that listener's own handler. For
 * each registration it wraps the listener and the event in a DispatchRunnable and hands it to
 * Constants.postOrRun together with the registration's handler.
 */
package app.drm;

import mediasource.ListenerRegistration;
import mediasource.SessionHandler;
import ads.DispatchRunnable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import common.Constants;
import common.ListenerEvent;

public final class EventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int eventType;
    public final SessionHandler handler;

    public EventDispatcher(CopyOnWriteArrayList listeners, int eventType, SessionHandler handler) {
        this.listeners = listeners;
        this.eventType = eventType;
        this.handler = handler;
    }

    public void dispatchEvent(ListenerEvent listenerEvent) {
        // Iterating a CopyOnWriteArrayList works on a snapshot, so listeners added or removed
        // while dispatch runs do not disturb the loop or throw ConcurrentModificationException.
        Iterator<ListenerRegistration> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ListenerRegistration registration = iterator.next();
            Object callback = registration.listener;
            DispatchRunnable runnable = new DispatchRunnable(18, listenerEvent, callback);
            Constants.postOrRun(registration.handler, runnable);
        }
    }
}
