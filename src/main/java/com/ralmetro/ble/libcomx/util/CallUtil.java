package com.ralmetro.ble.libcomx.util;

public class CallUtil {

    /**
     * The caller of trace() and up to depth - 1 of its callers, joined by " <- ".
     */
    public static String trace(int depth) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < stack.length && i <= depth; i++) {
            if (i > 1) {
                sb.append(" <- ");
            }
            sb.append(stack[i]);
        }
        return sb.toString();
    }
}
