// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * Set Filter Type (opcode 0x00): the filter type, white list (0x00) or black list (0x01). The
 * proxy sets it, empties its filter list and answers with Filter Status.
 */
public class ProxyConfigSetFilterType extends ProxyConfigMessage {

    public static final int WHITE_LIST_FILTER = 0x00;
    public static final int BLACK_LIST_FILTER = 0x01;

    private static final int OP_CODE = 0x00;

    public ProxyConfigSetFilterType(final int filterType) {
        mParameters = new byte[]{(byte) filterType};
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
