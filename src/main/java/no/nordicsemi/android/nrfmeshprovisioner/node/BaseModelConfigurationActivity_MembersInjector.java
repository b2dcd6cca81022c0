/*
 * Injects a ViewModelProvider.Factory into the activity's mViewModelFactory field. injectMembers
 * asks the provider for a value on each call and passes it to the static setter, which the two
 * subclass injectors also call.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseModelConfigurationActivity_MembersInjector implements MembersInjector<BaseModelConfigurationActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public BaseModelConfigurationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<BaseModelConfigurationActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new BaseModelConfigurationActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseModelConfigurationActivity instance) {
    // The provider is queried on every injection, so whether activities share one factory depends
    // on how the provider is scoped.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Being static, this lets the subclass injectors set the inherited field directly.
   */
  public static void injectMViewModelFactory(BaseModelConfigurationActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
