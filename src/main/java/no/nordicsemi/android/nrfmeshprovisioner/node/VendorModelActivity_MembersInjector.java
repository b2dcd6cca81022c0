/*
 * Supplies a view model factory to the vendor model activity. create wraps a provider in an
 * injector, and injectMembers fills the factory field twice: first through the base configuration
 * activity's injector and then through this class's own setter.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VendorModelActivity_MembersInjector implements MembersInjector<VendorModelActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public VendorModelActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<VendorModelActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new VendorModelActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VendorModelActivity instance) {
    // Each of the two writes calls get on the provider separately. Whether both receive the same
    // factory therefore depends on how the provider is scoped, and the subclass write runs last.
    BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Static, so injection code can set the field without holding an injector instance.
   */
  public static void injectMViewModelFactory(VendorModelActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
