package com.ralmetro.ble.libcomx.util;

/**
 * Writes values into the buffer at the cursor, in the buffer's endian.
 */
public class HexBuilder extends AbstractHexBuffer {

    /**
     * Writes the low nBytes bytes of value and moves the cursor past them.
     */
    public HexBuilder put(int value, int nBytes) {
        for (int i = 0; i < nBytes; i++) {
            int shift = bigEndian ? (nBytes - 1 - i) * 8 : i * 8;
            buffer[absPos++] = (byte) (value >> shift);
        }
        return this;
    }
}
