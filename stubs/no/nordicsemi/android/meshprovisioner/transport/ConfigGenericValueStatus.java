// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * A node's answer to a {@link ConfigGenericValueGet} or {@link ConfigGenericValueSet}, whatever its
 * status opcode: the opcode and the raw parameters.
 */
public class ConfigGenericValueStatus extends MeshMessage {

    private final int mOpCode;

    public ConfigGenericValueStatus(@NonNull final byte[] parameters, final int opCode) {
        mParameters = parameters;
        mOpCode = opCode;
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }

    /**
     * The first parameter read as a configuration status code.
     */
    public String getStatusCodeName() {
        return ConfigStatusMessage.statusCodeName(mParameters.length > 0 ? mParameters[0] & 0xFF : -1);
    }

    /**
     * The first (up to) four parameters as a little-endian number.
     */
    public int getValue() {
        return GenericValueRsp.littleEndianValue(mParameters);
    }
}
