/*
 * Vendor counterpart of the SIG subscription query. Because isVendorModel returns true, the
 * inherited code sends a six-byte request and reads subscription addresses from byte 7 onward.
 * matchModel accepts only vendor ids, replacing the parent's check.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced.items;

import no.nordicsemi.android.meshprovisioner.utils.MeshParserUtils;

public class ConfigVendorModelSubscription extends ConfigSigModelSubscription {
    @Override
    public String getName() {
        return "Config Vendor Model Subscription Get";
    }

    @Override
    protected int getOpCode() {
        return 32811;
    }

    @Override
    protected int getStatusCode() {
        return 32812;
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
