/*
 * Reuses the inherited app query flow for vendor models by swapping the name and opcodes and
 * returning true from isVendorModel. matchModel accepts any vendor model id without consulting the
 * parent's check.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class ConfigVendorModelApp extends ConfigSigModelApp {
    @Override
    public String getName() {
        return "Config Vendor Model App Get";
    }

    @Override
    protected int getOpCode() {
        return 32845;
    }

    @Override
    protected int getStatusCode() {
        return 32846;
    }

    @Override
    public boolean matchModel(int modelId) {
        return MeshParserUtils.isVendorModel(modelId);
    }

    @Override
    protected boolean isVendorModel() {
        return true;
    }
}
