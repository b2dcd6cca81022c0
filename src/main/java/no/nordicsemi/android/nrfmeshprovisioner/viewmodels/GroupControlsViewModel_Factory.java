/*
 * Lets Dagger build GroupControlsViewModel objects from two providers, one for the mesh repository
 * and one for the scanner repository. create wraps both in a factory, and get passes what they
 * supply to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupControlsViewModel_Factory implements Factory<GroupControlsViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  private final Provider<ScannerRepository> scannerRepositoryProvider;

  public GroupControlsViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
  }

  @Override
  public GroupControlsViewModel get() {
    // Both providers are asked on every call, mesh first and scanner second, and a new view model
    // is built each time. Whether the repositories are shared between calls depends on the
    // providers.
    return newGroupControlsViewModel(nrfMeshRepositoryProvider.get(), scannerRepositoryProvider.get());
  }

  public static GroupControlsViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider,
      Provider<ScannerRepository> scannerRepositoryProvider) {
    return new GroupControlsViewModel_Factory(nrfMeshRepositoryProvider, scannerRepositoryProvider);
  }

  public static GroupControlsViewModel newGroupControlsViewModel(NrfMeshRepository nrfMeshRepository,
      ScannerRepository scannerRepository) {
    return new GroupControlsViewModel(nrfMeshRepository, scannerRepository);
  }
}
