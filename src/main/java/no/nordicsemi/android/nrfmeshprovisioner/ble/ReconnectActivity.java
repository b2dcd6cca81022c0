package no.nordicsemi.android.nrfmeshprovisioner.ble;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;

/**
 * Connects to the proxy node the user picked on the main screen (extra "EXTRA_DEVICE").
 */
public class ReconnectActivity extends AppCompatActivity implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
}
