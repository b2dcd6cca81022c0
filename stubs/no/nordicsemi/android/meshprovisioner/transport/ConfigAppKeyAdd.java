// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;
import no.nordicsemi.android.meshprovisioner.NetworkKey;

/**
 * Config AppKey Add (opcode 0x00): the network key index and the application key index packed
 * into 3 bytes (12 bits each, the network key index in the low bits, little-endian), then the 16
 * bytes of the application key. The node answers with Config AppKey Status.
 */
public class ConfigAppKeyAdd extends MeshMessage {

    private static final int OP_CODE = 0x00;

    public ConfigAppKeyAdd(@NonNull final NetworkKey networkKey, @NonNull final ApplicationKey appKey) {
        final int netKeyIndex = networkKey.getKeyIndex();
        final int appKeyIndex = appKey.getKeyIndex();
        final byte[] key = appKey.getKey();
        mParameters = new byte[3 + key.length];
        mParameters[0] = (byte) netKeyIndex;
        mParameters[1] = (byte) (((appKeyIndex & 0x0F) << 4) | ((netKeyIndex >> 8) & 0x0F));
        mParameters[2] = (byte) (appKeyIndex >> 4);
        System.arraycopy(key, 0, mParameters, 3, key.length);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
