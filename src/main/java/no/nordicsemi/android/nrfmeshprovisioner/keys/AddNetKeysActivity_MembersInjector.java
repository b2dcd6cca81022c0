/*
 * Supplies an AddNetKeysActivity with its ViewModelProvider.Factory through Dagger's
 * MembersInjector contract.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNetKeysActivity_MembersInjector implements MembersInjector<AddNetKeysActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public AddNetKeysActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<AddNetKeysActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new AddNetKeysActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddNetKeysActivity instance) {
    // The field is set through AddKeysActivity's static setter. This relies on AddNetKeysActivity
    // being assignable to AddKeysActivity. Each injection calls get() on the provider again.
    AddKeysActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
