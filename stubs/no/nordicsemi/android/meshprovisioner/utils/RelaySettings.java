// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.utils;

/**
 * A node's relay state with the count and interval steps of its relay retransmissions.
 */
public class RelaySettings {

    private final int mRelayState;
    private final int mRelayTransmitCount;
    private final int mRelayIntervalSteps;

    public RelaySettings(final int relayState, final int relayTransmitCount, final int relayIntervalSteps) {
        mRelayState = relayState;
        mRelayTransmitCount = relayTransmitCount;
        mRelayIntervalSteps = relayIntervalSteps;
    }

    public int getRelayState() {
        return mRelayState;
    }

    public int getRelayTransmitCount() {
        return mRelayTransmitCount;
    }

    public int getRelayIntervalSteps() {
        return mRelayIntervalSteps;
    }
}
