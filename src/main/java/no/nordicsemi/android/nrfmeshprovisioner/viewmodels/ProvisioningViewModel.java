/*
 * Drives the provisioning of one scanned device through the shared repository, holding only the
 * device picked from the scan. connect stores that device and opens a provisioning connection
 * keyed by the UUID in its advertisement. provision then starts provisioning with the name from
 * the same scan record. The getters pass the repository's progress and completion flags through
 * for the screen to observe, and clearing the view model stops provisioning.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.provisionerstates.ProvisioningState;
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode;
import no.nordicsemi.android.nrfmeshprovisioner.adapter.ExtendedBluetoothDevice;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;
import no.nordicsemi.android.nrfmeshprovisioner.utils.Utils;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;

/**
 * View model of the screen that provisions a device.
 */
public class ProvisioningViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;
    /**
     * Set by connect and read by provision for the advertised name, so connect must run before
     * provision on the same instance.
     */
    private ExtendedBluetoothDevice mDevice;

    @Inject
    ProvisioningViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public LiveData<UnprovisionedMeshNode> getUnprovisionedMeshNode() {
        return mNrfMeshRepository.getUnprovisionedMeshNode();
    }

    public LiveData<List<ProvisioningState.States>> getProvisioningStates() {
        return mNrfMeshRepository.getProvisioningStates();
    }

    public boolean isProvisioningComplete() {
        return mNrfMeshRepository.isProvisioningComplete();
    }

    public boolean isCompositionDataReceived() {
        return mNrfMeshRepository.isCompositionDataReceived();
    }

    public boolean isAppKeyAddCompleted() {
        return mNrfMeshRepository.isAppKeyAddCompleted();
    }

    /**
     * Connects to the device picked from the scan, known by the device UUID its provisioning
     * service data begin with.
     */
    public void connect(@NonNull final ExtendedBluetoothDevice device) {
        mDevice = device;
        // ByteBuffer reads big-endian by default, and Java evaluates arguments left to right, so
        // the first 8 service-data bytes become the UUID's most significant bits and the next 8
        // its least; fewer than 16 bytes makes getLong throw BufferUnderflowException.
        final ByteBuffer serviceData = ByteBuffer.wrap(Utils.getServiceData(device.getScanResult(), BleMeshManager.MESH_PROVISIONING_UUID));
        mNrfMeshRepository.connectToProvision(device.getDevice(), new UUID(serviceData.getLong(), serviceData.getLong()));
    }

    /**
     * Provisions the device under its advertised name; returns false if no unicast address is
     * free for it.
     */
    public boolean provision(@NonNull final UnprovisionedMeshNode node) {
        final ScanRecord record = mDevice.getScanResult().getScanRecord();
        // A scan result with no scan record passes a null name to the repository.
        return mNrfMeshRepository.startProvisioning(node, record != null ? record.getDeviceName() : null);
    }

    @Override
    protected void onCleared() {
        // Runs once the owning screen is gone for good, ending any provisioning still in progress
        // in the shared repository.
        mNrfMeshRepository.stopProvisioning();
    }
}
