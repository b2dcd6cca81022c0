package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;

/**
 * Provisions the device the user picked on the main screen (extra "EXTRA_DEVICE") and reports the result to it.
 */
public class ProvisioningActivity extends AppCompatActivity implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
}
