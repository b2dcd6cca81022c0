/*
 * Dagger factory for ProvisioningViewModel. Each get call fetches a repository from the provider
 * and returns a new view model built on it, so no instance is cached here.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisioningViewModel_Factory implements Factory<ProvisioningViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public ProvisioningViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public ProvisioningViewModel get() {
    return newProvisioningViewModel(nrfMeshRepositoryProvider.get());
  }

  public static ProvisioningViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new ProvisioningViewModel_Factory(nrfMeshRepositoryProvider);
  }

  /**
   * Static path for building the view model from an existing repository without a provider.
   */
  public static ProvisioningViewModel newProvisioningViewModel(NrfMeshRepository nrfMeshRepository) {
    return new ProvisioningViewModel(nrfMeshRepository);
  }
}
