package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

/**
 * Controls a Generic Level Server model.
 */
public class GenericLevelServerActivity extends BaseModelConfigurationActivity {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
}
