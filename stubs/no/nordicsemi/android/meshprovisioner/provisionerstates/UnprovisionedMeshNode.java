// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.provisionerstates;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * A device while it is being provisioned: its UUID, the number of elements its capabilities
 * report and the name the node is to get.
 */
public class UnprovisionedMeshNode {

    private final UUID mDeviceUuid;
    private int mNumberOfElements;
    private String mNodeName;

    public UnprovisionedMeshNode(@NonNull final UUID deviceUuid) {
        mDeviceUuid = deviceUuid;
    }

    public UUID getDeviceUuid() {
        return mDeviceUuid;
    }

    public int getNumberOfElements() {
        return mNumberOfElements;
    }

    public void setNumberOfElements(final int numberOfElements) {
        mNumberOfElements = numberOfElements;
    }

    public String getNodeName() {
        return mNodeName;
    }

    public void setNodeName(final String nodeName) {
        mNodeName = nodeName;
    }
}
