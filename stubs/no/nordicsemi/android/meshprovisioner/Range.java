// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

import java.util.ArrayList;
import java.util.List;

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

    public boolean overlaps(final Range other) {
        return mLow <= other.mHigh && other.mLow <= mHigh;
    }

    /**
     * The parts of this range that lie outside the other one: none, one or two ranges.
     */
    public List<Range> minus(final Range other) {
        final List<Range> parts = new ArrayList<>();
        if (!overlaps(other)) {
            parts.add(this);
            return parts;
        }
        if (mLow < other.mLow) {
            parts.add(new Range(mLow, other.mLow - 1));
        }
        if (mHigh > other.mHigh) {
            parts.add(new Range(other.mHigh + 1, mHigh));
        }
        return parts;
    }
}
