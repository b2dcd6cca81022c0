package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

/**
 * Converts between an unsigned value of up to 4 bytes and its bytes in an array.
 */
public class EndianUtil {

    /**
     * Bytes 34 12 give 0x1234 little-endian and 0x3412 big-endian.
     */
    public static int fromByte(byte[] data, int offset, int size, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < size; i++) {
            value = (value << 8) | (data[offset + (bigEndian ? i : size - 1 - i)] & 0xFF);
        }
        return value;
    }

    /**
     * Writes the low size bytes of value; higher bytes are dropped.
     */
    public static void toByte(int value, byte[] data, int offset, int size, boolean bigEndian) {
        for (int i = 0; i < size; i++) {
            data[offset + (bigEndian ? size - 1 - i : i)] = (byte) (value >> (8 * i));
        }
    }

    /**
     * Reverses the order of the low size bytes: 0x0123 in 2 bytes gives 0x2301.
     */
    public static int changeEndian(int value, int size) {
        int ret = 0;
        for (int i = 0; i < size; i++) {
            ret = (ret << 8) | ((value >> (8 * i)) & 0xFF);
        }
        return ret;
    }
}
