package com.ralmetro.ble.libcomx.util;

/**
 * A text builder for showing values: put() writes text, bytes and numbers as upper-case hex,
 * append() writes decimal numbers and text.
 */
public class HexStringBuilder implements CharSequence {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private final StringBuilder sb;

    public HexStringBuilder(int capacity) {
        sb = new StringBuilder(capacity);
    }

    public HexStringBuilder clear() {
        sb.setLength(0);
        return this;
    }

    public HexStringBuilder Ox() {
        sb.append("0x");
        return this;
    }

    public HexStringBuilder put(CharSequence text) {
        sb.append(text);
        return this;
    }

    /**
     * Two hex digits per byte, no separator.
     */
    public HexStringBuilder put(byte[] data) {
        for (byte b : data) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return this;
    }

    /**
     * The low nBytes bytes of value as 2 * nBytes hex digits, most significant first.
     */
    public HexStringBuilder put(int value, int nBytes) {
        for (int i = nBytes * 2 - 1; i >= 0; i--) {
            sb.append(HEX[(value >> (i * 4)) & 0x0F]);
        }
        return this;
    }

    public HexStringBuilder append(int value) {
        sb.append(value);
        return this;
    }

    public HexStringBuilder append(String text) {
        sb.append(text);
        return this;
    }

    public HexStringBuilder format(String format, Object... args) {
        sb.append(String.format(format, args));
        return this;
    }

    @Override
    public int length() {
        return sb.length();
    }

    @Override
    public char charAt(int index) {
        return sb.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return sb.subSequence(start, end);
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
