/*
 * Sets the injected view model factory on an AppKeysActivity, taking it from the provider passed
 * in at construction.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppKeysActivity_MembersInjector implements MembersInjector<AppKeysActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public AppKeysActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<AppKeysActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new AppKeysActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppKeysActivity instance) {
    // A fresh get() on the provider is made for every instance injected.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(AppKeysActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Writes the package-visible field directly, so this must run before onCreate uses the factory
    // to build the view model.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
