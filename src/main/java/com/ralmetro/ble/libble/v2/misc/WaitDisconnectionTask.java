/*
 * Waits until a GBRemoteDevice reaches the disconnected state and finishes with done, either on a
 * state-changed event carrying 0 or on a once-a-second poll of isDisconnected. doWork subscribes
 * to state changes, then finishes at once if the device is already disconnected, fails at once if
 * the timeout is zero, or otherwise starts poll timer 8596. onCleanup removes the subscription.
 */
package com.ralmetro.ble.libble.v2.misc;

import com.ralmetro.ble.libble.v2.gb.GBRemoteDevice;
import com.ralmetro.ble.libcomx.event.IEventListener;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.task.TaskParameter;

public class WaitDisconnectionTask extends Task implements IEventListener<Integer> {

    /* inputs */
    @TaskParameter
    private GBRemoteDevice device;
    /**
     * Milliseconds returned from doWork; zero means do not wait at all.
     */
    private int timeout = 30 * 1000;

    public WaitDisconnectionTask setDevice(GBRemoteDevice device) {
        this.device = device;
        return this;
    }

    public WaitDisconnectionTask setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    @Override
    protected int doWork() {
        if (null == device) {
            finishedWithError("Device is null.");
            return 0;
        }

        device.evtStateChanged().subEvent(this).setExecutor(getExecutor()).register2(this);

        if (device.isDisconnected()) {
            finishedWithDone();

        } else if (timeout != 0) {
            // poll the disconnection state every second
            startTimer(8596, 1000, 1000);

        } else {
            finishedWithError("Device, " + device.getAddress() + ", is not disconnected. State = "
                    + device.getState());
        }
        // Returns the timeout unchanged on every path, including those that have already finished.
        return timeout;
    }

    @Override
    protected void onCleanup() {
        super.onCleanup();
        if (device != null) {
            device.evtStateChanged().clear(this);
        }
    }

    @Override
    protected void onTimeout(int tid) {
        if (tid == 8596) {
            // A device that is still connected is simply checked again on the next tick.
            if (device != null && device.isDisconnected()) {
                // disconnected before timeout, Done
                finishedWithDone();
            }
        }
    }

    @Override
    public void onEvent(Object sender, int event, Integer state) {
        // 0: disconnected state
        if (state == 0) {
            finishedWithDone();
        }
    }
}
