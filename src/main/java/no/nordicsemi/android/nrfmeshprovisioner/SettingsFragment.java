package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;

/**
 * The network's settings.
 */
public class SettingsFragment extends Fragment implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
}
