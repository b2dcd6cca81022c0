package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the screens that add network or application keys to a node.
 */
public class AddKeysViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    AddKeysViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }
}
