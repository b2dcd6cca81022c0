/*
 * doWork clears the outputs and sets index to -1, then runNext picks the next task, makes this
 * queue its parent and starts it on the queue's executor. That task's start calls injectParameters
 * before its doWork, and its finish calls onSubtaskFinished. onSubtaskFinished copies the task's
 * TaskOutput fields into outputs and posts runNext again. index, current and outputs are shared
 * across these calls under the queue's monitor.
 */
package com.ralmetro.ble.libcomx.task;

import com.ralmetro.ble.libcomx.event.Event;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another on its executor. Before each task runs, its TaskParameter fields
 * are filled by type from the values given with set() and from what the earlier tasks of this run
 * output. A failed task ends the queue with its error only after setAbortOnException(); otherwise
 * the next task runs. Progress is the share of the tasks done, counting the running task's own
 * progress.
 */
public class TaskQueue extends Task {
    private final Event<Task> subtaskStartEvent = new Event<>(this, 4);

    private final ArrayList<Task> tasks = new ArrayList<>();
    private final HashMap<Class<?>, Object> parameters = new HashMap<>();
    /**
     * Cleared at the start of each run, so values pass only to later tasks of the same run.
     */
    private final HashMap<Class<?>, Object> outputs = new HashMap<>();
    private boolean abortOnException = false;

    /**
     * -1 before the first task; it reaches tasks.size() once every task has run.
     */
    private int index;
    /**
     * Reports from any other task are dropped, including late ones from an aborted task.
     */
    private Task current;

    public TaskQueue setAbortOnException() {
        abortOnException = true;
        return this;
    }

    @Override
    public TaskQueue setOneshot(boolean oneshot) {
        super.setOneshot(oneshot);
        return this;
    }

    public TaskQueue setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    public synchronized <T> TaskQueue set(Class<T> type, T value) {
        parameters.put(type, value);
        return this;
    }

    public synchronized TaskQueue addTask(Task task) {
        tasks.add(task);
        return this;
    }

    public synchronized void clearTask() {
        tasks.clear();
    }

    public synchronized int getTaskCount() {
        return tasks.size();
    }

    public Event<Task> evtSubtaskStart() {
        return subtaskStartEvent;
    }

    @Override
    protected int doWork() {
        synchronized (this) {
            outputs.clear();
            index = -1;
        }
        runNext();
        // Zero means the queue has no timeout of its own; it ends only through runNext or a
        // failing subtask.
        return 0;
    }

    @Override
    public void abort() {
        Task task;
        synchronized (this) {
            task = current;
            // Cleared before the child is aborted, so the child's onSubtaskFinished sees task !=
            // current and does not start the next task.
            current = null;
        }
        if (task != null) {
            task.abort();
        }
        super.abort();
    }

    private void runNext() {
        Task next;
        synchronized (this) {
            // A finished or aborted queue stops here, so a runNext that was still queued does
            // nothing.
            if (!isStarted()) {
                return;
            }
            index++;
            next = index < tasks.size() ? tasks.get(index) : null;
            current = next;
            if (next != null) {
                // Set before start, so the child's injectParameters and finish can reach this
                // queue.
                next.parent = this;
            }
        }
        if (next == null) {
            finishedWithDone();
            return;
        }
        subtaskStartEvent.postEvent(next);
        // A null logger lets the subtask keep its own.
        next.start(getExecutor(), null);
    }

    void onSubtaskProgress(Task task, int progress) {
        int overall;
        synchronized (this) {
            if (task != current) {
                return;
            }
            // Integer share of the work, e.g. 4 tasks, index 2 and progress 50 give (200 + 50) / 4
            // = 62.
            overall = (index * 100 + progress) / tasks.size();
        }
        publishProgress(overall);
    }

    void onSubtaskFinished(Task task) {
        synchronized (this) {
            if (task != current) {
                return;
            }
            current = null;
            try {
                // Walks up the class chain but stops before Task, so Task's own fields are never
                // read.
                for (Class<?> c = task.getClass(); c != Task.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (field.isAnnotationPresent(TaskOutput.class)) {
                            field.setAccessible(true);
                            Object value = field.get(task);
                            if (value != null) {
                                // Keyed by the declared field type; a later task with a field of
                                // the same type replaces the earlier value, while a null value
                                // leaves it in place.
                                outputs.put(field.getType(), value);
                            }
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Without setAbortOnException a failed (-1) or aborted (-2) subtask only ends itself, and
        // the queue goes on.
        if (task.getCode() != 0 && abortOnException) {
            finish(task.getCode(), task.getError());
        } else {
            // Runs through the executor; with the calling-thread default it runs at once.
            getExecutor().execute(this::runNext);
        }
    }

    synchronized void putOutput(Class<?> type, Object value) {
        outputs.put(type, value);
    }

    /**
     * A field with no value from the queue keeps what it holds; left null, it fails the task unless
     * it is nullable.
     */
    synchronized void injectParameters(Task task) throws IllegalAccessException {
        for (Class<?> c = task.getClass(); c != Task.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                TaskParameter annotation = field.getAnnotation(TaskParameter.class);
                if (annotation == null) {
                    continue;
                }
                field.setAccessible(true);
                // An output of this run wins over a set() value of the same type. Matching is by
                // the exact class, so set(ArrayList.class, …) does not fill a List field.
                Object value = outputs.containsKey(field.getType()) ? outputs.get(field.getType()) : parameters.get(field.getType());
                if (value != null) {
                    field.set(task, value);
                } else if (!annotation.nullable() && field.get(task) == null) {
                    throw new IllegalStateException("No value for parameter " + field.getType().getSimpleName()
                            + " " + field.getName() + " of " + task.getName() + ".");
                }
            }
        }
    }
}
