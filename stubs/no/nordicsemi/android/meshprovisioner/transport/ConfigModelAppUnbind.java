// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Config Model App Unbind (opcode 0x803F): the fields of Config Model App Bind. The node answers
 * with Config Model App Status.
 */
public class ConfigModelAppUnbind extends MeshMessage {

    private static final int OP_CODE = 0x803F;

    public ConfigModelAppUnbind(final int elementAddress, final int modelId, final int appKeyIndex) {
        final boolean vendorModel = modelId > 0xFFFF;
        final ByteBuffer buffer = ByteBuffer.allocate(vendorModel ? 8 : 6).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) elementAddress);
        buffer.putShort((short) appKeyIndex);
        if (vendorModel) {
            buffer.putShort((short) (modelId >> 16));
        }
        buffer.putShort((short) modelId);
        mParameters = buffer.array();
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
