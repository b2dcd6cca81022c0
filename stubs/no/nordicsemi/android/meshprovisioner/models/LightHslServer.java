// Replacement for the mesh library no.nordicsemi.android.meshprovisioner, which is not served.
package no.nordicsemi.android.meshprovisioner.models;

import no.nordicsemi.android.meshprovisioner.transport.MeshModel;

public class LightHslServer extends MeshModel {

    public LightHslServer() {
        super(0x1307);
    }

    @Override
    public String getModelName() {
        return "Light HSL Server";
    }
}
