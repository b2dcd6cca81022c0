package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivity_MembersInjector;

/**
 * Fills the activity's injected view-model factory field from a provider. injectMembers calls the
 * provider twice, once for the base class's field through the base injector and once for this
 * class's own field of the same name, so the two fields get separate instances unless the provider
 * returns the same one.
 */
public final class LightHslServerActivity_MembersInjector implements MembersInjector<LightHslServerActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public LightHslServerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<LightHslServerActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new LightHslServerActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LightHslServerActivity instance) {
    BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(LightHslServerActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Writes the package-private field directly, so this class must stay in the activity's
    // package.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
