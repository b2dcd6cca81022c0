/*
 * Supplies a NetKeysActivity with its view-model factory. create wraps a provider, and
 * injectMembers fetches a factory from it and passes it to the static injectMViewModelFactory.
 * That method writes the factory into the activity's mViewModelFactory field.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetKeysActivity_MembersInjector implements MembersInjector<NetKeysActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public NetKeysActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<NetKeysActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new NetKeysActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NetKeysActivity instance) {
    // get() is called on every injection, so any reuse of one factory across calls is up to the
    // provider.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(NetKeysActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // No null check is made, so a null factory is stored as is.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
