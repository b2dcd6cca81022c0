package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.NetworkKey;

/**
 * View model of the screen that edits a network key.
 */
public class EditNetKeyViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    EditNetKeyViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    private MeshNetwork getNetwork() {
        return mNrfMeshRepository.getMeshNetworkLiveData().getMeshNetwork();
    }

    public void setName(@NonNull final NetworkKey key, @NonNull final String name) {
        key.setName(name);
        getNetwork().updateNetKey(key);
    }

    /**
     * Gives the key a new value; the value it had is kept as its old key.
     */
    public void setKey(@NonNull final NetworkKey key, @NonNull final byte[] value) {
        key.setOldKey(key.getKey());
        key.setKey(value);
        getNetwork().updateNetKey(key);
    }
}
