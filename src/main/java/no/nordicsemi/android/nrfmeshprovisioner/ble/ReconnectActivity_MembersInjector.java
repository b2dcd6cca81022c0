/*
 * Fills ReconnectActivity's mViewModelFactory field for Dagger. injectMembers asks the provider
 * for a ViewModelProvider.Factory and hands it to the static setter. The setter can also be called
 * directly with a ready factory. The field must not be private, because it is assigned from this
 * class.
 */
package no.nordicsemi.android.nrfmeshprovisioner.ble;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReconnectActivity_MembersInjector implements MembersInjector<ReconnectActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ReconnectActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ReconnectActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ReconnectActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReconnectActivity instance) {
    // The provider is asked again on each injection, so whether the same factory is shared depends
    // on how it is bound.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Injects the "mViewModelFactory" annotated fields in the given ReconnectActivity.
   */
  public static void injectMViewModelFactory(ReconnectActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
