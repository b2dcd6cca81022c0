package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

public class HexInputUtil {

    /**
     * Decodes pairs of hex digits into out from offset on, at most maxBytes of them, and returns
     * how many bytes it wrote. It stops at the first character that is not a hex digit; a single
     * digit left at the end is not written. "12ab3" gives 12 AB and returns 2.
     */
    public static int strToHex(CharSequence str, byte[] out, int offset, int maxBytes) {
        int count = 0;
        for (int i = 0; i + 1 < str.length() && count < maxBytes; i += 2) {
            int high = digit(str.charAt(i));
            int low = digit(str.charAt(i + 1));
            if (high < 0 || low < 0) {
                break;
            }
            out[offset + count++] = (byte) (high << 4 | low);
        }
        return count;
    }

    static int digit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }
}
