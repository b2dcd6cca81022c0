// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * Config AppKey Status (opcode 0x8003): the status code, then the network and application key
 * indexes packed as in Config AppKey Add.
 */
public class ConfigAppKeyStatus extends ConfigStatusMessage {

    private static final int OP_CODE = 0x8003;

    public ConfigAppKeyStatus(@NonNull final byte[] parameters) {
        super(parameters);
    }

    public int getAppKeyIndex() {
        return (mParameters[2] & 0xF0) >> 4 | (mParameters[3] & 0xFF) << 4;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
