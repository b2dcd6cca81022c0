/*
 * Dagger factory for RangesViewModel. Each get call asks the provider for a repository and returns
 * a fresh view model built on it.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RangesViewModel_Factory implements Factory<RangesViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public RangesViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public RangesViewModel get() {
    return newRangesViewModel(nrfMeshRepositoryProvider.get());
  }

  public static RangesViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new RangesViewModel_Factory(nrfMeshRepositoryProvider);
  }

  /**
   * Static constructor path used when a repository is available without a provider.
   */
  public static RangesViewModel newRangesViewModel(NrfMeshRepository nrfMeshRepository) {
    return new RangesViewModel(nrfMeshRepository);
  }
}
