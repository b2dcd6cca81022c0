/*
 * Checks Event delivery with an executor that only queues the work, so the test decides when the
 * root handler runs. It registers one handler on the root, one through register2 on a sub-event
 * tied to an owner, and one on a plain sub-event. It then checks the delivery order, that sender
 * and id 627 reach the handlers, and that clearing stops both sub-events.
 */
package com.ralmetro.ble.libcomx.event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventTest {

    @Test
    public void deliversThroughExecutorAndStopsAtClearedSubEvent() {
        Object sender = new Object();
        List<Runnable> queued = new ArrayList<>();
        List<String> got = new ArrayList<>();
        // queued::add acts as the executor: each posted delivery becomes a Runnable in the list
        // until forEach runs it.
        Event<String> event = new Event<String>(sender, 627).setExecutor(queued::add);
        event.register((src, id, data) -> got.add("root " + (src == sender) + " " + id + " " + data));
        Object owner = new Object();
        event.subEvent(owner).register2((src, id, data) -> got.add("owned " + (src == sender) + " " + id + " " + data));
        Event<String> sub = event.subEvent();
        sub.register((src, id, data) -> got.add("sub " + data));

        event.postEvent("a");
        // Sub-events without an executor deliver at once; the root waits for its executor.
        assertEquals(List.of("owned true 627 a", "sub a"), got);
        queued.forEach(Runnable::run);
        // The root's delivery is at index 2 because the two sub-event deliveries came first.
        assertEquals("root true 627 a", got.get(2));

        got.clear();
        queued.clear();
        // clear(owner) stops what was registered under owner, and sub.clear() stops the plain
        // sub-event, so only the root handler is left.
        event.clear(owner);
        sub.clear();
        event.postEvent("b");
        // The root still goes through the executor, so its delivery of b waits in queued until
        // this line.
        queued.forEach(Runnable::run);
        assertEquals(List.of("root true 627 b"), got);
    }
}
