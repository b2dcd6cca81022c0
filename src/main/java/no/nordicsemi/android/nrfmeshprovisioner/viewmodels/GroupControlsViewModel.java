/*
 * Exposes the repository's network live data and its proxy connection flag to a screen that
 * controls a group's subscribers. It keeps no state beyond the two repositories it receives.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the screen that controls the models subscribed to a group.
 */
public class GroupControlsViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;
    private final ScannerRepository mScannerRepository;

    @Inject
    GroupControlsViewModel(@NonNull final NrfMeshRepository nrfMeshRepository, @NonNull final ScannerRepository scannerRepository) {
        mNrfMeshRepository = nrfMeshRepository;
        mScannerRepository = scannerRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    public LiveData<Boolean> isConnectedToProxy() {
        // Starts false, turns true when the BLE link is ready, and turns false again on a
        // disconnect or a link loss.
        return mNrfMeshRepository.isConnectedToProxy();
    }
}
