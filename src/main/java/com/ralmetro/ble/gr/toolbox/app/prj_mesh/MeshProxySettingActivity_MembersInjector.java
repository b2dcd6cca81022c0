/*
 * Assigns the fragment injector field of a MeshProxySettingActivity. Each injectMembers call pulls
 * a value from the provider given at construction and passes it to the static setter. Other code
 * can also call the setter directly with a value it already has.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MeshProxySettingActivity_MembersInjector implements MembersInjector<MeshProxySettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider;

  public MeshProxySettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider) {
    this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<MeshProxySettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider) {
    return new MeshProxySettingActivity_MembersInjector(mDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MeshProxySettingActivity instance) {
    // get() runs once per injection. Whether activities share one injector therefore depends on
    // how the provider was bound.
    injectMDispatchingAndroidInjector(instance, mDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Writes the activity field directly, so that field must be visible in this package. The value
   * is stored as given, with no null check.
   */
  public static void injectMDispatchingAndroidInjector(MeshProxySettingActivity instance,
      DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector) {
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
  }
}
