/*
 * Lets Dagger build NetKeysViewModel objects: create wraps a repository provider, and get passes
 * its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetKeysViewModel_Factory implements Factory<NetKeysViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public NetKeysViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public NetKeysViewModel get() {
    // A new view model on each call; whether the repository is shared depends on the provider.
    return newNetKeysViewModel(nrfMeshRepositoryProvider.get());
  }

  public static NetKeysViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new NetKeysViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static NetKeysViewModel newNetKeysViewModel(NrfMeshRepository nrfMeshRepository) {
    return new NetKeysViewModel(nrfMeshRepository);
  }
}
