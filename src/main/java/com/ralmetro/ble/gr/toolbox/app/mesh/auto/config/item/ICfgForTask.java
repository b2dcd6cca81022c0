/*
 * Contract for a config item that turns its settings into a Task.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.auto.config.item;

import com.ralmetro.ble.libcomx.task.Task;

public interface ICfgForTask {
    Task getTask();
}
