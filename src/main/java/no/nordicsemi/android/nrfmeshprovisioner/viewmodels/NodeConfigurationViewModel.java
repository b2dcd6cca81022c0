package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.transport.Element;
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.MeshModel;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;

/**
 * View model of the screen that configures a node: the selected node, the messages the nodes send,
 * and the element and model the model screens work on.
 */
public class NodeConfigurationViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    NodeConfigurationViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    public LiveData<ProvisionedMeshNode> getSelectedMeshNode() {
        return mNrfMeshRepository.getSelectedMeshNode();
    }

    public LiveData<MeshMessage> getMeshMessage() {
        return mNrfMeshRepository.getMeshMessage();
    }

    /**
     * Selects the model, and its element, that a model screen is opened on.
     */
    public void setSelectedModel(final Element element, final MeshModel model) {
        mNrfMeshRepository.setSelectedElement(element);
        mNrfMeshRepository.setSelectedModel(model);
    }
}
