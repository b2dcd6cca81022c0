package com.ralmetro.ble.gr.toolbox.common.profile.parser;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * The Template measurement parser.
 */
public class TemplateParser {

    private static final byte HEART_RATE_VALUE_FORMAT = 0x01;

    /**
     * Parses the {@link BluetoothGattCharacteristic} information.
     *
     * @param characteristic
     *            the info of a characteristic
     * @return the string which describe characteristic information
     */
    public static String parse(BluetoothGattCharacteristic characteristic){
        int idx = 0; // Offset of byte in value to parse.

        int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 	idx++); // first byte as flag bits field
        // Bit 0 of the flags sets the value width. When set, the value is a little-endian UINT16
        // at offset 1; when clear, it is a single byte.
        boolean hrBit16BitFormat = (flag & HEART_RATE_VALUE_FORMAT) > 0;
        int dat = characteristic.getIntValue(hrBit16BitFormat ? BluetoothGattCharacteristic.FORMAT_UINT16 : BluetoothGattCharacteristic.FORMAT_UINT8, idx);
        idx += hrBit16BitFormat ? 2 : 1;

        return
                "Template Measurement: "
                        + dat + " bpm"
                ;
    }
}
