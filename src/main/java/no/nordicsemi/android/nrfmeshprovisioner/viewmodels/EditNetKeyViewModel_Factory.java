/*
 * Lets Dagger build EditNetKeyViewModel objects: create wraps a repository provider, and get
 * passes its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNetKeyViewModel_Factory implements Factory<EditNetKeyViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public EditNetKeyViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public EditNetKeyViewModel get() {
    // A new view model on each call; whether the repository is shared depends on the provider.
    return newEditNetKeyViewModel(nrfMeshRepositoryProvider.get());
  }

  public static EditNetKeyViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new EditNetKeyViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static EditNetKeyViewModel newEditNetKeyViewModel(NrfMeshRepository nrfMeshRepository) {
    return new EditNetKeyViewModel(nrfMeshRepository);
  }
}
