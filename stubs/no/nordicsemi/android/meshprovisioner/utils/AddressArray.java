// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.utils;

/**
 * A proxy filter address, held as two bytes with the low byte first.
 */
public class AddressArray {

    private final byte[] mAddress;

    public AddressArray(final byte low, final byte high) {
        mAddress = new byte[]{low, high};
    }

    public byte[] getAddress() {
        return mAddress;
    }
}
