/*
 * View model of the splash screen that keeps the mesh repository given to its injected constructor
 * and offers no methods of its own.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the splash screen.
 */
public class SplashViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    SplashViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }
}
