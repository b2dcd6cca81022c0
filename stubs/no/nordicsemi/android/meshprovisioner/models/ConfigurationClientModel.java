// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.models;

import no.nordicsemi.android.meshprovisioner.transport.MeshModel;

public class ConfigurationClientModel extends MeshModel {

    public ConfigurationClientModel() {
        super(0x0001);
    }

    @Override
    public String getModelName() {
        return "Configuration Client";
    }
}
