/*
 * Assigns the fragment injector field of a MeshSettingActivity. injectMembers fetches a value from
 * the stored provider on every call and routes it through the static setter. Callers with a ready
 * value can use the setter directly.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MeshSettingActivity_MembersInjector implements MembersInjector<MeshSettingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider;

  public MeshSettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider) {
    this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<MeshSettingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> mDispatchingAndroidInjectorProvider) {
    return new MeshSettingActivity_MembersInjector(mDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MeshSettingActivity instance) {
    // Calls the provider each time, so the provider's scope decides whether the injector is
    // shared.
    injectMDispatchingAndroidInjector(instance, mDispatchingAndroidInjectorProvider.get());
  }

  /**
   * Direct field write with no null check. It relies on the activity field being package-visible.
   */
  public static void injectMDispatchingAndroidInjector(MeshSettingActivity instance,
      DispatchingAndroidInjector<Fragment> mDispatchingAndroidInjector) {
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
  }
}
