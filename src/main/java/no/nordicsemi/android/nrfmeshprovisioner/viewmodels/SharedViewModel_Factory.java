/*
 * Dagger factory that builds a SharedViewModel from two providers. create() only wraps the
 * providers, while each get() pulls a value from both and passes them to the constructor through
 * newSharedViewModel.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  public SharedViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
  }

  @Override
  public SharedViewModel get() {
    // On every call the providers are read in argument order, mesh repository first, and nothing
    // is cached here.
    return newSharedViewModel(nrfMeshRepositoryProvider.get(), scannerRepositoryProvider.get());
  }

  public static SharedViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    return new SharedViewModel_Factory(nrfMeshRepositoryProvider, scannerRepositoryProvider);
  }

  public static SharedViewModel newSharedViewModel(NrfMeshRepository nrfMeshRepository,
      ScannerRepository scannerRepository) {
    return new SharedViewModel(nrfMeshRepository, scannerRepository);
  }
}
