/*
 * Exercises TaskQueue with small Task subclasses that fail, produce outputs, declare parameters,
 * or never finish. run starts a queue and waits up to five seconds for its finished event, which
 * passes the queue itself. The tests cover run order, stopping on error, progress scaled across
 * subtasks, abort, filling parameters by type, a missing required parameter, and timeout. The
 * codes seen are 0 when done, -1 on error and -2 on abort.
 */
package com.ralmetro.ble.libcomx.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralmetro.ble.gr.toolbox.app.mesh.task.DelayTask;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskQueueTest {

    static class Failing extends Task {
        @Override
        protected int doWork() {
            // This is 20 percent of the task's own progress, which the queue scales into its
            // overall figure.
            publishProgress(20);
            finishedWithError("boom");
            return 0;
        }
    }

    static class Output implements ITaskParameter {
    }

    static class Label implements ITaskParameter {
    }

    static class Producer extends Task {
        /**
         * The queue reads this field after the task ends and offers its value by type to later
         * tasks, which is how Consumer.output gets filled.
         */
        @TaskOutput
        private Output output;

        @Override
        protected int doWork() {
            output = new Output();
            // setOutputParameter offers a value without needing a field; Consumer.label receives
            // it by type.
            setOutputParameter(new Label());
            finishedWithDone();
            return 0;
        }
    }

    static class Consumer extends Task {
        /**
         * This field is required: it is filled by type from set or from an earlier output, and if
         * nothing matches, the task fails with an error that mentions output.
         */
        @TaskParameter
        String name;
        @TaskParameter
        Output output;
        @TaskParameter(nullable = true)
        Label label;
        /**
         * This field is nullable with a preset of 7; when no Integer is on offer, the preset
         * stays.
         */
        @TaskParameter(nullable = true)
        Integer kept = 7;

        @Override
        protected int doWork() {
            finishedWithDone();
            return 0;
        }
    }

    static class Silent extends Task {
        @Override
        protected int doWork() {
            // doWork calls no finish method, so only the task's time limit ends it.
            return 30;
        }
    }

    private static Task run(TaskQueue queue) throws Exception {
        // Completes with whatever the finished event passes; the tests compare that with the queue
        // itself.
        CompletableFuture<Task> finished = new CompletableFuture<>();
        // The listener is registered before start so a finish during start is not missed.
        queue.evtFinished().register((sender, id, task) -> finished.complete(task));
        queue.start(null, null);
        return finished.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void runsInOrderAndStopsOnFirstError() throws Exception {
        Failing failing = new Failing();
        Consumer never = new Consumer();
        // setAbortOnException makes the first failing subtask end the whole queue with that
        // subtask's error.
        TaskQueue queue = new TaskQueue().setAbortOnException();
        queue.addTask(new DelayTask(20)).addTask(failing).addTask(never);
        List<String> started = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        queue.evtSubtaskStart().register((sender, id, task) -> started.add(task.getName()));
        queue.evtProgress().register((sender, id, percent) -> progress.add(percent));

        Task result = run(queue);

        assertSame(queue, result);
        // Consumer is absent from this list because the queue stopped at Failing.
        assertEquals(List.of("DelayTask", "Failing"), started);
        // Failing's 20% within the second of three tasks: (100 + 20) / 3.
        assertEquals(List.of(40), progress);
        // The queue reports the failing subtask's code and error as its own.
        assertEquals(-1, result.getCode());
        assertEquals("boom", result.getError().getMessage());
        assertFalse(queue.isStarted());
        assertFalse(never.isStarted());
    }

    @Test
    public void abortEndsQueueAndRunningTaskWithMinusTwo() throws Exception {
        // A 10 s delay is far longer than the test waits, so only the abort can end it.
        DelayTask delay = new DelayTask(10000);
        TaskQueue queue = new TaskQueue().addTask(delay);
        CompletableFuture<Task> finished = new CompletableFuture<>();
        queue.evtFinished().register((sender, id, task) -> finished.complete(task));
        queue.start(null, null);
        // start has already started the first subtask by the time it returns.
        assertTrue(delay.isStarted());

        // abort ends both the queue and the running subtask, each with code -2.
        queue.abort();

        assertEquals(-2, finished.get(1, TimeUnit.SECONDS).getCode());
        assertFalse(delay.isStarted());
        assertEquals(-2, delay.getCode());
    }

    @Test
    public void fillsParametersByTypeFromSetAndFromEarlierOutputs() throws Exception {
        Consumer consumer = new Consumer();
        // set offers a String by type, and Producer's outputs supply the Output and the Label.
        TaskQueue queue = new TaskQueue().addTask(new Producer()).addTask(consumer)
                .set(String.class, "node");

        assertEquals(0, run(queue).getCode());
        assertEquals("node", consumer.name);
        assertTrue(consumer.output != null);
        assertTrue(consumer.label != null);
        // No Integer was offered, so the preset 7 is kept.
        assertEquals(Integer.valueOf(7), consumer.kept);
    }

    @Test
    public void missingRequiredParameterFailsTaskAndQueueGoesOn() throws Exception {
        Consumer consumer = new Consumer();
        Consumer second = new Consumer();
        // There is no Producer here, so nothing supplies the required Output.
        TaskQueue queue = new TaskQueue().addTask(consumer).addTask(second)
                .set(String.class, "node");

        Task result = run(queue);

        assertEquals(-1, consumer.getCode());
        assertTrue(consumer.getError().getMessage().contains("output"));
        // Nothing offers a Label, so the nullable field stays null.
        assertNull(consumer.label);
        // Without setAbortOnException the queue runs the next task and ends done.
        assertEquals(-1, second.getCode());
        assertEquals(0, result.getCode());
    }

    @Test
    public void timeoutFailsTheTask() throws Exception {
        Silent silent = new Silent();
        // With abort-on-exception, the queue takes over the subtask's TimeoutException as its own
        // error.
        TaskQueue queue = new TaskQueue().addTask(silent).setAbortOnException();

        Task result = run(queue);

        assertEquals(-1, result.getCode());
        assertTrue(result.getError() instanceof TimeoutException);
    }
}
