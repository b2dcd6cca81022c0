package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * View model of the list of the application keys.
 */
public class AppKeysViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    AppKeysViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    private MeshNetwork getNetwork() {
        return mNrfMeshRepository.getMeshNetworkLiveData().getMeshNetwork();
    }

    /**
     * Removes the key unless a node holds it or a model is bound to it; returns whether it was
     * removed.
     */
    public boolean removeKey(@NonNull final ApplicationKey key) {
        return getNetwork().removeAppKey(key);
    }
}
