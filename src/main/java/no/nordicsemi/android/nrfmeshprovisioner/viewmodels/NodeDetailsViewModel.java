/*
 * Gives the node details screen the repository's network live data and the selected node. It keeps
 * no state of its own, so the details follow whatever the repository holds.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

/**
 * View model of the screen that shows a node's details.
 */
public class NodeDetailsViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    NodeDetailsViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    public LiveData<ProvisionedMeshNode> getSelectedMeshNode() {
        // Reposted by the repository with each received message, so the details redraw after the
        // library changes the node.
        return mNrfMeshRepository.getSelectedMeshNode();
    }
}
