/*
 * Exposes the repository's network, proxy connection, current node, element and model selections,
 * and incoming messages as observable data for the publication screen. It keeps no state of its
 * own, so a selection made on another screen through the same repository shows up here.
 */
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
 * View model of the screen that sets a model's publication: the selected node, element and
 * model, and the messages the nodes send.
 */
public class PublicationViewModel extends ViewModel {

    /**
     * Sole source of every value this view model returns.
     */
    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    PublicationViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    public LiveData<Boolean> isConnectedToProxy() {
        return mNrfMeshRepository.isConnectedToProxy();
    }

    public LiveData<ProvisionedMeshNode> getSelectedMeshNode() {
        return mNrfMeshRepository.getSelectedMeshNode();
    }

    public LiveData<Element> getSelectedElement() {
        return mNrfMeshRepository.getSelectedElement();
    }

    public LiveData<MeshModel> getSelectedModel() {
        return mNrfMeshRepository.getSelectedModel();
    }

    /**
     * Emits the latest message the repository received, for example a node's reply to a
     * publication change.
     */
    public LiveData<MeshMessage> getMeshMessage() {
        return mNrfMeshRepository.getMeshMessage();
    }
}
