package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NetworkKey;

/**
 * View model of the screen that adds a network key.
 */
public class AddNetKeyViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    private final NetworkKey mNetKey;

    @Inject
    AddNetKeyViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
        mNetKey = getNetwork().createNetworkKey();
    }

    private MeshNetwork getNetwork() {
        return mNrfMeshRepository.getMeshNetworkLiveData().getMeshNetwork();
    }

    /**
     * The new key, not yet part of the network.
     */
    public NetworkKey getNetKey() {
        return mNetKey;
    }

    public void addNetKey() {
        getNetwork().addNetKey(mNetKey);
    }
}
