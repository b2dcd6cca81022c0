// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Config SIG Model App Get (opcode 0x804B) or, for a vendor model, Config Vendor Model App Get
 * (opcode 0x804D): the element address (16 bits, little-endian), then the model identifier: 2
 * bytes for a SIG model, 4 for a vendor model (company identifier, then model identifier). The
 * node answers with the matching {@link ConfigModelAppList}.
 */
public class ConfigModelAppGet extends MeshMessage {

    private final int mOpCode;

    public ConfigModelAppGet(final int elementAddress, final int modelId) {
        final boolean vendorModel = modelId > 0xFFFF;
        mOpCode = vendorModel ? 0x804D : 0x804B;
        final ByteBuffer buffer = ByteBuffer.allocate(vendorModel ? 6 : 4).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) elementAddress);
        if (vendorModel) {
            buffer.putShort((short) (modelId >> 16));
        }
        buffer.putShort((short) modelId);
        mParameters = buffer.array();
    }

    @Override
    public int getOpCode() {
        return mOpCode;
    }
}
