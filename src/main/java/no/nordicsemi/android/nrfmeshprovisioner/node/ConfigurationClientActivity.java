/*
 * Runs the base model configuration setup, then reads the selected model. If that model is a
 * ConfigurationClientModel, the clickable views are disabled.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import android.os.Bundle;

import no.nordicsemi.android.meshprovisioner.models.ConfigurationClientModel;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;

public class ConfigurationClientActivity extends BaseModelConfigurationActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The selected model may be null. In that case instanceof is false and the views stay
        // clickable.
        final MeshModel meshModel = mViewModel.getSelectedModel().getValue();
        if (meshModel instanceof ConfigurationClientModel) {
            disableClickableViews();
        }
    }
}
