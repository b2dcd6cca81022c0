/*
 * Activity that here only declares the ViewModel factory field that Dagger fills in when it is
 * injected.
 */
package no.nordicsemi.android.nrfmeshprovisioner.ble;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;

/**
 * Scans for unprovisioned devices and proxy nodes.
 */
public class ScannerActivity extends AppCompatActivity implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
}
