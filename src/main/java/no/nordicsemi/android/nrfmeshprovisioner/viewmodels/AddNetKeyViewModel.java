package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the screen that adds a network key.
 */
public class AddNetKeyViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    AddNetKeyViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }
}
