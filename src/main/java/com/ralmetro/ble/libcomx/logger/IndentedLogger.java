/*
 * Wraps another ILogger, adding an indent string in front of each message and replacing a null tag
 * with a default tag before forwarding.
 */
package com.ralmetro.ble.libcomx.logger;

import com.ralmetro.ble.libcomx.ILogger;

public class IndentedLogger implements ILogger {
    private ILogger output;
    /**
     * Null means messages pass through unchanged.
     */
    private String msgIndent = null;
    private String defaultTag = "null";

    public IndentedLogger(ILogger output) {
        this.output = output;
    }

    public IndentedLogger(ILogger output, String sub_msg_indent) {
        this.output = output;
        this.msgIndent = sub_msg_indent;
    }

    public void setDefaultTag(String defaultTag) {
        // A null argument is ignored, so the tag keeps its previous value, which starts as the
        // string null.
        if (defaultTag == null) return;
        this.defaultTag = defaultTag;
    }

    @Override
    public void log(long time, long tid, int level, String tag, String msg, Throwable e) {
        // With no output set, every message is silently dropped.
        if (output != null) {
            if (tag == null) tag = defaultTag;
            output.log(time, tid, level, tag, msgIndent != null ? msgIndent + msg : msg, e);
        }
    }

    @Override
    public ILogger subLogger() {
        IndentedLogger subOne = new IndentedLogger(output);
        if (msgIndent != null) {
            // Doubles the indent rather than adding a fixed step: null gives two spaces, then
            // four, then eight at the next level.
            subOne.msgIndent = msgIndent + msgIndent;
        } else {
            subOne.msgIndent = "  ";
        }
        // The child shares the parent's output but keeps its own copy of the tag, so later changes
        // to the parent's tag do not reach it.
        subOne.defaultTag = defaultTag;
        return subOne;
    }
}
