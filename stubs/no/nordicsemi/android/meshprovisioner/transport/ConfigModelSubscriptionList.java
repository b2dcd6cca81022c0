// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Config SIG Model Subscription List (opcode 0x802A) or Config Vendor Model Subscription List
 * (opcode 0x802C): the status code, the element address (16 bits, little-endian), the model
 * identifier (2 or 4 bytes, as in the Get) and the subscribed addresses (16 bits each,
 * little-endian).
 */
public class ConfigModelSubscriptionList extends ConfigStatusMessage {

    private final int mOpCode;
    private final int mElementAddress;
    private final int mModelIdentifier;
    private final List<Integer> mSubscriptionAddresses = new ArrayList<>();

    public ConfigModelSubscriptionList(@NonNull final byte[] parameters, final int opCode) {
        super(parameters);
        mOpCode = opCode;
        mElementAddress = (parameters[1] & 0xFF) | (parameters[2] & 0xFF) << 8;
        int modelId = (parameters[3] & 0xFF) | (parameters[4] & 0xFF) << 8;
        int offset = 5;
        if (opCode == 0x802C) {
            modelId = modelId << 16 | (parameters[5] & 0xFF) | (parameters[6] & 0xFF) << 8;
            offset = 7;
        }
        mModelIdentifier = modelId;
        for (; offset + 1 < parameters.length; offset += 2) {
            mSubscriptionAddresses.add((parameters[offset] & 0xFF) | (parameters[offset + 1] & 0xFF) << 8);
        }
    }

    public int getElementAddress() {
        return mElementAddress;
    }

    public int getModelIdentifier() {
        return mModelIdentifier;
    }

    public List<Integer> getSubscriptionAddresses() {
        return mSubscriptionAddresses;
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }
}
