// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner;

/**
 * The states of a node's four optional features (0 disabled, 1 enabled, 2 not supported).
 */
public class Features {

    private final int mFriend;
    private final int mLowPower;
    private final int mProxy;
    private final int mRelay;

    public Features(final int friend, final int lowPower, final int proxy, final int relay) {
        mFriend = friend;
        mLowPower = lowPower;
        mProxy = proxy;
        mRelay = relay;
    }

    public int getFriend() {
        return mFriend;
    }

    public int getLowPower() {
        return mLowPower;
    }

    public int getProxy() {
        return mProxy;
    }

    public int getRelay() {
        return mRelay;
    }
}
