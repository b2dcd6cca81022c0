/*
 * Watches a connected GBRemoteDevice for a set period and finishes with done only if the link
 * stays up the whole time. doWork subscribes to the device's error event and starts timer 101 for
 * the full period. When the period is long enough, it also starts repeating timer 102 to publish
 * percentage progress. onTimeout and onEvent fail the task as soon as the device reports it is not
 * connected. onCleanup removes the subscription, and abort stops the timers before aborting.
 */
package com.ralmetro.ble.libble.v2.misc;

import com.ralmetro.ble.libble.v2.gb.GBRemoteDevice;
import com.ralmetro.ble.libble.v2.gb.pojo.GBError;
import com.ralmetro.ble.libcomx.event.IEventListener;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.task.TaskParameter;

public class KeepConnectedTask extends Task implements IEventListener<GBError> {
    /* inputs */
    @TaskParameter
    private GBRemoteDevice device;
    /**
     * Watch period in milliseconds; zero skips waiting and finishes at once if the device is
     * connected.
     */
    private int timeout = 30 * 1000;

    /* stage */
    private float updateInterval = 0;
    /**
     * Milliseconds counted so far by timer 102; reset in doWork and used only to compute progress.
     */
    private float timeElapsing;

    public KeepConnectedTask setDevice(GBRemoteDevice device) {
        this.device = device;
        return this;
    }

    public KeepConnectedTask setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    @Override
    protected int doWork() {
        if (null == device) {
            finishedWithError("Device is null.");
            return 0;
        }

        // Registers before the connection check so errors raised during the watch reach onEvent on
        // the task's executor.
        device.evtError().subEvent(this).setExecutor(getExecutor()).register2(this);

        if (!device.isConnected()) {
            finishedWithError("Device, " + device.getAddress() + ", is not connected. State = "
                    + device.getState());
            return 0;
        }

        if (timeout != 0) {
            // setup timeout task
            startTimer(101, timeout);
            timeElapsing = 0;
            // For example a 30000 ms timeout gives 300, which is raised to 1000 below, so timer
            // 102 ticks every second.
            updateInterval = timeout / 100f;
            if (updateInterval < 1000) {
                updateInterval = 1000;
            }
            // Short timeouts such as 500 ms get no progress timer, since no tick would fit before
            // timer 101.
            if (timeout > updateInterval) {
                startTimer(102, (long) updateInterval, (long) updateInterval);
            }
            // Returns one second more than the timer 101 delay.
            return timeout + 1000;
        }
        // no timeout: connected now, so done at once
        finishedWithDone();
        return 0;
    }

    @Override
    protected void onCleanup() {
        super.onCleanup();
        if (device != null) {
            device.evtError().clear(this);
        }
    }

    @Override
    protected void onTimeout(int tid) {
        if (tid == 101) {
            if (device != null && device.isConnected()) {
                // still alive before timeout, Done
                finishedWithDone();
            } else {
                finishedWithError("Device " + device.getAddress() + ", is disconnected. State = " + device.getState());
            }
        } else if (tid == 102) {
            if (device != null && device.isConnected()) {
                timeElapsing += updateInterval;
                // With a 30000 ms timeout and 1000 ms ticks this gives 3, then 6, and reaches 100
                // on the thirtieth tick.
                int progress = (int) (timeElapsing * 100 / timeout);
                publishProgress(progress);
            } else {
                finishedWithError("Device " + device.getAddress() + ", is disconnected. State = " + device.getState());
            }
        }
    }

    @Override
    public void onEvent(Object sender, int event, GBError error) {
        // Only a lost connection ends the task; errors reported while the device is still
        // connected are ignored.
        if (null != device && !device.isConnected()) {
            finishedWithError("Device " + device.getAddress() + ", is disconnected. Error = " + error.getMessage());
        }
    }

    @Override
    public void abort() {
        stopTimer();
        super.abort();
    }
}
