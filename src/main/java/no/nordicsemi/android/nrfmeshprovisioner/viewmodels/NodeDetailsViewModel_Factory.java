/*
 * Lets Dagger build NodeDetailsViewModel objects: create wraps a repository provider, and get
 * passes its repository to a new view model.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NodeDetailsViewModel_Factory implements Factory<NodeDetailsViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public NodeDetailsViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public NodeDetailsViewModel get() {
    // A new view model on each call; whether the repository is shared depends on the provider.
    return newNodeDetailsViewModel(nrfMeshRepositoryProvider.get());
  }

  public static NodeDetailsViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new NodeDetailsViewModel_Factory(nrfMeshRepositoryProvider);
  }

  public static NodeDetailsViewModel newNodeDetailsViewModel(NrfMeshRepository nrfMeshRepository) {
    return new NodeDetailsViewModel(nrfMeshRepository);
  }
}
