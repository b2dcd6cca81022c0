/*
 * Backs a screen that adds one application key. The key is created from the repository's current
 * network when the view model is built, the screen reads and edits it through getAppKey, and
 * addAppKey hands that same object to the network.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * View model of the screen that adds an application key.
 */
public class AddAppKeyViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    private final ApplicationKey mAppKey;

    @Inject
    AddAppKeyViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
        // Made once per view model, so the screen keeps editing one key for the view model's life;
        // the repository's constructor has already loaded the network this reads.
        mAppKey = getNetwork().createAppKey();
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    private MeshNetwork getNetwork() {
        // Read from the live data on every call, so a network replaced through onNetworkUpdated is
        // the one used.
        return mNrfMeshRepository.getMeshNetworkLiveData().getMeshNetwork();
    }

    /**
     * The new key, not yet part of the network.
     */
    public ApplicationKey getAppKey() {
        return mAppKey;
    }

    public void addAppKey() {
        getNetwork().addAppKey(mAppKey);
    }
}
