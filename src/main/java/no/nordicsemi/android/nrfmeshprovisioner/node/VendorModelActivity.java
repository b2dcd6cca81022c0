package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

/**
 * Sends messages to a vendor model.
 */
public class VendorModelActivity extends BaseModelConfigurationActivity {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
}
