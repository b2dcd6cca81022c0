package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage;
import no.nordicsemi.android.meshprovisioner.transport.ProvisionedMeshNode;
import no.nordicsemi.android.meshprovisioner.utils.AddressArray;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;

/**
 * View model of the main screen: the network's nodes, the connection to a proxy node and the node
 * selected for configuration.
 */
public class SharedViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;
    private final ScannerRepository mScannerRepository;

    @Inject
    SharedViewModel(@NonNull final NrfMeshRepository nrfMeshRepository, @NonNull final ScannerRepository scannerRepository) {
        mNrfMeshRepository = nrfMeshRepository;
        mScannerRepository = scannerRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    public LiveData<List<ProvisionedMeshNode>> getNodes() {
        return mNrfMeshRepository.getNodes();
    }

    public LiveData<Boolean> isConnectedToProxy() {
        return mNrfMeshRepository.isConnectedToProxy();
    }

    /**
     * Selects the node that the configuration screens work on.
     */
    public void setSelectedMeshNode(final ProvisionedMeshNode node) {
        mNrfMeshRepository.setSelectedMeshNode(node);
    }

    public BleMeshManager getBleMeshManager() {
        return mNrfMeshRepository.getBleMeshManager();
    }

    public NrfMeshRepository getNrfMeshRepository() {
        return mNrfMeshRepository;
    }

    /**
     * The last message a node sent.
     */
    public LiveData<MeshMessage> getMeshMessage() {
        return mNrfMeshRepository.getMeshMessage();
    }

    /**
     * The addresses of the connected proxy's filter.
     */
    public ArrayList<AddressArray> getProxyFilterAddresses() {
        return mNrfMeshRepository.getProxyFilterAddresses();
    }

    public void disconnect() {
        mNrfMeshRepository.disconnect();
    }
}
