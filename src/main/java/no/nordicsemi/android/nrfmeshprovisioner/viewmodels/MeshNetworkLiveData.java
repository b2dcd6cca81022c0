package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.lifecycle.LiveData;

import no.nordicsemi.android.meshprovisioner.MeshNetwork;

/**
 * The loaded mesh network. Its value is the live data itself, so observers read the network through
 * getMeshNetwork().
 */
public class MeshNetworkLiveData extends LiveData<MeshNetworkLiveData> {

    private MeshNetwork mMeshNetwork;

    MeshNetworkLiveData() {
    }

    void loadNetworkInformation(final MeshNetwork meshNetwork) {
        mMeshNetwork = meshNetwork;
        postValue(this);
    }

    public MeshNetwork getMeshNetwork() {
        return mMeshNetwork;
    }
}
