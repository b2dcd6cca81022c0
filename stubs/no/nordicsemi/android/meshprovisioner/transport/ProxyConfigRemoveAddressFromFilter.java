// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

import androidx.annotation.NonNull;

import java.util.List;

import no.nordicsemi.android.meshprovisioner.utils.AddressArray;

/**
 * Remove Addresses from Filter (opcode 0x02): the addresses, two bytes each, big-endian. The
 * proxy answers with Filter Status.
 */
public class ProxyConfigRemoveAddressFromFilter extends ProxyConfigMessage {

    private static final int OP_CODE = 0x02;

    public ProxyConfigRemoveAddressFromFilter(@NonNull final List<AddressArray> addresses) {
        mParameters = toParameters(addresses);
    }

    @Override
    public int getOpCode() {
        return OP_CODE;
    }
}
