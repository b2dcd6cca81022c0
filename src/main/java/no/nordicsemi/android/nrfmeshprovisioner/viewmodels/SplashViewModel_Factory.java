/*
 * Dagger factory for SplashViewModel: create() stores the repository provider, and each get() asks
 * that provider for a repository and hands it to the constructor through newSplashViewModel.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public SplashViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newSplashViewModel(nrfMeshRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new SplashViewModel_Factory(nrfMeshRepositoryProvider);
  }

  /**
   * Static path that builds the model straight from a repository instead of through the provider.
   */
  public static SplashViewModel newSplashViewModel(NrfMeshRepository nrfMeshRepository) {
    return new SplashViewModel(nrfMeshRepository);
  }
}
