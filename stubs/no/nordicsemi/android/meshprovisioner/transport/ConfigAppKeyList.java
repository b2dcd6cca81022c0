// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Config AppKey List (opcode 0x8002): the status code, the network key index (16 bits,
 * little-endian), then the application key indexes bound to it, packed as in Config NetKey List.
 */
public class ConfigAppKeyList extends ConfigStatusMessage {

    private static final int OP_CODE = 0x8002;

    public ConfigAppKeyList(@NonNull final byte[] parameters) {
        super(parameters);
    }

    public List<Integer> getKeyIndexes() {
        return ConfigNetKeyList.unpackKeyIndexes(mParameters, 3);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
