/*
 * Lets Dagger build AppKeysViewModel objects: create wraps a repository provider, and get passes
 * its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppKeysViewModel_Factory implements Factory<AppKeysViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public AppKeysViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public AppKeysViewModel get() {
    // A new view model on each call; whether the repository is shared depends on the provider.
    return newAppKeysViewModel(nrfMeshRepositoryProvider.get());
  }

  public static AppKeysViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new AppKeysViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static AppKeysViewModel newAppKeysViewModel(NrfMeshRepository nrfMeshRepository) {
    return new AppKeysViewModel(nrfMeshRepository);
  }
}
