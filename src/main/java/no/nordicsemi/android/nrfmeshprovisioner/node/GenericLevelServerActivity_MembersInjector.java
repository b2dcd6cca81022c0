/*
 * Gives a GenericLevelServerActivity its view-model factory through Dagger's MembersInjector.
 * create or the constructor keeps the provider, and injectMembers then uses it to fill two fields:
 * the factory field declared on BaseModelConfigurationActivity and the one this activity declares
 * itself.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericLevelServerActivity_MembersInjector implements MembersInjector<GenericLevelServerActivity> {
  /**
   * injectMembers reads this once per field, so the two fields receive separate get() results.
   */
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public GenericLevelServerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<GenericLevelServerActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new GenericLevelServerActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GenericLevelServerActivity instance) {
    // The base-class field is filled first, then the field this activity declares.
    BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(GenericLevelServerActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
