/*
 * Brings a GATT bearer to the ready state for a given device. doWork subscribes to the bearer's
 * state events on the task executor, then either connects or first disconnects an existing
 * connection. State events report progress and end the task at READY. A CLOSED event triggers a
 * reconnect through timer 1 while retries remain. onCleanup clears the subscription.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import android.bluetooth.BluetoothDevice;

import com.ralmetro.ble.gr.toolbox.app.mesh.IGattBearer;
import com.ralmetro.ble.libcomx.event.Event;
import com.ralmetro.ble.libcomx.event.IEventListener;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.task.TaskParameter;

public class ConnectBearerTask extends Task {
    @TaskParameter
    private BluetoothDevice targetDevice;
    @TaskParameter
    private IGattBearer gattBearer;

    /**
     * With the default of 0, the first CLOSED event ends the task with an error.
     */
    private int maxRetry = 0;
    private int retryCnt;

    private Callbacks privateCallbacks = new Callbacks();
    private Event<IGattBearer.ConnState> connStateEvent;

    public ConnectBearerTask setMaxRetry(int max){
        maxRetry = max;
        return this;
    }

    @Override
    protected int doWork() {
        // A sub-event of the bearer's state event is used so that onCleanup can clear this task's
        // listener through connStateEvent.
        connStateEvent = gattBearer.evtStateChanged().subEvent();
        connStateEvent.setExecutor(getExecutor());
        connStateEvent.register2(privateCallbacks);
        retryCnt = 0;

        // A bearer that is not disconnected is disconnected first. Connecting then happens only
        // from onTimeout, after a CLOSED event has started the timer.
        if(gattBearer.isDisconnected()) {
            gattBearer.connect(targetDevice);
        } else {
            gattBearer.disconnect();
        }
        // Overall limit of 30000 ms for the whole connect sequence.
        return 30000;
    }

    @Override
    protected void onTimeout(int id) {
        // Timer 1 is started only in the CLOSED branch, so each expiry is a reconnect attempt.
        gattBearer.connect(targetDevice);
    }

    @Override
    protected void onCleanup() {
        super.onCleanup();
        if(connStateEvent!=null)
            connStateEvent.clear();
    }

    private class Callbacks implements IEventListener<IGattBearer.ConnState> {
        @Override
        public void onEvent(Object src, int type, IGattBearer.ConnState param) {
            switch (param) {
                case CONN_STATE_CONNECTING:
                    publishProgress(30);
                    break;
                case CONN_STATE_CONNECTED:
                    publishProgress(60);
                    break;
                case CONN_STATE_DISCONNECTING:
                    break;
                case CONN_STATE_READY:
                    publishProgress(100);
                    finishedWithDone();
                    break;
                case CONN_STATE_CLOSED:
                    // With maxRetry 2, the first two CLOSED events each schedule a reconnect 2000
                    // ms later. The third falls through to the error.
                    if(retryCnt < maxRetry){
                        retryCnt++;
                        refreshTaskTimeout();
                        startTimer(1, 2000);
                        break;
                    }
                    // no retries left: fall through and report the error

                default:
                    finishedWithError(param.toString());
                    break;
            }
        }
    }
}
