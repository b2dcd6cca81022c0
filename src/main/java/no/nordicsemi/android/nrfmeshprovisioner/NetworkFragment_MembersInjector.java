/*
 * Writes a ViewModel factory into a NetworkFragment. The provider is kept from construction, and
 * each injectMembers call asks it for a value and assigns it through the static setter, which
 * callers may also use directly.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkFragment_MembersInjector implements MembersInjector<NetworkFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public NetworkFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<NetworkFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new NetworkFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NetworkFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(NetworkFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Plain field store with no null check, so a provider that returns null leaves the fragment
    // without a factory.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
