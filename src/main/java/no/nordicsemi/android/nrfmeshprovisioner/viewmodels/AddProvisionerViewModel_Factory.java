/*
 * Lets Dagger build AddProvisionerViewModel objects: create wraps a repository provider, and get
 * passes its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProvisionerViewModel_Factory implements Factory<AddProvisionerViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public AddProvisionerViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public AddProvisionerViewModel get() {
    // Each call builds a view model whose constructor creates a provisioner and makes it the
    // repository's selected one, replacing any earlier selection.
    return newAddProvisionerViewModel(nrfMeshRepositoryProvider.get());
  }

  public static AddProvisionerViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new AddProvisionerViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static AddProvisionerViewModel newAddProvisionerViewModel(NrfMeshRepository nrfMeshRepository) {
    return new AddProvisionerViewModel(nrfMeshRepository);
  }
}
