// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Config SIG Model App List (opcode 0x804C) or Config Vendor Model App List (opcode 0x804E): the
 * status code, the element address (16 bits, little-endian), the model identifier (2 or 4 bytes,
 * as in the Get) and the bound application key indexes, packed two in three bytes (12 bits each,
 * little-endian) and the last one alone in two bytes.
 */
public class ConfigModelAppList extends ConfigStatusMessage {

    private final int mOpCode;
    private final int mElementAddress;
    private final int mModelIdentifier;
    private final List<Integer> mKeyIndexes = new ArrayList<>();

    public ConfigModelAppList(@NonNull final byte[] parameters, final int opCode) {
        super(parameters);
        mOpCode = opCode;
        final boolean vendorModel = opCode == 0x804E;
        mElementAddress = (parameters[1] & 0xFF) | (parameters[2] & 0xFF) << 8;
        int modelId = (parameters[3] & 0xFF) | (parameters[4] & 0xFF) << 8;
        int offset = 5;
        if (vendorModel) {
            modelId = modelId << 16 | (parameters[5] & 0xFF) | (parameters[6] & 0xFF) << 8;
            offset = 7;
        }
        mModelIdentifier = modelId;
        for (; offset + 1 < parameters.length; offset += 3) {
            mKeyIndexes.add((parameters[offset] & 0xFF) | (parameters[offset + 1] & 0x0F) << 8);
            if (offset + 2 < parameters.length) {
                mKeyIndexes.add((parameters[offset + 1] & 0xF0) >> 4 | (parameters[offset + 2] & 0xFF) << 4);
            }
        }
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public int getModelIdentifier() {
        return mModelIdentifier;
    }

    public List<Integer> getKeyIndexes() {
        return mKeyIndexes;
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }
}
