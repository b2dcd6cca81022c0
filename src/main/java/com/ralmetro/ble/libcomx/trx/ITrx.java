package com.ralmetro.ble.libcomx.trx;

import com.ralmetro.ble.libcomx.event.Event;

/**
 * A transceiver: sends objects and reports what it sent, received and failed on.
 */
public interface ITrx {
    void send(Object obj);

    boolean isReady();

    Event<Boolean> evtReady();

    Event<Object> evtRx();

    Event<Object> evtTx();

    Event<Throwable> evtErr();

    @Deprecated
    void receive(Object obj);
}
