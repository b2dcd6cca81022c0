// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.NetworkKey;

/**
 * Config AppKey Delete (opcode 0x8000): the network and application key indexes packed into 3 bytes
 * as in Config AppKey Add. The node answers with Config AppKey Status.
 */
public class ConfigAppKeyDelete extends MeshMessage {

    private static final int OP_CODE = 0x8000;

    public ConfigAppKeyDelete(@NonNull final NetworkKey networkKey, @NonNull final ApplicationKey appKey) {
        final int netKeyIndex = networkKey.getKeyIndex();
        final int appKeyIndex = appKey.getKeyIndex();
        mParameters = new byte[]{(byte) netKeyIndex, (byte) (((appKeyIndex & 0x0F) << 4) | ((netKeyIndex >> 8) & 0x0F)), (byte) (appKeyIndex >> 4)};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
