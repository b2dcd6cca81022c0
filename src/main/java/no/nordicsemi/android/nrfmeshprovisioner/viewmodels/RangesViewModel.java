package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the screen that edits a provisioner's address and scene ranges.
 */
public class RangesViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    RangesViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }
}
