package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the screen that adds an application key.
 */
public class AddAppKeyViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    AddAppKeyViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }
}
