/*
 * Fills a ModelConfigurationActivity's view-model factory through Dagger's MembersInjector,
 * keeping the provider passed to create or the constructor. The activity declares no injected
 * field of its own, so injectMembers only delegates to the base class's static setter.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelConfigurationActivity_MembersInjector implements MembersInjector<ModelConfigurationActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ModelConfigurationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ModelConfigurationActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ModelConfigurationActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ModelConfigurationActivity instance) {
    // One get() per injection, and no subclass setter follows it.
    BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }
}
