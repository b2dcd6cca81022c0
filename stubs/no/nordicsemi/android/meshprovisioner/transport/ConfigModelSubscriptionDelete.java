// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Config Model Subscription Delete (opcode 0x801C): the fields of Config Model Subscription Add.
 * The node answers with Config Model Subscription Status.
 */
public class ConfigModelSubscriptionDelete extends MeshMessage {

    private static final int OP_CODE = 0x801C;

    public ConfigModelSubscriptionDelete(final int elementAddress, final int subscriptionAddress, final int modelId) {
        final boolean vendorModel = modelId > 0xFFFF;
        final ByteBuffer buffer = ByteBuffer.allocate(vendorModel ? 8 : 6).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) elementAddress);
        buffer.putShort((short) subscriptionAddress);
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
