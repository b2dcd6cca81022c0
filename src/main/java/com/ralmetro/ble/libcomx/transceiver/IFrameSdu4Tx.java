package com.ralmetro.ble.libcomx.transceiver;

import com.ralmetro.ble.libcomx.util.HexBuilder;

/**
 * The payload (service data unit) of a frame to send.
 */
public interface IFrameSdu4Tx {
    int getSduSize();

    /**
     * Writes getSduSize() bytes at the builder's cursor.
     */
    void serialize(HexBuilder out);
}
