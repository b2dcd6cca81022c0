// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.utils;

/**
 * A node's network transmit state: how many times and at which interval steps it sends each
 * network PDU.
 */
public class NetworkTransmitSettings {

    private final int mNetworkTransmitCount;
    private final int mNetworkIntervalSteps;

    public NetworkTransmitSettings(final int networkTransmitCount, final int networkIntervalSteps) {
        mNetworkTransmitCount = networkTransmitCount;
        mNetworkIntervalSteps = networkIntervalSteps;
    }

    public int getNetworkTransmitCount() {
        return mNetworkTransmitCount;
    }

    public int getNetworkIntervalSteps() {
        return mNetworkIntervalSteps;
    }
}
