package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.di.Injectable;

/**
 * Sets the proxy filter of the connected proxy node.
 */
public class ProxyFilterFragment extends Fragment implements Injectable {

    @Inject
    ViewModelProvider.Factory mViewModelFactory;
}
