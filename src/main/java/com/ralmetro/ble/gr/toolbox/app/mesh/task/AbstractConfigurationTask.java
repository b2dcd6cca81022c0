/*
 * Sends one mesh configuration message to a target node and waits for its reply. doWork runs the
 * subclass check, refuses a bearer that is present but not valid, registers the shared status
 * callback, and sends the message from onCreateMessage to onGetDstAddr. The callback passes
 * messages from that address to onRcvMeshMessage, where each subclass finishes the task. With a
 * RetrySetting, timer 1 resends a fresh message after each interval until the count reaches the
 * maximum. onCleanup unregisters the callback.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import androidx.annotation.NonNull;

import com.ralmetro.ble.gr.toolbox.app.mesh.IGattBearer;
import com.ralmetro.ble.gr.toolbox.app.mesh.SingletonMgr;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.param.RetrySetting;
import com.ralmetro.ble.gr.toolbox.app.mesh.task.param.SelectedTarget;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.task.TaskParameter;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks;
import no.nordicsemi.android.meshprovisioner.transport.ControlMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;

public abstract class AbstractConfigurationTask extends Task {
    @TaskParameter
    protected MeshManagerApi meshManagerApi;
    @TaskParameter
    protected SelectedTarget target;
    @TaskParameter(nullable = true)
    protected IGattBearer gattBearer;
    @TaskParameter(nullable = true)
    protected RetrySetting retrySetting;

    private int retryCnt;
    private MeshMessage sentMsg;

    /**
     * Per-attempt wait in milliseconds. When a RetrySetting is present, trySendMessage replaces it
     * with the retry interval.
     */
    protected int waitTimeout = 10000;


    protected int onGetDstAddr(){
        return target.getNode().getUnicastAddress();
    }

    @Override
    protected int doWork() {
        // Subclass checks call finishedWithError themselves before they return false, so nothing
        // more is reported here.
        if(!onCheckConfiguration()) return 0;
        if(gattBearer!=null && !gattBearer.isGattBearerValid()){
            finishedWithError("Connection is unavailable.");
            return 0;
        }

        // The callback is registered before the first send so that a quick reply is already routed
        // to this task.
        SingletonMgr.getMeshStatusCallbacksWrapper().register(callback);
        retryCnt = 0;
        if(trySendMessage()){
            // The returned wait is the per-attempt wait plus one second. trySendMessage has
            // already set waitTimeout, so an interval of 3000 gives 4000.
            return waitTimeout+1000;
        }
        finishedWithError("Faild to create message.");
        return 0;
    }

    @Override
    protected void onTimeout(int id) {
        // Retries happen only with a RetrySetting. Once retryCnt reaches getMaxCount, timer
        // expiries send nothing more.
        if(retrySetting!=null && retryCnt < retrySetting.getMaxCount()){
            retryCnt++;
            if(trySendMessage())
                refreshTaskTimeout();
        }
    }

    private boolean trySendMessage(){
        // Each attempt builds a new message object. The callback compares by identity, so only the
        // latest attempt counts as sent.
        sentMsg = onCreateMessage();

        if(sentMsg!=null){
            if(retrySetting!=null) {
                waitTimeout = retrySetting.getIntervalMillis();
                startTimer(1, waitTimeout);
            }
            // The PDU is addressed to onGetDstAddr, which by default is the target node's unicast
            // address.
            meshManagerApi.createMeshPdu(onGetDstAddr(), sentMsg);
            return true;
        }

        return false;
    }

    @Override
    protected void onCleanup() {
        SingletonMgr.getMeshStatusCallbacksWrapper().unregister(callback);
    }

    protected abstract boolean onCheckConfiguration();
    protected abstract MeshMessage onCreateMessage();
    protected abstract void onRcvMeshMessage(int src, MeshMessage meshMessage);

    private MeshStatusCallbacks callback = new MeshStatusCallbacks() {
        @Override
        public void onTransactionFailed(int dst, boolean hasIncompleteTimerExpired) { }

        @Override
        public void onUnknownPduReceived(int src, byte[] accessPayload) { }

        @Override
        public void onBlockAcknowledgementProcessed(int dst, @NonNull ControlMessage message) { }

        @Override
        public void onBlockAcknowledgementReceived(int src, @NonNull ControlMessage message) { }

        @Override
        public void onMeshMessageProcessed(int dst, @NonNull MeshMessage meshMessage) {
            // Reference comparison ignores messages that other senders pass through the shared
            // callback.
            if (meshMessage == sentMsg){
                if(retrySetting!=null && retrySetting.getMaxCount()>0) {
                    // Progress grows with attempts. With a maximum of 3, the first attempt gives
                    // 33 and the third gives 100, which is capped at 99.
                    int progress = (retryCnt+1)* 100 / retrySetting.getMaxCount();
                    publishProgress(progress>99?99:progress);
                }else
                    publishProgress(50);
            }
        }

        @Override
        public void onMeshMessageReceived(int src, @NonNull MeshMessage meshMessage) {
            // Only messages whose source is the destination address reach the subclass.
            if (src == onGetDstAddr()) onRcvMeshMessage(src, meshMessage);
        }

        @Override
        public void onMessageDecryptionFailed(String meshLayer, String errorMessage) { }
    };
}
