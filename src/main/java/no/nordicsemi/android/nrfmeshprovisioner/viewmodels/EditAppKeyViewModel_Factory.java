/*
 * Lets Dagger build EditAppKeyViewModel objects: create wraps a repository provider, and get
 * passes its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAppKeyViewModel_Factory implements Factory<EditAppKeyViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public EditAppKeyViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public EditAppKeyViewModel get() {
    // A new view model on each call; whether the repository is shared depends on the provider.
    return newEditAppKeyViewModel(nrfMeshRepositoryProvider.get());
  }

  public static EditAppKeyViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new EditAppKeyViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static EditAppKeyViewModel newEditAppKeyViewModel(NrfMeshRepository nrfMeshRepository) {
    return new EditAppKeyViewModel(nrfMeshRepository);
  }
}
