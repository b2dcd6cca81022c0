/*
 * Lets Dagger build NodeConfigurationViewModel objects: create wraps a repository provider, and
 * get passes its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeConfigurationViewModel_Factory implements Factory<NodeConfigurationViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public NodeConfigurationViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public NodeConfigurationViewModel get() {
    // A new view model on each call; a selection it sets lives in the repository, so other view
    // models using that repository see it.
    return newNodeConfigurationViewModel(nrfMeshRepositoryProvider.get());
  }

  public static NodeConfigurationViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new NodeConfigurationViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static NodeConfigurationViewModel newNodeConfigurationViewModel(NrfMeshRepository nrfMeshRepository) {
    return new NodeConfigurationViewModel(nrfMeshRepository);
  }
}
