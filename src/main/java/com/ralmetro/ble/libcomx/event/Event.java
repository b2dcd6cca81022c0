package com.ralmetro.ble.libcomx.event;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Delivers each posted value to its listeners, through its executor or, with none set, on the
 * posting thread, and passes it on to its sub-events. A sub-event has its own executor and
 * listeners and reports the parent's sender and id; clearing it detaches it from the parent.
 */
public class Event<T> {
    private final Object sender;
    private final int id;
    private final Event<T> parent;
    private final Object owner;
    private Executor executor;

    private final CopyOnWriteArrayList<IEventListener<T>> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Event<T>> subEvents = new CopyOnWriteArrayList<>();

    public Event(Object sender, int id) {
        this(sender, id, null, null);
    }

    private Event(Object sender, int id, Event<T> parent, Object owner) {
        this.sender = sender;
        this.id = id;
        this.parent = parent;
        this.owner = owner;
    }

    public Event<T> setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public void register(IEventListener<T> listener) {
        listeners.add(listener);
    }

    /**
     * Same as register.
     */
    public void register2(IEventListener<T> listener) {
        register(listener);
    }

    public Event<T> subEvent() {
        return subEvent(null);
    }

    /**
     * The owner lets clear(owner) on this event remove the sub-event again.
     */
    public Event<T> subEvent(Object owner) {
        Event<T> sub = new Event<>(sender, id, this, owner);
        subEvents.add(sub);
        return sub;
    }

    /**
     * Removes every listener and sub-event; a sub-event also leaves its parent.
     */
    public void clear() {
        listeners.clear();
        subEvents.clear();
        if (parent != null) {
            parent.subEvents.remove(this);
        }
    }

    public void clear(Object owner) {
        for (Event<T> sub : subEvents) {
            if (sub.owner == owner) {
                sub.clear();
            }
        }
    }

    public void postEvent(T data) {
        Executor exec = executor;
        for (IEventListener<T> listener : listeners) {
            if (exec != null) {
                exec.execute(() -> listener.onEvent(sender, id, data));
            } else {
                listener.onEvent(sender, id, data);
            }
        }
        for (Event<T> sub : subEvents) {
            sub.postEvent(data);
        }
    }
}
