package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;

/**
 * Scans for unprovisioned devices and proxy nodes of the mesh network.
 */
public class ScannerRepository {

    private final Context mContext;
    private final MeshManagerApi mMeshManagerApi;

    public ScannerRepository(@NonNull final Context context, @NonNull final MeshManagerApi meshManagerApi) {
        mContext = context;
        mMeshManagerApi = meshManagerApi;
    }
}
