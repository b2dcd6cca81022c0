/*
 * Drives a TrxChain of two handlers, with Port at the wire end and Codec above it, and logs each
 * step. A message emitted at the port passes through Codec on its way up to evtRx. A sent message
 * passes through Codec on its way down and stays busy while Port holds it pended. close(false)
 * then waits for that busy message before it closes the handlers, starting with the port.
 */
package com.ralmetro.ble.libcomx.trx;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TrxChainTest {
    private final List<String> log = new ArrayList<>();

    /** The wire end: holds each written message until the test completes it. */
    private class Port extends SimpleTrxHandler {
        /**
         * Holds the message pended by the last write, so the test can complete it with done.
         */
        TrxMsgCtx pending;

        @Override
        public void onTx(TrxMsgCtx msgCtx, Object txObj) {
            log.add("write " + txObj);
            pending = msgCtx;
            // pend marks the message busy instead of passing it on, and getBusyMsgCtx counts it
            // until done is called.
            msgCtx.pend(this);
        }

        @Override
        public void onClose(TrxChain chain) {
            log.add("close port");
        }
    }

    private class Codec extends SimpleTrxHandler {
        @Override
        public void onTx(TrxMsgCtx msgCtx, Object txObj) {
            // Wraps outgoing text in angle brackets before passing it on toward the port.
            msgCtx.post(this, "<" + txObj + ">");
        }

        @Override
        public void onRx(TrxMsgCtx msgCtx, Object rxObj) {
            msgCtx.post(this, ((String) rxObj).toUpperCase());
        }

        @Override
        public void onClose(TrxChain chain) {
            log.add("close codec");
        }
    }

    @Test
    public void carriesMessagesThroughHandlersAndClosesAfterBusyMessage() {
        Port port = new Port();
        TrxChain chain = new TrxChain().add("port", port).add("codec", new Codec());
        chain.evtTx().register((sender, id, obj) -> log.add("tx " + obj));
        chain.evtRx().register((sender, id, obj) -> log.add("rx " + obj));
        chain.open();

        chain.emitRx(port, "pong");
        chain.send("ping");
        // While a message is busy, close(false) does not close the handlers yet, so no close lines
        // appear until done.
        chain.close(false);
        assertEquals(List.of("rx PONG", "write <ping>"), log);
        assertEquals(1, chain.getBusyMsgCtx(null));

        // Completing the pended write fires evtTx with the original object, and then the deferred
        // close runs, port first.
        port.pending.done(port);

        assertEquals(List.of("rx PONG", "write <ping>", "tx ping", "close port", "close codec"), log);
        assertEquals(false, chain.isOpen());
        assertEquals(0, chain.getBusyMsgCtx(null));
    }
}
