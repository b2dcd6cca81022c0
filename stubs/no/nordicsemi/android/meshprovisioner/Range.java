// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

/**
 * An inclusive range of unicast or group addresses, or of scene numbers, allocated to a
 * provisioner.
 */
public class Range {

    private final int mLow;
    private final int mHigh;

    public Range(final int low, final int high) {
        mLow = low;
        mHigh = high;
    }

    public int getLow() {
        return mLow;
    }

    public int getHigh() {
        return mHigh;
    }
}
