package com.ralmetro.ble.libcomx.trx;

/**
 * One stage of a TrxChain. onTx and onRx must call msgCtx.post(), skip(), done() or pend() for the
 * message; onPostTxComplete and onPostRxComplete, on the way back, done() or pend().
 */
public interface ITrxHandler {
    void onOpen(TrxChain chain);

    void onClose(TrxChain chain);

    void onReady(TrxChain chain, boolean ready);

    void onPause(TrxChain chain, boolean pause);

    /**
     * The chain is closing by force while this handler still holds msgCtx.
     */
    void onPrepareToClose(TrxMsgCtx msgCtx);

    void onTx(TrxMsgCtx msgCtx, Object txObj);

    void onRx(TrxMsgCtx msgCtx, Object rxObj);

    void onPostTxComplete(TrxMsgCtx msgCtx, Object txObj, Object writeObj);

    void onPostRxComplete(TrxMsgCtx msgCtx, Object rxObj, Object readObj);

    void onException(TrxMsgCtx msgCtx, Throwable e);
}
