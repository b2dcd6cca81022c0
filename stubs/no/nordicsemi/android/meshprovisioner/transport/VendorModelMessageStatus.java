// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

/**
 * A message a vendor model sent: its 3-byte vendor opcode and the vendor's own parameters.
 */
public class VendorModelMessageStatus extends MeshMessage {

    private final int mOpCode;

    public VendorModelMessageStatus(@NonNull final byte[] parameters, final int opCode) {
        mParameters = parameters;
        mOpCode = opCode;
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }
}
