/*
 * Sets the mViewModelFactory field of an AddKeysActivity from a ViewModelProvider.Factory
 * provider, following Dagger's MembersInjector contract.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddKeysActivity_MembersInjector implements MembersInjector<AddKeysActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public AddKeysActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<AddKeysActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new AddKeysActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddKeysActivity instance) {
    // Every call asks the provider anew, so sharing of the factory across activities depends on
    // the provider's scope.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * The AddAppKeysActivity and AddNetKeysActivity injectors reuse this setter. It writes the field
   * directly, so that field cannot be private.
   */
  public static void injectMViewModelFactory(AddKeysActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
