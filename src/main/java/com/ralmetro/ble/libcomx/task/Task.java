package com.ralmetro.ble.libcomx.task;

import com.ralmetro.ble.libcomx.ILogger;
import com.ralmetro.ble.libcomx.event.Event;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A piece of work that runs doWork() on its executor and then waits until it calls
 * finishedWithDone() or finishedWithError(), is aborted, or its timeout passes. onCleanup() runs at
 * every end. getCode() is then 0 for done, -1 for an error and -2 for an abort.
 */
public abstract class Task {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "task-timer");
        thread.setDaemon(true);
        return thread;
    });

    private final Event<Task> startEvent = new Event<>(this, 1);
    private final Event<Integer> progressEvent = new Event<>(this, 2);
    private final Event<Task> finishedEvent = new Event<>(this, 3);

    Executor executor;
    ILogger logger;
    // Set by the queue that runs this task, for the length of one run.
    TaskQueue parent;

    private boolean oneshot = false;
    private boolean started = false;
    private boolean ran = false;
    // Counts runs, so that timers of an earlier run never reach a later one.
    private int run = 0;
    private int code;
    private Throwable error;

    private int taskTimeout;
    private ScheduledFuture<?> timeoutFuture;
    private final HashMap<Integer, ScheduledFuture<?>> timers = new HashMap<>();

    /**
     * Starts the work and returns the timeout in ms after which the task fails; 0 for none, as when
     * the task has already finished.
     */
    protected abstract int doWork();

    /**
     * Called on the executor when a timer started with startTimer fires.
     */
    protected void onTimeout(int id) {
    }

    /**
     * Called once at every end of a run: done, error, abort or timeout.
     */
    protected void onCleanup() {
    }

    /**
     * Runs the task. A null executor or logger keeps the one set before; with no executor at all,
     * the work runs on the calling thread.
     */
    public void start(Executor executor, ILogger logger) {
        final int thisRun;
        synchronized (this) {
            if (started || (oneshot && ran)) {
                throw new IllegalStateException(getName() + " is running or was a oneshot task that has run.");
            }
            started = true;
            ran = true;
            thisRun = ++run;
            code = 0;
            error = null;
            taskTimeout = 0;
            if (executor != null) {
                this.executor = executor;
            }
            if (this.executor == null) {
                this.executor = Runnable::run;
            }
            if (logger != null) {
                this.logger = logger;
            }
        }
        if (this.logger != null) {
            this.logger.d(getName(), "start");
        }
        startEvent.postEvent(this);
        this.executor.execute(() -> {
            TaskQueue queue;
            synchronized (this) {
                if (!started || run != thisRun) {
                    return;
                }
                queue = parent;
            }
            try {
                if (queue != null) {
                    queue.injectParameters(this);
                }
                int timeout = doWork();
                synchronized (this) {
                    if (started && run == thisRun && timeout > 0) {
                        taskTimeout = timeout;
                        scheduleTimeout(thisRun);
                    }
                }
            } catch (Throwable e) {
                finish(thisRun, -1, e);
            }
        });
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public void finishedWithDone() {
        finish(0, null);
    }

    public void finishedWithError(String message) {
        finish(-1, new Exception(message));
    }

    public void abort() {
        finish(-2, new Exception("Aborted."));
    }

    public Throwable getError() {
        return error;
    }

    public int getCode() {
        return code;
    }

    public void publishProgress(int progress) {
        TaskQueue queue;
        synchronized (this) {
            if (!started) {
                return;
            }
            queue = parent;
        }
        progressEvent.postEvent(progress);
        if (queue != null) {
            queue.onSubtaskProgress(this, progress);
        }
    }

    /**
     * Restarts the countdown of the timeout doWork() returned.
     */
    public synchronized void refreshTaskTimeout() {
        if (started && taskTimeout > 0) {
            timeoutFuture.cancel(false);
            scheduleTimeout(run);
        }
    }

    /**
     * Calls onTimeout(id) after delay ms; a timer with the same id is replaced.
     */
    public void startTimer(int id, long delay) {
        startTimer(id, delay, 0);
    }

    /**
     * As startTimer(id, delay), then again every period ms.
     */
    public synchronized void startTimer(int id, long delay, long period) {
        if (!started) {
            return;
        }
        final int thisRun = run;
        Runnable fire = () -> executor.execute(() -> {
            synchronized (this) {
                if (!started || run != thisRun) {
                    return;
                }
            }
            try {
                onTimeout(id);
            } catch (Throwable e) {
                finish(thisRun, -1, e);
            }
        });
        ScheduledFuture<?> future = period > 0
                ? TIMER.scheduleAtFixedRate(fire, delay, period, TimeUnit.MILLISECONDS)
                : TIMER.schedule(fire, delay, TimeUnit.MILLISECONDS);
        ScheduledFuture<?> old = timers.put(id, future);
        if (old != null) {
            old.cancel(false);
        }
    }

    /**
     * Stops every timer of this task.
     */
    public synchronized void stopTimer() {
        for (ScheduledFuture<?> future : timers.values()) {
            future.cancel(false);
        }
        timers.clear();
    }

    public Executor getExecutor() {
        return executor;
    }

    /**
     * Hands a value to the later tasks of the queue running this one.
     */
    public void setOutputParameter(ITaskParameter parameter) {
        TaskQueue queue = parent;
        if (queue != null) {
            queue.putOutput(parameter.getClass(), parameter);
        }
    }

    public Task setLogger(ILogger logger) {
        this.logger = logger;
        return this;
    }

    /**
     * A oneshot task can be started only once.
     */
    public Task setOneshot(boolean oneshot) {
        this.oneshot = oneshot;
        return this;
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public Event<Task> evtStart() {
        return startEvent;
    }

    public Event<Integer> evtProgress() {
        return progressEvent;
    }

    public Event<Task> evtFinished() {
        return finishedEvent;
    }

    private void scheduleTimeout(int thisRun) {
        timeoutFuture = TIMER.schedule(() -> executor.execute(() -> finish(thisRun, -1,
                new TimeoutException(getName() + " timed out."))), taskTimeout, TimeUnit.MILLISECONDS);
    }

    void finish(int code, Throwable error) {
        finish(run, code, error);
    }

    private void finish(int thisRun, int code, Throwable error) {
        TaskQueue queue;
        synchronized (this) {
            if (!started || run != thisRun) {
                return;
            }
            started = false;
            this.code = code;
            this.error = error;
            if (timeoutFuture != null) {
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
            stopTimer();
            queue = parent;
            parent = null;
        }
        try {
            onCleanup();
        } catch (Throwable e) {
            if (logger != null) {
                logger.e(getName(), "cleanup failed", e);
            }
        }
        if (logger != null) {
            if (code == 0) {
                logger.d(getName(), "done");
            } else {
                logger.e(getName(), String.valueOf(error.getMessage()));
            }
        }
        finishedEvent.postEvent(this);
        if (queue != null) {
            queue.onSubtaskFinished(this);
        }
    }
}
