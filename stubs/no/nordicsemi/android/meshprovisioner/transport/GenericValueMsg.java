// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * A raw access message sent with an application key: the caller's opcode and parameters, and the
 * opcode of the answer it waits for (0 for none), which is delivered as a {@link GenericValueRsp}.
 */
public class GenericValueMsg extends MeshMessage {

    private final ApplicationKey mAppKey;
    private final int mOpCode;
    private int mRspOpCode;

    public GenericValueMsg(@NonNull final ApplicationKey appKey, final int opCode) {
        mAppKey = appKey;
        mOpCode = opCode;
    }

    public GenericValueMsg setRspOpCode(final int rspOpCode) {
        mRspOpCode = rspOpCode;
        return this;
    }

    public void setParameters(final byte[] parameters) {
        mParameters = parameters;
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }

    public int getRspOpCode() {
        return mRspOpCode;
    }
}
