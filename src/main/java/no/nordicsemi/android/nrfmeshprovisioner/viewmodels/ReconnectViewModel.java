package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.nrfmeshprovisioner.adapter.ExtendedBluetoothDevice;

/**
 * View model of the screen that connects to a proxy node.
 */
public class ReconnectViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;
    private final MutableLiveData<Boolean> mConnectionFailed = new MutableLiveData<>();

    @Inject
    ReconnectViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public void connect(@NonNull final ExtendedBluetoothDevice device) {
        mNrfMeshRepository.getBleMeshManager().connect(device.getDevice())
                .fail((bluetoothDevice, status) -> mConnectionFailed.postValue(true))
                .enqueue();
    }

    public void disconnect() {
        mNrfMeshRepository.disconnect();
    }

    /**
     * Turns true once the proxy node is ready for mesh PDUs.
     */
    public LiveData<Boolean> isConnectedToProxy() {
        return mNrfMeshRepository.isConnectedToProxy();
    }

    /**
     * Turns true when the connection cannot be made.
     */
    public LiveData<Boolean> isConnectionFailed() {
        return mConnectionFailed;
    }
}
