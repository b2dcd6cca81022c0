/*
 * Dagger module supplying the scanner and mesh repositories and the app-wide
 * ViewModelProvider.Factory. It declares ViewModelSubComponent so that the subcomponent's Builder
 * can be injected into provideViewModelFactory.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.Provides;

import javax.inject.Singleton;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NrfMeshRepository;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ScannerRepository;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ViewModelFactory;

@dagger.Module(subcomponents = ViewModelSubComponent.class)
class ViewModelModule {


    /**
     * Unscoped: each injection point receives a new ScannerRepository.
     */
    @Provides
    static ScannerRepository provideScannerRepository(@NonNull Context context, @NonNull MeshManagerApi meshManagerApi) {
        return new ScannerRepository(context, meshManagerApi);
    }

    /**
     * Scoped to the singleton component, so MeshApplication and every other consumer in that
     * component share one NrfMeshRepository.
     */
    @Singleton
    @Provides
    static NrfMeshRepository provideNrfMeshRepository(@NonNull MeshManagerApi meshManagerApi, @NonNull BleMeshManager bleMeshManager) {
        return new NrfMeshRepository(meshManagerApi, bleMeshManager);
    }

    /**
     * The subcomponent is built once here, because this factory binding is a singleton, and handed
     * to ViewModelFactory.
     */
    @Provides
    @Singleton
    static ViewModelProvider.Factory provideViewModelFactory(@NonNull ViewModelSubComponent.Builder viewModelSubComponent) {
        return new ViewModelFactory(viewModelSubComponent.build());
    }
}
