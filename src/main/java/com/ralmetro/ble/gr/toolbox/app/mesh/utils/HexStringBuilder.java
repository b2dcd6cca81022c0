package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

import androidx.annotation.NonNull;

/**
 * Builds text in which numbers and bytes are written as upper-case hex, two digits a byte, most
 * significant first: Ox().append(0x1A, 2) gives "0x001A".
 */
public class HexStringBuilder implements CharSequence {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private final StringBuilder builder;
    private boolean separator = false;

    public HexStringBuilder() {
        builder = new StringBuilder();
    }

    public HexStringBuilder(int capacity) {
        builder = new StringBuilder(capacity);
    }

    public HexStringBuilder append(String text) {
        builder.append(text);
        return this;
    }

    /**
     * The low byteCount bytes of value.
     */
    public HexStringBuilder append(int value, int byteCount) {
        for (int shift = byteCount * 8 - 4; shift >= 0; shift -= 4) {
            builder.append(DIGITS[(value >> shift) & 0x0F]);
        }
        return this;
    }

    public HexStringBuilder append(byte value) {
        return append(value & 0xFF, 1);
    }

    /**
     * The bytes in array order; after useSeparator() with a space between them.
     */
    public HexStringBuilder append(byte[] data) {
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                if (separator && i > 0) {
                    builder.append(' ');
                }
                append(data[i]);
            }
        }
        return this;
    }

    public HexStringBuilder Ox() {
        builder.append("0x");
        return this;
    }

    public HexStringBuilder useSeparator() {
        separator = true;
        return this;
    }

    public HexStringBuilder newLine() {
        builder.append('\n');
        return this;
    }

    /**
     * Adds the text in parentheses after what is written so far.
     */
    public HexStringBuilder comment(String text) {
        builder.append(" (").append(text).append(')');
        return this;
    }

    public HexStringBuilder clear() {
        builder.setLength(0);
        return this;
    }

    public StringBuilder getBuilder() {
        return builder;
    }

    @Override
    public int length() {
        return builder.length();
    }

    @Override
    public char charAt(int index) {
        return builder.charAt(index);
    }

    @NonNull
    @Override
    public CharSequence subSequence(int start, int end) {
        return builder.subSequence(start, end);
    }

    @NonNull
    @Override
    public String toString() {
        return builder.toString();
    }
}
