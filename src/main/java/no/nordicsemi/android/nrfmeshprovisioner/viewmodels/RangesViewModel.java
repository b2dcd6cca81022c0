package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;
import no.nordicsemi.android.meshprovisioner.Provisioner;
import no.nordicsemi.android.meshprovisioner.Range;

/**
 * View model of the screen that edits a provisioner's address and scene ranges.
 */
public class RangesViewModel extends ViewModel {

    private final NrfMeshRepository mNrfMeshRepository;

    @Inject
    RangesViewModel(@NonNull final NrfMeshRepository nrfMeshRepository) {
        mNrfMeshRepository = nrfMeshRepository;
    }

    public MeshNetworkLiveData getNetworkLiveData() {
        return mNrfMeshRepository.getMeshNetworkLiveData();
    }

    private MeshNetwork getNetwork() {
        return mNrfMeshRepository.getMeshNetworkLiveData().getMeshNetwork();
    }

    public Provisioner getProvisioner() {
        return mNrfMeshRepository.getSelectedProvisioner();
    }

    /**
     * Puts the range in place of the old one in the list, or adds it when there is no old one.
     */
    public void setRange(@NonNull final List<Range> ranges, final Range oldRange, @NonNull final Range range) {
        final int index = ranges.indexOf(oldRange);
        if (index < 0) {
            ranges.add(range);
        } else {
            ranges.set(index, range);
        }
        getNetwork().updateProvisioner(getProvisioner());
    }

    public boolean hasOverlappingRanges() {
        return getNetwork().hasOverlappingRanges(getProvisioner());
    }

    public void resolveOverlappingRanges() {
        getNetwork().resolveOverlappingRanges(getProvisioner());
    }
}
