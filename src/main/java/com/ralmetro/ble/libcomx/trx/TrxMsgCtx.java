package com.ralmetro.ble.libcomx.trx;

import java.util.HashMap;

/**
 * Message context to hold the current send or receive msg.
 *
 * @see ITrxHandler
 * @see TrxChain
 */
@SuppressWarnings({"unused",})
public class TrxMsgCtx {

    boolean disposed = false;          // true for msg Ctx is recycle.
    private boolean txMsg;
    boolean backwards = false;        // indicate the msg is passing backwards.
    boolean backwardsComplete = false;
    boolean delivering = false;

    HashMap<Object, Object> tags = null;
    Throwable lastError = null;
    public long timeToEmit = 0;

    private final TrxChain trxChain;
    // Holds one slot per handler on this message's path, and handlerStackPos indexes the current
    // slot.
    private final HandlerStateHolder[] handlerStateStack;
    private int handlerStackSize;
    private int handlerStackPos;


    /////////////////////////////////////////// methods ///////////////////////////////////////////

    TrxMsgCtx(TrxChain trxChain) {
        this.trxChain = trxChain;
        // One slot per handler plus one for the tail, e.g. 3 handlers give 4 slots.
        handlerStateStack = new HandlerStateHolder[trxChain.handlerList.size() + 1];
        for (int i = 0; i < handlerStateStack.length; i++) {
            handlerStateStack[i] = new HandlerStateHolder();
        }
        handlerStackSize = 0;
        handlerStackPos = 0;
    }

    // Builds the path for one message. With handlers A, B, C added in that order and none paused:
    // send() gives tail, C, B, A; emitTx from B gives B, A; emitRx from B gives B, C, tail. An
    // initiator that is not in the list yields only the tail for Rx and an empty path for Tx.
    void reset(ITrxHandler initiator, boolean forTx) {
        int size = trxChain.handlerList.size();
        if (handlerStateStack.length <= size) {
            throw new RuntimeException("handlerStack.length < " + size);
        }

        // Every slot is cleared, not only the used ones, so no handler from an earlier message
        // remains past handlerStackSize.
        for (HandlerStateHolder ctx : handlerStateStack) {
            ctx.reset();
        }

        int pos = 0;
        boolean found = false;
        if (forTx) {
            if (trxChain.tailHandler == initiator) {
                handlerStateStack[pos].trxHandler = initiator;
                handlerStateStack[pos].name = "__tail__";
                found = true;
                pos++;
            }

            for (int i = trxChain.handlerList.size() - 1; i >= 0; i--) {
                TrxChain.HandlerHolder holder = trxChain.handlerList.get(i);
                if (holder.pause) {
                    continue;
                }
                if (found || holder.handler == initiator) {
                    found = true;
                    handlerStateStack[pos].trxHandler = holder.handler;
                    handlerStateStack[pos].name = holder.name;
                    pos++;
                }
            }
        } else {
            for (TrxChain.HandlerHolder holder : trxChain.handlerList) {
                if (holder.pause) {
                    continue;
                }
                if (found || holder.handler == initiator) {
                    found = true;
                    handlerStateStack[pos].trxHandler = holder.handler;
                    handlerStateStack[pos].name = holder.name;
                    pos++;
                }
            }

            handlerStateStack[pos].trxHandler = trxChain.tailHandler;
            handlerStateStack[pos].name = "__tail__";
            pos++;
        }

        handlerStackSize = pos;
        handlerStackPos = 0;
        txMsg = forTx;
        backwards = false;
        backwardsComplete = false;
        tags = null;
        lastError = null;
        timeToEmit = System.currentTimeMillis();

    }

    /**
     * Get the TrxChain that created this msgContext.
     */
    public TrxChain getChain() {
        return trxChain;
    }

    /**
     * Get the current input msg of handler.
     */
    public Object getInputMsg() {
        // A position outside the path yields null instead of throwing.
        if (handlerStackPos >= handlerStackSize || handlerStackPos < 0) {
            return null;
        }
        return handlerStateStack[handlerStackPos].inputMsg;
    }

    /**
     * Get the current output msg of handler.
     * Output msg will only available after msgCtx.post().
     */
    public Object getOutputMsg() {
        if (handlerStackPos >= handlerStackSize || handlerStackPos < 0) {
            return null;
        }
        return handlerStateStack[handlerStackPos].outputMsg;
    }

    /**
     * Post the <code>postData</code> to downstream or upstream depends on the current mode.<br>
     * If this handler is the last handler, it will complete the stream.<br>
     * After this method is called, the input data for next handler will be replace with<br>
     * <code>postData</code>.
     *
     * @param handler  The handler that want to process the msg.
     * @param postData The data passed to the next handler.
     */
    public void post(ITrxHandler handler, Object postData) {
        post(handler, postData, false);
    }

    /**
     * Skip current handler.
     * It's equal to call <code>msgCtx.post(this, msgCtx.getInputMsg())</code>.
     *
     * @param handler The handler that want to process the msg.
     */
    public void skip(ITrxHandler handler) {
        post(handler, null, true);
    }

    /**
     * Stop the process of current message, mark the processing as done.
     * <p>
     * Call done() when :<br>
     * <br>To notify the process is complete if there are no any downstream handler to process the msg. like response to a pending TX.
     * <br>To notify that downstream handler make some error about the input msg;
     * <br>To notify that current handler make some error when process the input msg;
     *
     * @param handler The handler that want to process the msg.
     * @param err     The error cause the env upset. Normal it's some exception.
     */
    public void done(ITrxHandler handler, Throwable err) {
        // The error is recorded and posted to evtErr even when done() is ignored because the
        // handler is not current.
        if (err != null) {
            lastError = err;
        }
        done(handler);

        if (err != null) {
            trxChain.evtErr().postEvent(err);
        }
    }

    // Calls from a handler that is not current are ignored, and posting twice from the same slot
    // throws. Posting from the last slot implies done() and starts the backward pass.
    private void post(ITrxHandler handler, Object postData, boolean skip) {
        if (disposed) {
            return;
        }

        synchronized (this) {
            // Once any handler has called done(), the message can only travel back.
            if (backwards) {
                throw new RuntimeException("In state of backwards, failed to deliver message.");
            }
            HandlerStateHolder currentCtx = handlerStateStack[handlerStackPos];
            if (currentCtx.trxHandler != handler) {
                return;
            }
            if (currentCtx.posted) {
                throw new RuntimeException("the handler has already posted the message: " + currentCtx.name + "  @  " + this);
            }

            if (skip) {
                // Skipping forwards the input unchanged and marks the slot, so the backward pass
                // calls done() for it instead of its completion callback.
                postData = currentCtx.inputMsg;
            }
            currentCtx.outputMsg = postData;
            currentCtx.posted = true;
            currentCtx.skipped = skip;

            // the last handler finishes the message and starts passing it backwards.
            if (handlerStackPos + 1 < handlerStackSize) {
                handlerStateStack[++handlerStackPos].inputMsg = postData;
            } else {
                done(handler);
            }

            // When this runs inside a handler callback, the running deliver() loop picks up the
            // new position. deliver() starts here only when post() comes from outside a callback,
            // e.g. after pend().
            if (delivering) {
                // deliver() is running on the stack, don't need to deliver() again.
                return;
            }

            // may self lock here.
            deliver();
        }
    }

    /**
     * Mark the current handler as finished and pass the message backwards to the upstream handlers.
     */
    public void done(ITrxHandler handler) {
        if (disposed) {
            return;
        }

        synchronized (this) {
            HandlerStateHolder currentCtx = handlerStateStack[handlerStackPos];
            if (currentCtx.trxHandler != handler) {
                // ignore done() from a handler that is not the current one.
                return;
            }
            if (currentCtx.finished) {
                return;
            }
            if (!backwards) {
                backwards = true;
            }
            currentCtx.finished = true;

            // Reaching slot 0 completes the backward pass, and deliver() then recycles the
            // context.
            if (handlerStackPos > 0) {
                handlerStackPos--;
            } else {
                backwardsComplete = true;
            }

            if (delivering) {
                // deliver() is running on the stack, don't need to deliver() again.
                return;
            }

            // may self lock here.
            deliver();
        }
    }

    /**
     * Pend current handler and its related msgCtx.<br>
     * When a TrxHandler want to send msg or reply msg one by one, it can call pend()
     * to pending msg processing and wait for more msg to post. <br>
     *
     * @param handler The handler that want to pend the msgCtx.
     */
    public void pend(ITrxHandler handler) {
        // Does not deliver anything. The running loop stops at this handler, and a later post() or
        // done() from the same handler resumes delivery.
        synchronized (this) {
            HandlerStateHolder currentHandlerState = handlerStateStack[handlerStackPos];
            if (currentHandlerState.trxHandler != handler) {
                // ignore pend from a handler that is not the current one.
                return;
            }
            if (currentHandlerState.finished) {
                throw new RuntimeException("the handler has already finished: " + currentHandlerState.name + "  @  " + this);
            }

            if (backwards) {
                currentHandlerState.pendingInBackwards = true;
            } else {
                currentHandlerState.pending = true;
            }
        }
    }

    // Drives the message until it pends or completes. Each forward callback must leave its slot
    // posted, done or pending, otherwise this throws. It runs under this context's lock, which
    // post() or done() already holds.
    void deliver() {
        delivering = true;
        while (!backwardsComplete) {
            // pick next or previous handler.
            HandlerStateHolder nxtOrPrvHandlerState = handlerStateStack[handlerStackPos];
            ITrxHandler nxtOrPrvHandler = nxtOrPrvHandlerState.trxHandler;

            Object inputMsg = nxtOrPrvHandlerState.inputMsg;
            if (backwards) {
                Object outputMsg = nxtOrPrvHandlerState.outputMsg;
                if (nxtOrPrvHandlerState.skipped) {
                    // Skipped handlers are finished automatically on the way back, without their
                    // completion callback.
                    done(nxtOrPrvHandler);
                } else {
                    try {
                        if (txMsg)
                            nxtOrPrvHandler.onPostTxComplete(this, inputMsg, outputMsg);
                        else
                            nxtOrPrvHandler.onPostRxComplete(this, inputMsg, outputMsg);
                    } catch (Throwable e) {
                        nxtOrPrvHandler.onException(this, e);
                    }
                }

                if (nxtOrPrvHandlerState.pendingInBackwards) {
                    break;
                }
            } else {
                try {
                    if (txMsg)
                        nxtOrPrvHandler.onTx(this, inputMsg);
                    else
                        nxtOrPrvHandler.onRx(this, inputMsg);
                } catch (Throwable e) {
                    // Forward failures are also stored and posted to evtErr. Backward failures
                    // only reach onException.
                    lastError = e;
                    nxtOrPrvHandler.onException(this, e);
                    trxChain.evtErr().postEvent(e);
                }
            }
            // post() and done() have already moved handlerStackPos, so the loop simply continues
            // with the new current slot.
            if (nxtOrPrvHandlerState.finished) {
                // handler has call done()
                continue;
            }
            if (nxtOrPrvHandlerState.posted) {
                // handler has call post()
                continue;
            }
            if (nxtOrPrvHandlerState.pending) {
                // handler has call pend()
                break;
            }

            throw new RuntimeException("The handler did NOT handle the message by calling msgCtx.post() or  " +
                    "msgCtx.pend() or msgCtx.done(): <" + nxtOrPrvHandlerState.name + "@" + nxtOrPrvHandler.hashCode() + ">  " + this + "  #" + Thread.currentThread().getId());
        }

        delivering = false;
        // A completed context returns to the idle pool. After that, any request made to a stale
        // reference is ignored.
        if (backwardsComplete) {
            trxChain.recycleMsgCtx(this);

            // Retries a graceful close now that this context has left the busy pool.
            if (trxChain.pendingCloseRequest) {
                trxChain.close(false);
            }
        }
    }

    ITrxHandler getCurrent() {
        synchronized (this) {
            return handlerStateStack[handlerStackPos].trxHandler;
        }
    }

    public boolean isCurrent(ITrxHandler handler) {
        synchronized (this) {
            HandlerStateHolder currentHandlerState = handlerStateStack[handlerStackPos];
            return currentHandlerState.trxHandler == handler;
        }
    }

    public synchronized Object getTag(Object key) {
        return tags != null ? tags.get(key) : null;
    }

    public synchronized Object setTag(Object key, Object val) {
        if (tags == null) {
            // The map is created lazily and dropped on reset, so tags never carry over to the next
            // message.
            tags = new HashMap<>();
        }
        return tags.put(key, val);
    }

    // Per-handler tags only work for the current handler. Other handlers get null, 0 or false.
    public Object getTag(ITrxHandler handler) {
        synchronized (this) {
            HandlerStateHolder currentHandlerState = handlerStateStack[handlerStackPos];
            if (currentHandlerState.trxHandler == handler) {
                return currentHandlerState.tag;
            }
        }
        return null;
    }

    public boolean setTag(ITrxHandler handler, Object tag) {
        synchronized (this) {
            HandlerStateHolder currentHandlerState = handlerStateStack[handlerStackPos];
            if (currentHandlerState.trxHandler == handler) {
                currentHandlerState.tag = tag;
                return true;
            }
        }
        return false;
    }

    public int getTagValue(ITrxHandler handler) {
        synchronized (this) {
            HandlerStateHolder currentHandlerState = handlerStateStack[handlerStackPos];
            if (currentHandlerState.trxHandler == handler) {
                return currentHandlerState.tagValue;
            }
        }
        return 0;
    }

    public boolean setTagValue(ITrxHandler handler, int v) {
        synchronized (this) {
            HandlerStateHolder currentHandlerState = handlerStateStack[handlerStackPos];
            if (currentHandlerState.trxHandler == handler) {
                currentHandlerState.tagValue = v;
                return true;
            }
        }
        return false;
    }

    public Throwable getLastError() {
        return lastError;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(1024);
        sb.append(txMsg ? "Tx[" : "Rx[");
        sb.append(handlerStackPos);
        sb.append("]");
        if (backwards)
            sb.append("<backwards>");
        if (this.backwardsComplete) {
            sb.append("<Complete>");
        }
        sb.append("@");
        sb.append(hashCode());
        sb.append(": ");
        int i = 0;
        for (HandlerStateHolder holder : handlerStateStack) {
            sb.append("[");
            sb.append(i++);
            sb.append("]");
            sb.append("<");
            sb.append(holder.name);
            sb.append("@");
            sb.append(holder.trxHandler != null ? holder.trxHandler.hashCode() : 0);
            sb.append(">{-");
            if (holder.pending)
                sb.append("pending-");
            if (holder.posted)
                sb.append("posted-");
            if (holder.skipped)
                sb.append("skipped-");
            if (holder.pendingInBackwards)
                sb.append("pendingInBackwards-");
            if (holder.finished)
                sb.append("finished-");
            sb.append("}, ");

        }
        return sb.toString();
    }

    //////////////////////////////////////////// classes ///////////////////////////////////////////

    static class HandlerStateHolder {
        ITrxHandler trxHandler;
        public String name;
        Object tag;
        int tagValue;
        boolean posted;
        boolean skipped;
        boolean pending;
        boolean pendingInBackwards;
        boolean finished;

        Object inputMsg;
        Object outputMsg;
        public long timeToExpire = 0;

        public void reset() {
            posted = false;
            finished = false;
            pending = false;
            pendingInBackwards = false;
            skipped = false;
            tag = null;
            tagValue = 0;
            outputMsg = null;
            inputMsg = null;
            name = null;
            trxHandler = null;
        }
    }
}
