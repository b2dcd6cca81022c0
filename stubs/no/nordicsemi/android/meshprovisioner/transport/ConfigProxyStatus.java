// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config GATT Proxy Status (opcode 0x8014): one byte, the GATT proxy state (0 disabled, 1
 * enabled, 2 not supported).
 */
public class ConfigProxyStatus extends MeshMessage {

    private static final int OP_CODE = 0x8014;

    public ConfigProxyStatus(@NonNull final byte[] parameters) {
        mParameters = parameters;
    }

    public int getState() {
        return mParameters[0] & 0xFF;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
