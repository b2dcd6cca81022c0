// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Filter Status (opcode 0x03): the proxy's filter type (white list 0x00, black list 0x01) and the
 * number of addresses in its filter list (two bytes, big-endian).
 */
public class ProxyConfigFilterStatus extends ProxyConfigMessage {

    private static final int OP_CODE = 0x03;

    public ProxyConfigFilterStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
    }

    public int getFilterType() {
        return mParameters[0];
    }

    public int getListSize() {
        return (mParameters[1] & 0xFF) << 8 | mParameters[2] & 0xFF;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
