/*
 * Checks that IndentedLogger passes level, tag and message to its output, using the default tag
 * when the tag is null and adding two spaces of indent per sub-logger level.
 */
package com.ralmetro.ble.libcomx.logger;

import static org.junit.Assert.assertEquals;

import com.ralmetro.ble.libcomx.ILogger;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class IndentedLoggerTest {

    @Test
    public void subLoggerIndentsAndKeepsDefaultTag() {
        List<String> lines = new ArrayList<>();
        // Levels come through as the numbers the logger passes: i, e and d arrive as 4, 6 and 3.
        ILogger output = (time, tid, level, tag, msg, e) -> lines.add(level + " " + tag + " [" + msg + "]");
        IndentedLogger logger = new IndentedLogger(output);
        logger.setDefaultTag("Queue");
        ILogger sub = logger.subLogger();

        logger.i(null, "start");
        sub.e(null, "task");
        // An explicit tag replaces the default, and two sub-logger levels indent the message by
        // four spaces.
        sub.subLogger().d("T", "step");

        assertEquals(List.of("4 Queue [start]", "6 Queue [  task]", "3 T [    step]"), lines);
    }
}
