/*
 * Gives the screens that add keys to a node read access to three repository live data: the
 * network, the selected node and the last message a node sent. Nothing is stored here but the
 * repository.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

/**
 * View model of the screens that add network or application keys to a node.
 */
public class AddKeysViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    AddKeysViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    public LiveData<ProvisionedMeshNode> getSelectedMeshNode() {
        // The repository reposts this node with each received message, so an observer redraws it
        // after the library changes it.
        return mNrfMeshRepository.getSelectedMeshNode();
    }

    public LiveData<MeshMessage> getMeshMessage() {
        return mNrfMeshRepository.getMeshMessage();
    }
}
