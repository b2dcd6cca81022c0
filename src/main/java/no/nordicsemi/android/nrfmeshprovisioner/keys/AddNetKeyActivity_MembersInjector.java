/*
 * Sets the mViewModelFactory field of an AddNetKeyActivity from a ViewModelProvider.Factory
 * provider, following Dagger's MembersInjector contract.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNetKeyActivity_MembersInjector implements MembersInjector<AddNetKeyActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public AddNetKeyActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<AddNetKeyActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new AddNetKeyActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddNetKeyActivity instance) {
    // get() runs on each injection, so the provider's scoping decides whether the factory instance
    // is shared.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * This can be called without a provider instance, and it writes the field directly, so that
   * field cannot be private.
   */
  public static void injectMViewModelFactory(AddNetKeyActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
