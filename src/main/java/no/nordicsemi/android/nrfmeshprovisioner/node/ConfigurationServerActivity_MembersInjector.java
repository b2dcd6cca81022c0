/*
 * Injects the configuration server activity with a ViewModelProvider.Factory. The factory goes
 * into the field it inherits from the base configuration activity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigurationServerActivity_MembersInjector implements MembersInjector<ConfigurationServerActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ConfigurationServerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ConfigurationServerActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ConfigurationServerActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfigurationServerActivity instance) {
    // This calls the base class injector's static method because the field is declared on the base
    // activity. It asks the provider for a value each time it is invoked.
    BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
