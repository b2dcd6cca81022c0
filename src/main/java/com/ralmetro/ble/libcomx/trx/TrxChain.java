package com.ralmetro.ble.libcomx.trx;

import com.ralmetro.ble.libcomx.event.Event;
import com.ralmetro.ble.libcomx.util.CallUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Trx is a framework for obj seq process.<br>
 * Trx chain is a list of TrxHandler that can process for obj receiving and sending.<br>
 *
 * @see TrxMsgCtx
 */
@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess", "UnnecessarySemicolon"})
public class TrxChain implements ITrx {

    // Loops over this copy-on-write list run outside the lock in open(), close() and setReady(),
    // so each loop sees a snapshot of the list taken when it starts.
    CopyOnWriteArrayList<HandlerHolder> handlerList = new CopyOnWriteArrayList<>();
    // Maps each handler to its holder for lookups. Unlike the list, this map is only read or
    // written under this chain's lock.
    HashMap<ITrxHandler, HandlerHolder> handlerMap = new HashMap<>();
    // The tail ends every path. It is the first stop for send() and the last stop for received
    // messages, and it raises evtTx and evtRx.
    final ChainTailHandler tailHandler = new ChainTailHandler();

    boolean ready = false;
    boolean opened = false;
    boolean pendingCloseRequest = false;

    private final Event<Boolean> eventReady = new Event<>(this, -274142511);
    private final Event<Object> eventTx = new Event<>(this, -274142509);
    private final Event<Object> eventRx = new Event<>(this, -274142510);
    private final Event<Throwable> eventErr = new Event<>(this, -274142509);

    // Contexts move from busy to idle when recycled and are never discarded, so the two pools
    // together only grow.
    private final ArrayList<TrxMsgCtx> msgCtxIdlePool = new ArrayList<>(64);
    private final HashSet<TrxMsgCtx> msgCtxBusyPool = new HashSet<>(64);


    /////////////////////////////////////////// methods ///////////////////////////////////////////
    public TrxChain add(String name, ITrxHandler handler) {
        synchronized (this) {
            // The same handler instance cannot be added twice. Names are not checked, so get(name)
            // returns the first holder with that name.
            if (handlerMap.containsKey(handler)) {
                throw new IllegalArgumentException("The handler is already existed: " + name + "  " + handler);
            }

            HandlerHolder holder = new HandlerHolder();
            holder.name = name;
            holder.handler = handler;
            handlerList.add(holder);
            handlerMap.put(handler, holder);
            return this;
        }
    }

    /////////////////////////////////////////// for ITrx ///////////////////////////////////////////
    public void send(Object obj) {
        // Starting at the tail sends the message through every unpaused handler in reverse add
        // order.
        emitTx(tailHandler, obj);
    }

    public boolean isReady() {
        return ready;
    }

    public Event<Boolean> evtReady() {
        return eventReady;
    }

    public Event<Object> evtRx() {
        return eventRx;
    }

    public Event<Object> evtTx() {
        return eventTx;
    }

    public Event<Throwable> evtErr() {
        return eventErr;
    }

    @Deprecated
    public void receive(Object obj) {
        throw new RuntimeException("Not implemented.");
    }
    ////////////////////////////////////////// for read write //////////////////////////////////////


    public ITrxHandler get(String name) {
        if (name != null) {
            for (HandlerHolder holder : handlerList) {
                if (name.equals(holder.name))
                    return holder.handler;
            }
        }

        return null;
    }


    public void open() {
        // The flag flips under the lock but onOpen runs outside it. A second open() while already
        // open calls no handler.
        boolean init = false;
        synchronized (this) {
            if (!this.opened) {
                opened = true;
                init = true;
            }
        }

        if (init) {
            for (HandlerHolder holder : handlerList) {
                holder.handler.onOpen(this);
            }
        }
    }

    public void close(boolean force) {
        // A graceful close is deferred while any message context is busy. The last context to
        // complete calls close(false) again.
        if (!force) {
            synchronized (this) {
                // can't close trx chain when there are still some message not done yet.
                if (!msgCtxBusyPool.isEmpty()) {
                    pendingCloseRequest = true;
                    return;
                }
            }
        }

        boolean close = false;
        ArrayList<TrxMsgCtx> busyMsgCtxList = null;
        // Busy contexts are copied under the lock so that the callbacks below run without holding
        // it.
        synchronized (this) {
            if (opened) {
                opened = false;
                pendingCloseRequest = false;
                close = true;
                int size = msgCtxBusyPool.size();
                if (size > 0) {
                    busyMsgCtxList = new ArrayList<>(size);
                    busyMsgCtxList.addAll(msgCtxBusyPool);
                }
            }
        }

        if (close) {
            RuntimeException lastError = null;
            if (busyMsgCtxList != null) {
                System.out.println("## call onPrepareToClose(): " + CallUtil.trace(6));
                for (TrxMsgCtx msgCtx : busyMsgCtxList) {
                    System.out.println("  ----  onPrepareToClose(" + msgCtx.getCurrent().hashCode() + "): " + msgCtx);
                    // Only contexts still in flight get onPrepareToClose. It goes to the handler
                    // that currently holds each context.
                    if (!msgCtx.disposed && !msgCtx.backwardsComplete) {
                        try {
                            msgCtx.getCurrent().onPrepareToClose(msgCtx);
                        } catch (Exception e) {
                            // Failures are collected so that every handler still gets onClose.
                            // Only the last failure is rethrown.
                            lastError = new RuntimeException("Error on process remaining message: " + msgCtx.toString(), e);
                        }
                    }
                }
            }

            for (HandlerHolder holder : handlerList) {
                holder.handler.onClose(this);
            }

            if (lastError != null) {
                throw lastError;
            }
        }
    }

    /**
     * True for the chain is open.
     */
    public boolean isOpen() {
        return opened;
    }


    public void setReady(boolean ready) {
        boolean notify = false;

        synchronized (this) {
            // Handlers are notified only when the value actually changes.
            if (this.ready != ready) {
                this.ready = ready;
                notify = true;
            }
        }

        if (notify) {
            for (HandlerHolder holder : handlerList) {
                holder.handler.onReady(this, ready);
            }
        }
    }

    /**
     * Pause or resume <code>trxHandler</code> in the TrxChain.<br>
     * Paused handler will be skip when delivering msg.<br>
     * It's useful for sniffing or attach other piece of code into the chain.<br>
     *
     * @param handler The handler to be pause or resume.
     * @param pause   To pause or not.
     */
    public void setPause(ITrxHandler handler, boolean pause) {
        HandlerHolder holder;
        synchronized (this) {
            // A pause only affects contexts obtained afterwards, because each context copies the
            // unpaused handlers when it is reset.
            holder = handlerMap.get(handler);
        }
        if (holder != null) {
            boolean oldSate = holder.pause;
            if (oldSate != pause) {
                holder.pause = pause;
                handler.onPause(this, pause);
            }
        }
    }

    /**
     * Post data to the chain from mid stream, like trxHandler is a SerialPort and data comes from it.
     *
     * @param fromHandler The TrxHandler that emit the data.
     * @param rxData      The data.
     */
    public TrxMsgCtx emitRx(ITrxHandler fromHandler, Object rxData) {
        TrxMsgCtx trxMsgCtx = obtainMsgCtx(fromHandler, false);
        trxMsgCtx.post(fromHandler, rxData);
        return trxMsgCtx;
    }

    /**
     * Send data from mid stream.
     *
     * @param fromHandler The TrxHandler that emit the data.
     * @param rxData      The data.
     */
    public TrxMsgCtx emitTx(ITrxHandler fromHandler, Object rxData) {
        TrxMsgCtx trxMsgCtx = obtainMsgCtx(fromHandler, true);
        trxMsgCtx.post(fromHandler, rxData);
        return trxMsgCtx;
    }

    // Reuses the most recently recycled context if there is one. Otherwise it allocates a context
    // sized for the current handler count.
    public TrxMsgCtx obtainMsgCtx(ITrxHandler initiator, boolean forTx) {
        synchronized (this) {
            TrxMsgCtx msgCtx = null;
            int idlePoolSize = msgCtxIdlePool.size();
            while (idlePoolSize > 0) {
                msgCtx = msgCtxIdlePool.remove(--idlePoolSize);
                if (msgCtx.disposed) {
                    break;
                }
                msgCtxBusyPool.add(msgCtx);
            }

            if (msgCtx == null) {
                msgCtx = new TrxMsgCtx(this);
            }
            msgCtx.reset(initiator, forTx);
            msgCtx.disposed = false;

            // The context stays busy until recycleMsgCtx(), and while busy it blocks a graceful
            // close.
            msgCtxBusyPool.add(msgCtx);
            return msgCtx;
        }
    }

    void recycleMsgCtx(TrxMsgCtx msgCtx) {
        synchronized (this) {
            // Marking the context disposed first makes later post() and done() calls on a stale
            // reference return at once.
            msgCtx.disposed = true;

            msgCtxBusyPool.remove(msgCtx);
            msgCtxIdlePool.add(msgCtx);
        }
    }

    /**
     * The amount of the max concurrent transaction number of the channel.
     */
    public synchronized int getMsgCtxPoolUsage() {
        // Counts every context the chain holds, idle or busy, since none is ever discarded.
        return msgCtxIdlePool.size() + msgCtxBusyPool.size();
    }

    /**
     * Return the current pending message contexts in the chain.
     * This method is normal used for debugging or analytics.
     *
     * @param out A List to receive the busy message contexts. If it's NULL, no list will
     *            be save.
     * @return The amount of the busy message contexts.
     */
    public synchronized int getBusyMsgCtx(List<TrxMsgCtx> out) {
        if (out != null) {
            out.addAll(msgCtxBusyPool);
        }
        return msgCtxBusyPool.size();
    }

    public Object getTag(ITrxHandler handler) {
        HandlerHolder holder;
        synchronized (this) {
            holder = handlerMap.get(handler);
        }
        if (holder != null) {
            return holder.tag;
        }

        return null;
    }

    public void setTag(ITrxHandler handler, Object tag) {
        HandlerHolder holder;
        synchronized (this) {
            holder = handlerMap.get(handler);
        }
        if (holder != null) {
            holder.tag = tag;
        }
    }
    //////////////////////////////////////////// classes ///////////////////////////////////////////

    static class HandlerHolder {
        String name;
        ITrxHandler handler;
        Object tag;
        boolean pause;
    }

    // Closes both directions. For Rx it is the last stop and turns the message back. For Tx it is
    // the first stop, so its onPostTxComplete runs last and completes the context.
    static class ChainTailHandler extends SimpleTrxHandler {
        ////////////////////////////////////////// for TrxHandler //////////////////////////////////
        @Override
        public void onRx(TrxMsgCtx msgCtx, Object rxObj) {
            msgCtx.getChain().evtRx().postEvent(rxObj);
            msgCtx.done(this);
        }

        @Override
        public void onPostTxComplete(TrxMsgCtx msgCtx, Object txObj, Object writeObj) {
            msgCtx.getChain().evtTx().postEvent(writeObj);
            msgCtx.done(this);
        }
    }

}
