// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * A node's answer to a {@link GenericValueMsg}: its opcode and raw parameters.
 */
public class GenericValueRsp extends MeshMessage {

    private final int mOpCode;

    public GenericValueRsp(@NonNull final byte[] parameters, final int opCode) {
        mParameters = parameters;
        mOpCode = opCode;
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }

    /**
     * The first (up to) four parameters as a little-endian number.
     */
    public int getValue() {
        return littleEndianValue(mParameters);
    }

    static int littleEndianValue(final byte[] parameters) {
        int value = 0;
        for (int i = Math.min(parameters.length, 4) - 1; i >= 0; i--) {
            value = value << 8 | parameters[i] & 0xFF;
        }
        return value;
    }
}
