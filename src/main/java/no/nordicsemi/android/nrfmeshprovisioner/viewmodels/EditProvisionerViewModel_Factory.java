/*
 * Lets Dagger build EditProvisionerViewModel objects: create wraps a repository provider, and get
 * passes its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProvisionerViewModel_Factory implements Factory<EditProvisionerViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public EditProvisionerViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public EditProvisionerViewModel get() {
    // A new view model on each call. It edits whatever provisioner the repository has selected, so
    // the view model holds no provisioner of its own.
    return newEditProvisionerViewModel(nrfMeshRepositoryProvider.get());
  }

  public static EditProvisionerViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new EditProvisionerViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static EditProvisionerViewModel newEditProvisionerViewModel(NrfMeshRepository nrfMeshRepository) {
    return new EditProvisionerViewModel(nrfMeshRepository);
  }
}
