package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the screen that adds a provisioner.
 */
public class AddProvisionerViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    AddProvisionerViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }
}
