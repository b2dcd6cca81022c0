/*
 * Injects the configuration client activity by setting the factory field inherited from the base
 * activity. It holds a provider and calls it once per injectMembers.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigurationClientActivity_MembersInjector implements MembersInjector<ConfigurationClientActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ConfigurationClientActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ConfigurationClientActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ConfigurationClientActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfigurationClientActivity instance) {
    // This reuses the base injector's static setter instead of assigning the field itself, so both
    // activities fill mViewModelFactory the same way. A new value is fetched from the provider on
    // every call.
    BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
