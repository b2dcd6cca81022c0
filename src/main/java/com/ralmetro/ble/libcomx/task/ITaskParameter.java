package com.ralmetro.ble.libcomx.task;

/**
 * Marks a value that a task hands to the tasks after it in a TaskQueue (Task.setOutputParameter).
 */
public interface ITaskParameter {
}
