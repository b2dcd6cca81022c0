/*
 * Injects the single fragment-injector field of MeshGroupSettingActivity for Dagger. injectMembers
 * takes one value from the provider and assigns it directly to the package-private field, so this
 * class must share that activity's package. The static inject method can also be called directly
 * with a ready-made injector.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MeshGroupSettingActivity_MembersInjector implements MembersInjector<MeshGroupSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider;

  public MeshGroupSettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider) {
    this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<MeshGroupSettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider) {
    return new MeshGroupSettingActivity_MembersInjector(mDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MeshGroupSettingActivity instance) {
    // Calls get() once per injection, so whether activities share one injector depends on the
    // provider's scope.
    injectMDispatchingAndroidInjector(instance, mDispatchingAndroidInjectorProvider.get());
  }

  public static void injectMDispatchingAndroidInjector(MeshGroupSettingActivity instance,
      DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector) {
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
  }
}
