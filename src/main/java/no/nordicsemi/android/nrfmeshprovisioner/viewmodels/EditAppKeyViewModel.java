/*
 * Changes an application key's name, value or bound network key index, then calls updateAppKey on
 * the current network. Each change is made on the key object first, so updateAppKey always
 * receives the key already holding the new data.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.ApplicationKey;

/**
 * View model of the screen that edits an application key.
 */
public class EditAppKeyViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    EditAppKeyViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    private MeshNetwork getNetwork() {
        return mNrfMeshRepository.getMeshNetworkLiveData().getMeshNetwork();
    }

    public void setName(@NonNull final ApplicationKey key, @NonNull final String name) {
        key.setName(name);
        // The network is read from the repository at this point, so the update goes to the network
        // loaded now.
        getNetwork().updateAppKey(key);
    }

    /**
     * Gives the key a new value; the value it had is kept as its old key.
     */
    public void setKey(@NonNull final ApplicationKey key, @NonNull final byte[] value) {
        // The current value has to be saved before setKey overwrites it; in the other order the
        // new value would be stored as the old one too.
        key.setOldKey(key.getKey());
        key.setKey(value);
        getNetwork().updateAppKey(key);
    }

    public void setBoundNetKeyIndex(@NonNull final ApplicationKey key, final int netKeyIndex) {
        // The index is stored as given, without a check here against the network's keys.
        key.setBoundNetKeyIndex(netKeyIndex);
        getNetwork().updateAppKey(key);
    }
}
