// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.NetworkKey;

/**
 * Config NetKey Add (opcode 0x8040): the network key index (16 bits, little-endian), then the 16
 * bytes of the key. The node answers with Config NetKey Status.
 */
public class ConfigNetKeyAdd extends MeshMessage {

    private static final int OP_CODE = 0x8040;

    public ConfigNetKeyAdd(@NonNull final NetworkKey networkKey) {
        final byte[] key = networkKey.getKey();
        mParameters = new byte[2 + key.length];
        mParameters[0] = (byte) networkKey.getKeyIndex();
        mParameters[1] = (byte) (networkKey.getKeyIndex() >> 8);
        System.arraycopy(key, 0, mParameters, 2, key.length);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
