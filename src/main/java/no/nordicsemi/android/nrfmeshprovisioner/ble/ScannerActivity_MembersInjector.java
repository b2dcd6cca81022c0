/*
 * Fills ScannerActivity's mViewModelFactory field for Dagger. injectMembers takes a
 * ViewModelProvider.Factory from the provider and passes it to the static setter, which callers
 * can also use directly. Assigning the field from this class requires it to be non-private.
 */
package no.nordicsemi.android.nrfmeshprovisioner.ble;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ScannerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ScannerActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ScannerActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // Each injection makes a fresh provider call; sharing of the factory depends on its binding.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Injects the "mViewModelFactory" annotated fields in the given ScannerActivity.
   */
  public static void injectMViewModelFactory(ScannerActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
