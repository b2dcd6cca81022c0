/*
 * Injects a NodeConfigurationActivity for Dagger. create or the constructor keeps a provider of
 * the view-model factory, and injectMembers takes one value from it and writes it into the
 * activity's field through the static setter. The static setters can also be called directly to
 * assign a field on an activity that is already built.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NodeConfigurationActivity_MembersInjector implements MembersInjector<NodeConfigurationActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public NodeConfigurationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<NodeConfigurationActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new NodeConfigurationActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NodeConfigurationActivity instance) {
    // Unlike the model-configuration activities, no base-class setter is called here; only this
    // activity's own field is set.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMDispatchingAndroidInjector(NodeConfigurationActivity instance,
      DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector) {
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
  }

  public static void injectMViewModelFactory(NodeConfigurationActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
