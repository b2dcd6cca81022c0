/*
 * Dagger factory for ReconnectViewModel. get fetches a repository from the provider on every call
 * and returns a new view model wrapping it.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReconnectViewModel_Factory implements Factory<ReconnectViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public ReconnectViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public ReconnectViewModel get() {
    return newReconnectViewModel(nrfMeshRepositoryProvider.get());
  }

  public static ReconnectViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new ReconnectViewModel_Factory(nrfMeshRepositoryProvider);
  }

  /**
   * Lets callers build the view model from an existing repository, reaching the package-private
   * constructor from this package.
   */
  public static ReconnectViewModel newReconnectViewModel(NrfMeshRepository nrfMeshRepository) {
    return new ReconnectViewModel(nrfMeshRepository);
  }
}
