/*
 * Lets Dagger build AddAppKeyViewModel objects: create wraps a repository provider in a factory,
 * and get turns the provider's repository into a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAppKeyViewModel_Factory implements Factory<AddAppKeyViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public AddAppKeyViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public AddAppKeyViewModel get() {
    // Every call builds a new view model, and so a new application key; whether all of them share
    // one repository is up to the provider.
    return newAddAppKeyViewModel(nrfMeshRepositoryProvider.get());
  }

  public static AddAppKeyViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new AddAppKeyViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static AddAppKeyViewModel newAddAppKeyViewModel(NrfMeshRepository nrfMeshRepository) {
    return new AddAppKeyViewModel(nrfMeshRepository);
  }
}
