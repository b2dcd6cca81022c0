/*
 * Sets the mViewModelFactory field of an AddAppKeyActivity from a ViewModelProvider.Factory
 * provider, following Dagger's MembersInjector contract.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAppKeyActivity_MembersInjector implements MembersInjector<AddAppKeyActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public AddAppKeyActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<AddAppKeyActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new AddAppKeyActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAppKeyActivity instance) {
    // A fresh get() runs on every injection, so the provider's own scoping decides whether several
    // activities share one factory instance.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * This can be called without a provider instance, and it writes the field directly, so that
   * field cannot be private.
   */
  public static void injectMViewModelFactory(AddAppKeyActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
