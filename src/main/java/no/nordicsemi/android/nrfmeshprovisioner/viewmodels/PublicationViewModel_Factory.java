/*
 * Dagger factory for PublicationViewModel. get takes a repository from the provider on each call
 * and returns a new view model wrapping it.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicationViewModel_Factory implements Factory<PublicationViewModel> {
  private final Provider<NrfMeshRepository> nrfMeshRepositoryProvider;

  public PublicationViewModel_Factory(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    this.nrfMeshRepositoryProvider = nrfMeshRepositoryProvider;
  }

  @Override
  public PublicationViewModel get() {
    return newPublicationViewModel(nrfMeshRepositoryProvider.get());
  }

  public static PublicationViewModel_Factory create(Provider<NrfMeshRepository> nrfMeshRepositoryProvider) {
    return new PublicationViewModel_Factory(nrfMeshRepositoryProvider);
  }

  /**
   * Builds the view model from a repository already at hand, reaching its package-private
   * constructor from the same package.
   */
  public static PublicationViewModel newPublicationViewModel(NrfMeshRepository nrfMeshRepository) {
    return new PublicationViewModel(nrfMeshRepository);
  }
}
