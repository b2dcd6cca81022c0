/*
 * Lets Dagger build AddNetKeyViewModel objects: create wraps a repository provider, and get passes
 * its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNetKeyViewModel_Factory implements Factory<AddNetKeyViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public AddNetKeyViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public AddNetKeyViewModel get() {
    // Every call builds a new view model, whose constructor creates a new network key, so keys are
    // not shared between calls.
    return newAddNetKeyViewModel(nrfMeshRepositoryProvider.get());
  }

  public static AddNetKeyViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new AddNetKeyViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static AddNetKeyViewModel newAddNetKeyViewModel(NrfMeshRepository nrfMeshRepository) {
    return new AddNetKeyViewModel(nrfMeshRepository);
  }
}
