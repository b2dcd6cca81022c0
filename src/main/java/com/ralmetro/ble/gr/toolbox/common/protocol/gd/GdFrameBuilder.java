/*
 * Builds frames of G, D, a two-byte command, a two-byte payload length, the payload and a two-byte
 * checksum of the command, length and payload bytes.
 */
package com.ralmetro.ble.gr.toolbox.common.protocol.gd;

import com.ralmetro.ble.libcomx.transceiver.IFrameBuilder;
import com.ralmetro.ble.libcomx.transceiver.IFrameSdu4Tx;
import com.ralmetro.ble.libcomx.util.HexBuilder;

public class GdFrameBuilder implements IFrameBuilder{
    @Override
    public int calcFrameSize(int cmd, IFrameSdu4Tx ldu) {
        // The header, command, length and checksum fields add eight bytes to the payload size.
        return ldu.getSduSize() + 8;
    }

    @Override
    public void buildFrame(HexBuilder frame, int cmd, IFrameSdu4Tx ldu) {
        frame.put('G', 1);
        frame.put('D', 1);
        frame.put(cmd, 2);
        int lduLen = ldu.getSduSize();
        frame.put(lduLen, 2);
        frame.setRange(6, lduLen);
        frame.setPos(0);
        ldu.serialize(frame);
        // Offset 2 skips the G and D characters.
        int checksum = calcChecksum(frame.getBuffer(), 2, lduLen + 4);
        frame.setRange(6 + lduLen, 2);
        frame.setPos(0);
        frame.put(checksum, 2);
    }


    public static int calcChecksum(byte[] dat, int pos, int len) {
        int sum = 0;
        // A range past the array end is clipped to the bytes that exist.
        if (pos + len > dat.length) {
            len = dat.length - pos;
        }
        for (int i = 0; i < len; i++, pos++) {
            // Masking reads bytes unsigned, so 0xFF adds 255, not -1.
            sum += dat[pos] & 0xff;
        }
        return sum;
    }
}
