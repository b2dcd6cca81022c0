/*
 * Dagger factory for ScannerRepository. get() takes a Context and a MeshManagerApi from their
 * providers and passes them through the static proxy to ViewModelModule.provideScannerRepository,
 * which constructs the repository.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ScannerRepository;

public final class ViewModelModule_ProvideScannerRepositoryFactory implements Factory<ScannerRepository> {
    private final Provider<Context> contextProvider;

    private final Provider<MeshManagerApi> meshManagerApiProvider;

    public ViewModelModule_ProvideScannerRepositoryFactory(Provider<Context> contextProvider,
            Provider<MeshManagerApi> meshManagerApiProvider) {
        this.contextProvider = contextProvider;
        this.meshManagerApiProvider = meshManagerApiProvider;
    }

    /**
     * Both providers are asked on every call, and each call yields a new ScannerRepository,
     * matching the unscoped binding.
     */
    @Override
    public ScannerRepository get() {
        return proxyProvideScannerRepository(contextProvider.get(), meshManagerApiProvider.get());
    }

    public static ViewModelModule_ProvideScannerRepositoryFactory create(
            Provider<Context> contextProvider, Provider<MeshManagerApi> meshManagerApiProvider) {
        return new ViewModelModule_ProvideScannerRepositoryFactory(contextProvider, meshManagerApiProvider);
    }

    /**
     * Usable without a factory instance when the context and API are already at hand; a null
     * result from the module method is rejected with the message below.
     */
    public static ScannerRepository proxyProvideScannerRepository(Context context,
            MeshManagerApi meshManagerApi) {
        return Preconditions.checkNotNull(ViewModelModule.provideScannerRepository(context, meshManagerApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
