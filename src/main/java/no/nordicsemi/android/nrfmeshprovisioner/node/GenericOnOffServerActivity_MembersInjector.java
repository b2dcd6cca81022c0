/*
 * Injects a GenericOnOffServerActivity with Dagger's MembersInjector, holding the view-model
 * factory provider passed to create or the constructor. Each injectMembers call writes a factory
 * into the field BaseModelConfigurationActivity declares and then into the activity's own field.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericOnOffServerActivity_MembersInjector implements MembersInjector<GenericOnOffServerActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public GenericOnOffServerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<GenericOnOffServerActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new GenericOnOffServerActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GenericOnOffServerActivity instance) {
    // Two separate get() calls, so the two fields hold whatever the provider returns on each call.
    BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(GenericOnOffServerActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
