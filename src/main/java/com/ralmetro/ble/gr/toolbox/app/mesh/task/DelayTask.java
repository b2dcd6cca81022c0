/*
 * Waits a fixed number of milliseconds and then finishes successfully, using timer 1.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import com.ralmetro.ble.libcomx.task.Task;

public class DelayTask extends Task {
    private int delay;

    public DelayTask(int time){
        delay = time;
    }

    @Override
    protected int doWork() {
        startTimer(1, delay);
        // The task limit is one second longer than the delay, so the timer fires first.
        return delay + 1000;
    }

    @Override
    protected void onTimeout(int id) {
        finishedWithDone();
    }
}
