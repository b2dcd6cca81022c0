package com.ralmetro.ble.libcomx.event;

/**
 * Receives what an Event posts, with the event's sender and id.
 */
public interface IEventListener<T> {
    void onEvent(Object sender, int id, T data);
}
