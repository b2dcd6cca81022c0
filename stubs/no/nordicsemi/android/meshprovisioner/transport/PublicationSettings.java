// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.transport;

/**
 * A model's publication: where it publishes, with which application key and credentials, TTL,
 * period (steps and resolution) and retransmissions (count and interval steps).
 */
public class PublicationSettings {

    /**
     * Holds a model's publication values exactly as passed to the constructor, with no checks or
     * conversion, and each getter returns its own field unchanged.
     */
    private final int mPublishAddress;
    private final int mAppKeyIndex;
    private final boolean mCredentialFlag;
    private final int mPublishTtl;
    private final int mPublicationSteps;
    private final int mPublicationResolution;
    private final int mPublishRetransmitCount;
    private final int mPublishRetransmitIntervalSteps;

    public PublicationSettings(final int publishAddress, final int appKeyIndex, final boolean credentialFlag,
                               final int publishTtl, final int publicationSteps, final int publicationResolution,
                               final int publishRetransmitCount, final int publishRetransmitIntervalSteps) {
        mPublishAddress = publishAddress;
        mAppKeyIndex = appKeyIndex;
        mCredentialFlag = credentialFlag;
        mPublishTtl = publishTtl;
        mPublicationSteps = publicationSteps;
        mPublicationResolution = publicationResolution;
        mPublishRetransmitCount = publishRetransmitCount;
        mPublishRetransmitIntervalSteps = publishRetransmitIntervalSteps;
    }

    public int getPublishAddress() {
        return mPublishAddress;
    }

    public int getAppKeyIndex() {
        return mAppKeyIndex;
    }

    public boolean getCredentialFlag() {
        return mCredentialFlag;
    }

    public int getPublishTtl() {
        return mPublishTtl;
    }

    public int getPublicationSteps() {
        return mPublicationSteps;
    }

    public int getPublicationResolution() {
        return mPublicationResolution;
    }

    public int getPublishRetransmitCount() {
        return mPublishRetransmitCount;
    }

    public int getPublishRetransmitIntervalSteps() {
        return mPublishRetransmitIntervalSteps;
    }
}
