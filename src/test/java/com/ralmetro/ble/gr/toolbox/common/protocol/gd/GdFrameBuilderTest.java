/*
 * Builds one frame around a three-byte payload with GdFrameBuilder and checks the whole byte
 * layout: marker, command, length, payload and a two-byte checksum. It then builds again into a
 * fresh buffer after setEndian(true), and checks only the marker and the last byte there.
 */
package com.ralmetro.ble.gr.toolbox.common.protocol.gd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ralmetro.ble.libcomx.transceiver.IFrameSdu4Tx;
import com.ralmetro.ble.libcomx.util.HexBuilder;

import org.junit.Test;

public class GdFrameBuilderTest {

    @Test
    public void framesPayloadWithMarkerHeaderAndChecksum() {
        IFrameSdu4Tx payload = new IFrameSdu4Tx() {
            @Override
            public int getSduSize() {
                return 3;
            }

            @Override
            public void serialize(HexBuilder out) {
                // put writes the low 3 bytes of the value in the buffer's byte order, so the
                // little-endian default puts 02 01 FF into the frame.
                out.put(0xFF0102, 3);
            }
        };
        GdFrameBuilder builder = new GdFrameBuilder();
        HexBuilder frame = new HexBuilder();
        // calcFrameSize must give 2 marker + 2 command + 2 length + 3 payload + 2 checksum = 11
        // bytes, because the assertion compares the whole array.
        frame.setBuffer(new byte[builder.calcFrameSize(0x1234, payload)]);

        builder.buildFrame(frame, 0x1234, payload);

        // Little-endian, the buffer's default: cmd 34 12, len 03 00; checksum of those and the
        // payload 0x34+0x12+0x03+0x02+0x01+0xFF = 0x14B.
        assertArrayEquals(new byte[]{'G', 'D', 0x34, 0x12, 0x03, 0x00, 0x02, 0x01, (byte) 0xFF, 0x4B, 0x01},
                frame.getBuffer());

        // The same 11 bytes as the size calculated above.
        frame.setBuffer(new byte[11]);
        frame.setEndian(true);
        builder.buildFrame(frame, 0x1234, payload);
        assertEquals("GD", new String(frame.getBuffer(), 0, 2));
        assertEquals(0x4B, frame.getBuffer()[10]);
    }
}
