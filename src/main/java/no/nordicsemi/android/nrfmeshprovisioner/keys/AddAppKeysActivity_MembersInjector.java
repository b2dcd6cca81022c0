/*
 * Fills the ViewModelProvider.Factory of an AddAppKeysActivity through Dagger's MembersInjector
 * contract.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAppKeysActivity_MembersInjector implements MembersInjector<AddAppKeysActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public AddAppKeysActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<AddAppKeysActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new AddAppKeysActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddAppKeysActivity instance) {
    // The field is set through AddKeysActivity's static setter. This compiles only because
    // AddAppKeysActivity is assignable to AddKeysActivity. Each injection calls get() on the
    // provider again.
    AddKeysActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
