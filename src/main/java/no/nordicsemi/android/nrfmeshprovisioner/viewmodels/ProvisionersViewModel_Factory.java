/*
 * Dagger factory that builds ProvisionersViewModel from a provider of the repository. Each get
 * call asks the provider for a repository and wraps it in a new view model, so every call returns
 * a distinct instance.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionersViewModel_Factory implements Factory<ProvisionersViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public ProvisionersViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public ProvisionersViewModel get() {
    return newProvisionersViewModel(nrfMeshRepositoryProvider.get());
  }

  public static ProvisionersViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new ProvisionersViewModel_Factory(nrfMeshRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository already at hand; it works because the factory
   * shares the package-private constructor's package.
   */
  public static ProvisionersViewModel newProvisionersViewModel(NrfMeshRepository nrfMeshRepository) {
    return new ProvisionersViewModel(nrfMeshRepository);
  }
}
