package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * View model of the screen that adds a provisioner: it edits a new provisioner, not yet part of the
 * network, until it is added.
 */
public class AddProvisionerViewModel extends EditProvisionerViewModel {

    @Inject
    AddProvisionerViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        super(nrfMeshRepository);
        nrfMeshRepository.setSelectedProvisioner(getNetwork().createProvisioner("Provisioner " + (getNetwork().getProvisioners().size() + 1)));
    }

    public void addProvisioner() {
        getNetwork().addProvisioner(getProvisioner());
    }
}
