/*
 * Unit tests that check the mesh helper utilities against hand-worked bytes and numbers: bit
 * fields read and written at any bit offset, key indexes packed in 12 bits, address range checks,
 * HSL and RGB colour conversion, and hex text written and parsed. Each test builds its own inputs,
 * so no state is shared and the tests can run in any order.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class MeshUtilsTest {

    @Test
    public void bitBufferReadsAndWritesBitFields() {
        // Bit 0 is the lowest bit of the first byte, so bytes 0x34, 0x12 read as 16 bits give
        // 0x1234. With the flag true the byte order of the result is reversed, giving 0x3412.
        BitBuffer bits = new BitBuffer(new byte[]{0x34, 0x12});
        assertEquals(0x1234, bits.getValue(0, 16, false));
        assertEquals(0x3412, bits.getValue(0, 16, true));
        // bits 2..5 of 0x34 (0011 0100) are 1101
        assertEquals(0xD, bits.getValue(2, 4, false));
        // bits 6..9 cross the byte: 00 from 0x34 below 10 from 0x12
        assertEquals(0x8, bits.getValue(6, 4, false));

        // Width-only setValue calls write one after another from bit 0. Writing 12 bits of 0x123
        // fills byte 0 with 0x23 and the low nibble of byte 1 with 0x1. The next 4 bits of 0x4
        // fill the high nibble, which makes byte 1 0x41.
        BitBuffer stream = new BitBuffer(new byte[2]);
        stream.setValue(12, 0x123);
        stream.setValue(4, 0x4);
        assertArrayEquals(new byte[]{0x23, 0x41}, stream.getBuffer());
        // Moves the stream position back to the start so the width-only reads begin where writing
        // began; without it they would start after the 16 written bits.
        stream.resetBitStream();
        assertEquals(0x123, stream.getValue(12));
        assertEquals(0x4, stream.getValue(4));
    }

    @Test
    public void keyIndexesPackInTwelveBits() {
        // Two indexes share three bytes: 12 bits of 0x123, then 12 bits of 0x456, giving 0x456123,
        // stored low byte first as 23 61 45.
        assertArrayEquals(new byte[]{0x23, 0x61, 0x45}, KeyIndexPackUtil.pack(0x123, 0x456));
        // With an odd count the last index takes two whole bytes, BC 0A, after the 01 20 00 that
        // holds the pair 1 and 2; unpack reads the same list back from offset 0.
        byte[] packed = new KeyIndexPackUtil().addKey(1).addKey(2).addKey(0xABC).pack();
        assertArrayEquals(new byte[]{0x01, 0x20, 0x00, (byte) 0xBC, 0x0A}, packed);
        assertEquals(Arrays.asList(1, 2, 0xABC), KeyIndexPackUtil.unpack(packed, 0));
    }

    @Test
    public void addressRanges() {
        // Checks the edges of each range: 0x7FFF is unicast but UNASSIGNED is not, 0x8000 is
        // virtual but 0xC000 is not, and 0xC000 is an assignable group but 0xFF00 is not.
        // ALL_PROXIES may be subscribed to but ALL_NODES may not, and values above 16 bits or
        // below zero are invalid.
        assertTrue(MeshAddress.isUnicastAddress(0x7FFF));
        assertFalse(MeshAddress.isUnicastAddress(MeshAddress.UNASSIGNED));
        assertTrue(MeshAddress.isVirtualAddress(0x8000));
        assertFalse(MeshAddress.isVirtualAddress(0xC000));
        assertTrue(MeshAddress.isAssignableGroupAddress(0xC000));
        assertFalse(MeshAddress.isAssignableGroupAddress(0xFF00));
        assertTrue(MeshAddress.isValidSubscriptionGroupAddress(MeshAddress.ALL_PROXIES));
        assertFalse(MeshAddress.isValidSubscriptionGroupAddress(MeshAddress.ALL_NODES));
        assertFalse(MeshAddress.isValidSubscriptionGroupAddress(0xFF00));
        assertFalse(MeshAddress.isValidAddress(0x10000));
        assertFalse(MeshAddress.isValidAddress(-1));
    }

    @Test
    public void colorsBetweenRgbAndHsl() {
        // Hue is in degrees and saturation and lightness run from 0 to 1; the result carries full
        // alpha 0xFF.
        assertEquals(0xFFFF0000, MeshColorUtil.HSLToColor(new float[]{0, 1, 0.5f}));
        assertEquals(0xFF00FF00, MeshColorUtil.HSLToColor(new float[]{120, 1, 0.5f}));
        float[] hsl = new float[3];
        // r 0.2, g 0.4, b 0.6: blue is the maximum, hue (0.2 - 0.4) / 0.4 * 60 + 240
        MeshColorUtil.ColorToHSL(0x336699, hsl);
        // Saturation 0.5 is (0.6 - 0.2) / (1 - |0.6 + 0.2 - 1|) = 0.4 / 0.8, and lightness 0.4 is
        // (0.6 + 0.2) / 2.
        assertArrayEquals(new float[]{210, 0.5f, 0.4f}, hsl, 1e-4f);
    }

    @Test
    public void hexTextRoundTrip() {
        byte[] buf = new byte[4];
        // Writes 0x1234 as two bytes at offset 1 with the low byte first, 34 12; bytes 0 and 3
        // stay zero, which gives the text 00341200.
        EndianUtil.toByte(0x1234, buf, 1, 2, false);
        String text = new HexStringBuilder().append(buf).toString();
        assertEquals("00341200", text);
        byte[] parsed = new byte[4];
        // The return value is the number of whole bytes parsed into the buffer.
        assertEquals(4, HexInputUtil.strToHex(text, parsed, 0, 4));
        assertEquals(0x1234, EndianUtil.fromByte(parsed, 1, 2, false));
        // Swaps the order of the two given bytes of the value.
        assertEquals(0x3412, EndianUtil.changeEndian(0x1234, 2));
        // a single digit at the end is no byte
        assertEquals(2, HexInputUtil.strToHex("12ab3", parsed, 0, 4));
        // The filter keeps only hex digits, so the g is dropped from 1g2.
        assertEquals("12", new HexInputFilter().filter("1g2", 0, 3, null, 0, 0).toString());
        // useSeparator puts a space between bytes written in upper case. Ox adds the 0x prefix,
        // append(0x1A, 2) pads the value to two bytes, four digits, and comment adds the text in
        // parentheses after a space.
        assertEquals("Raw: 01 AB\n0x001A (ok)", new HexStringBuilder().append("Raw: ").useSeparator()
                .append(new byte[]{1, (byte) 0xAB}).newLine().Ox().append(0x1A, 2).comment("ok").toString());
    }
}
