/*
 * Lets Dagger build ModelConfigurationViewModel objects: create wraps a repository provider, and
 * get passes its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelConfigurationViewModel_Factory implements Factory<ModelConfigurationViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public ModelConfigurationViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public ModelConfigurationViewModel get() {
    // A new view model on each call; all of its live data come from the repository, so view models
    // sharing a repository see the same selection.
    return newModelConfigurationViewModel(nrfMeshRepositoryProvider.get());
  }

  public static ModelConfigurationViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new ModelConfigurationViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static ModelConfigurationViewModel newModelConfigurationViewModel(NrfMeshRepository nrfMeshRepository) {
    return new ModelConfigurationViewModel(nrfMeshRepository);
  }
}
