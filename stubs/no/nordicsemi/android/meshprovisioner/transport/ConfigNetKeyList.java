// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Config NetKey List (opcode 0x8043): the node's network key indexes, two packed into each 3 bytes
 * (12 bits each, the first in the low bits, little-endian), an odd last one in 2 bytes.
 */
public class ConfigNetKeyList extends MeshMessage {

    private static final int OP_CODE = 0x8043;

    public ConfigNetKeyList(@NonNull final byte[] parameters) {
        mParameters = parameters;
    }

    public List<Integer> getKeyIndexes() {
        return unpackKeyIndexes(mParameters, 0);
    }

    static List<Integer> unpackKeyIndexes(final byte[] data, final int offset) {
        final List<Integer> indexes = new ArrayList<>();
        for (int i = offset; i + 1 < data.length; i += 3) {
            indexes.add((data[i] & 0xFF) | (data[i + 1] & 0x0F) << 8);
            if (i + 2 < data.length) {
                indexes.add((data[i + 1] & 0xF0) >> 4 | (data[i + 2] & 0xFF) << 4);
            }
        }
        return indexes;
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
