/*
 * Lets Dagger build AddKeysViewModel objects: create wraps a repository provider, and get passes
 * that provider's repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddKeysViewModel_Factory implements Factory<AddKeysViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public AddKeysViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public AddKeysViewModel get() {
    // A new view model on each call; sharing of the repository depends on the provider.
    return newAddKeysViewModel(nrfMeshRepositoryProvider.get());
  }

  public static AddKeysViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new AddKeysViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static AddKeysViewModel newAddKeysViewModel(NrfMeshRepository nrfMeshRepository) {
    return new AddKeysViewModel(nrfMeshRepository);
  }
}
