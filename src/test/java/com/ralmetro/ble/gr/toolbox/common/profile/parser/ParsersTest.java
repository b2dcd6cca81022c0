/*
 * Feeds hand-built characteristic values to two profile parsers and compares the exact text they
 * return. The value helper wraps raw bytes in a characteristic with a random UUID and no
 * properties or permissions, so only the bytes reach the parsers.
 */
package com.ralmetro.ble.gr.toolbox.common.profile.parser;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothGattCharacteristic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

    /**
     * Each int is cast to byte, so 0x80 to 0xFF become negative bytes with the same bit pattern,
     * which lets tests write 0xE8 instead of (byte) 0xE8.
     */
    private static BluetoothGattCharacteristic value(int... bytes) {
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0);
        byte[] value = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            value[i] = (byte) bytes[i];
        }
        ch.setValue(value);
        return ch;
    }

    @Test
    public void cuffPressureWithAndWithoutOptionalFields() {
        // flags 0: only the pressure, SFLOAT 0x0078 = 120, in mmHg
        assertEquals("Cuff pressure: 120.0mmHg",
                IntermediateCuffPressureParser.parse(value(0x00, 0x78, 0x00, 0, 0, 0, 0)));
        // flags 0x1F: kPa, time stamp 2024-03-15 10:20:30, pulse 72, user 1, status bits 0 and 3
        assertEquals("Cuff pressure: 16.0kPa"
                        + "\nTimestamp: 10:20:30 15.03.2024"
                        + "\nPulse: 72.0"
                        + "\nUser ID: 1"
                        + "\nBody movement detected"
                        + "\nPulse rate exceeds upper limit",
                IntermediateCuffPressureParser.parse(value(0x1F, 0x10, 0x00, 0, 0, 0, 0,
                        0xE8, 0x07, 3, 15, 10, 20, 30, 0x48, 0x00, 1, 0x09, 0x00)));
    }

    @Test
    public void templateValueInOneOrTwoBytes() {
        // Flags 0 give a one-byte value: 72.
        assertEquals("Template Measurement: 72 bpm", TemplateParser.parse(value(0x00, 72)));
        // With flag bit 0 set, the value takes two bytes little-endian: 0x2C, 0x01 gives 0x012C =
        // 300.
        assertEquals("Template Measurement: 300 bpm", TemplateParser.parse(value(0x01, 0x2C, 0x01)));
    }
}
