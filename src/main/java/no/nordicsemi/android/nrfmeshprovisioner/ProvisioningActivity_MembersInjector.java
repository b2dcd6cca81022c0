/*
 * Supplies a ProvisioningActivity with its ViewModel factory. injectMembers takes one value from
 * the stored provider on each call and hands it to the static setter, which does the field write.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisioningActivity_MembersInjector implements MembersInjector<ProvisioningActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ProvisioningActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ProvisioningActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ProvisioningActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProvisioningActivity instance) {
    // Calling injectMembers again fetches a new value from the provider and overwrites the factory
    // already stored.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(ProvisioningActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
