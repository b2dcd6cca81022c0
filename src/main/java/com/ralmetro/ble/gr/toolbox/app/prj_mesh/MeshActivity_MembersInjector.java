/*
 * Injects MeshActivity's two @Inject fields for Dagger. injectMembers takes one value from each
 * provider and assigns it straight to the package-private field, which is why those fields are not
 * private and why this class sits in MeshActivity's package. The static inject methods can also be
 * called directly with ready-made values.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MeshActivity_MembersInjector implements MembersInjector<MeshActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public MeshActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<MeshActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new MeshActivity_MembersInjector(mDispatchingAndroidInjectorProvider, mViewModelFactoryProvider);
  }

  /**
   * Calls get() on each provider once per injection, so the provider's scope decides whether
   * activities share the injector or factory instance.
   */
  @Override
  public void injectMembers(MeshActivity instance) {
    injectMDispatchingAndroidInjector(instance, mDispatchingAndroidInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMDispatchingAndroidInjector(MeshActivity instance,
      DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector) {
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
  }

  public static void injectMViewModelFactory(MeshActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
