/*
 * Dagger factory for ScannerViewModel, which needs two dependencies. get asks each provider for
 * its object on every call and passes both to a new view model, so nothing is cached here.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerViewModel_Factory implements Factory<ScannerViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  public ScannerViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
  }

  @Override
  public ScannerViewModel get() {
    // The providers are queried in the constructor's parameter order: the mesh repository first,
    // then the scanner repository.
    return newScannerViewModel(nrfMeshRepositoryProvider.get(), scannerRepositoryProvider.get());
  }

  public static ScannerViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    return new ScannerViewModel_Factory(nrfMeshRepositoryProvider, scannerRepositoryProvider);
  }

  /**
   * Static path for building the view model from dependencies already at hand; the argument order
   * must match the constructor's.
   */
  public static ScannerViewModel newScannerViewModel(NrfMeshRepository nrfMeshRepository,
      ScannerRepository scannerRepository) {
    return new ScannerViewModel(nrfMeshRepository, scannerRepository);
  }
}
