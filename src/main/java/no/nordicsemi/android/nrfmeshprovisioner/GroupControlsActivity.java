package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;

/**
 * Controls the models subscribed to a group.
 */
public class GroupControlsActivity extends AppCompatActivity implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
}
