/*
 * Dagger factory for NrfMeshRepository. get() pulls a MeshManagerApi and a BleMeshManager from
 * their providers and passes them through the static proxy to
 * ViewModelModule.provideNrfMeshRepository, which constructs the repository.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NrfMeshRepository;

public final class ViewModelModule_ProvideNrfMeshRepositoryFactory implements Factory<NrfMeshRepository> {
    private final Provider<MeshManagerApi> meshManagerApiProvider;

    private final Provider<BleMeshManager> bleMeshManagerProvider;

    public ViewModelModule_ProvideNrfMeshRepositoryFactory(
            Provider<MeshManagerApi> meshManagerApiProvider,
            Provider<BleMeshManager> bleMeshManagerProvider) {
        this.meshManagerApiProvider = meshManagerApiProvider;
        this.bleMeshManagerProvider = bleMeshManagerProvider;
    }

    @Override
    public NrfMeshRepository get() {
        return proxyProvideNrfMeshRepository(meshManagerApiProvider.get(), bleMeshManagerProvider.get());
    }

    public static ViewModelModule_ProvideNrfMeshRepositoryFactory create(
            Provider<MeshManagerApi> meshManagerApiProvider,
            Provider<BleMeshManager> bleMeshManagerProvider) {
        return new ViewModelModule_ProvideNrfMeshRepositoryFactory(meshManagerApiProvider, bleMeshManagerProvider);
    }

    /**
     * checkNotNull turns a null from the module method into an immediate failure with this message
     * instead of injecting null.
     */
    public static NrfMeshRepository proxyProvideNrfMeshRepository(MeshManagerApi meshManagerApi,
            BleMeshManager bleMeshManager) {
        return Preconditions.checkNotNull(ViewModelModule.provideNrfMeshRepository(meshManagerApi, bleMeshManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
