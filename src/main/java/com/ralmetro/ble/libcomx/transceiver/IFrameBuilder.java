package com.ralmetro.ble.libcomx.transceiver;

import com.ralmetro.ble.libcomx.util.HexBuilder;

/**
 * Wraps a command and its payload in a protocol's frame.
 */
public interface IFrameBuilder {
    int calcFrameSize(int cmd, IFrameSdu4Tx sdu);

    /**
     * Writes the whole frame into frame, from its start; the buffer holds calcFrameSize bytes.
     */
    void buildFrame(HexBuilder frame, int cmd, IFrameSdu4Tx sdu);
}
