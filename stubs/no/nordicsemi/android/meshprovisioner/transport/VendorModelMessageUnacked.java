// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * A vendor model's message, sent with an application key, that the element does not answer: its 3-byte
 * opcode is the 6-bit vendor opcode with the two top bits set, then the company identifier
 * (little-endian); the parameters are the vendor's own.
 */
public class VendorModelMessageUnacked extends MeshMessage {

    private final ApplicationKey mAppKey;
    private final int mOpCode;

    public VendorModelMessageUnacked(@NonNull final ApplicationKey appKey, final int companyIdentifier,
                                   final int opCode, @NonNull final byte[] parameters) {
        mAppKey = appKey;
        mOpCode = (0xC0 | opCode & 0x3F) << 16 | (companyIdentifier & 0xFF) << 8 | (companyIdentifier >> 8 & 0xFF);
        mParameters = parameters;
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }
}
