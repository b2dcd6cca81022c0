/*
 * Disconnects a GATT bearer and finishes once the bearer is no longer valid. doWork subscribes to
 * state events and either disconnects or, for an already invalid bearer, schedules a check on
 * timer 1. Each state event other than connecting, connected or ready schedules another check one
 * second later. The check finishes the task or disconnects again. onCleanup clears the
 * subscription.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.task;

import com.ralmetro.ble.gr.toolbox.app.mesh.IGattBearer;
import com.ralmetro.ble.libcomx.event.Event;
import com.ralmetro.ble.libcomx.event.IEventListener;
import com.ralmetro.ble.libcomx.task.Task;
import com.ralmetro.ble.libcomx.task.TaskParameter;

public class DisconnectBearerTask extends Task {
    @TaskParameter
    private IGattBearer gattBearer;

    private Event<IGattBearer.ConnState> connStateEvent;
    private Callbacks privateCallbacks = new Callbacks();

    @Override
    protected int doWork() {
        connStateEvent = gattBearer.evtStateChanged().subEvent();
        connStateEvent.setExecutor(getExecutor());
        connStateEvent.register(privateCallbacks);

        // An already invalid bearer still goes through the timer, so completion always comes from
        // onTimeout.
        if(!gattBearer.isGattBearerValid()) {
            startTimer(1, 1000);
        } else {
            gattBearer.disconnect();
        }
        // Overall limit of 5000 ms for the disconnect.
        return 5000;
    }

    @Override
    protected void onTimeout(int id) {
        // A bearer that is still valid one second after a state change gets another disconnect
        // call, marked by progress 2.
        if(gattBearer.isGattBearerValid()){
            publishProgress(2);
            gattBearer.disconnect();
        }else{
            finishedWithDone();
        }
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
                case CONN_STATE_CONNECTED:
                case CONN_STATE_READY:
                    break;

                // States such as disconnecting or closed lead to a validity check one second later
                // instead of finishing at once.
                default:
                    publishProgress(1);
                    startTimer(1, 1000);
                    break;
            }
        }
    }
}
