package com.ralmetro.ble.libcomx.trx;

/**
 * Passes every message on unchanged and completes it on the way back; a message it still holds
 * or failed on is done. Subclasses override what they handle.
 */
public class SimpleTrxHandler implements ITrxHandler {
    @Override
    public void onOpen(TrxChain chain) {
    }

    @Override
    public void onClose(TrxChain chain) {
    }

    @Override
    public void onReady(TrxChain chain, boolean ready) {
    }

    @Override
    public void onPause(TrxChain chain, boolean pause) {
    }

    @Override
    public void onPrepareToClose(TrxMsgCtx msgCtx) {
        msgCtx.done(this);
    }

    @Override
    public void onTx(TrxMsgCtx msgCtx, Object txObj) {
        msgCtx.post(this, txObj);
    }

    @Override
    public void onRx(TrxMsgCtx msgCtx, Object rxObj) {
        msgCtx.post(this, rxObj);
    }

    @Override
    public void onPostTxComplete(TrxMsgCtx msgCtx, Object txObj, Object writeObj) {
        msgCtx.done(this);
    }

    @Override
    public void onPostRxComplete(TrxMsgCtx msgCtx, Object rxObj, Object readObj) {
        msgCtx.done(this);
    }

    @Override
    public void onException(TrxMsgCtx msgCtx, Throwable e) {
        msgCtx.done(this);
    }
}
