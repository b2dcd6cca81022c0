/*
 * Edits the provisioner the repository has selected, namely its name, unicast address and global
 * TTL, and calls updateProvisioner on the current network after each accepted change.
 * getProvisioner reads the selection on every call, so a provisioner must be selected before any
 * setter runs. AddProvisionerViewModel extends this class and selects a newly created provisioner
 * in its constructor.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.Provisioner;
import no.nordicsemi.android.meshprovisioner.Range;

/**
 * View model of the screen that edits a provisioner.
 */
public class EditProvisionerViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    EditProvisionerViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    /**
     * Package-private so the subclass that adds a provisioner can reach the network.
     */
    MeshNetwork getNetwork() {
        return mNrfMeshRepository.getMeshNetworkLiveData().getMeshNetwork();
    }

    public Provisioner getProvisioner() {
        return mNrfMeshRepository.getSelectedProvisioner();
    }

    public void setName(@NonNull final String name) {
        getProvisioner().setProvisionerName(name);
        update();
    }

    /**
     * Gives the provisioner the unicast address if it lies in one of its unicast ranges; returns
     * whether it does.
     */
    public boolean setAddress(final int address) {
        // Ranges are tried in order, and each is inclusive at both ends. For example, with one
        // range from 0x0001 to 0x00FF, 0x00FF is accepted and 0x0100 is refused; a provisioner
        // with no ranges refuses every address.
        for (Range range : getProvisioner().getAllocatedUnicastRanges()) {
            if (range.getLow() <= address && address <= range.getHigh()) {
                getProvisioner().setProvisionerAddress(address);
                update();
                return true;
            }
        }
        // On refusal neither the provisioner nor the network is touched.
        return false;
    }

    public void setTtl(final int ttl) {
        getProvisioner().setGlobalTtl(ttl);
        update();
    }

    private void update() {
        // Reads the selection again, so it updates whichever provisioner is selected at the time
        // of the call.
        getNetwork().updateProvisioner(getProvisioner());
    }
}
