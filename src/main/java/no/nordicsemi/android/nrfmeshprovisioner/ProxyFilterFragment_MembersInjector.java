/*
 * Gives a ProxyFilterFragment its ViewModel factory. The provider passed to the constructor or to
 * create is stored, and each injectMembers call takes one value from it and stores that value
 * through the static setter.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProxyFilterFragment_MembersInjector implements MembersInjector<ProxyFilterFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public ProxyFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<ProxyFilterFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new ProxyFilterFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProxyFilterFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(ProxyFilterFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Direct field write, so the fragment's field cannot be private; the value is not checked for
    // null.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
