package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

/**
 * Controls a Generic OnOff Server model.
 */
public class GenericOnOffServerActivity extends BaseModelConfigurationActivity {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
}
