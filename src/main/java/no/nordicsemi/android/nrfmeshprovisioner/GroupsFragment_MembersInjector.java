/*
 * Dagger members injector for GroupsFragment: it keeps a provider of ViewModelProvider.Factory
 * and, on each injectMembers call, takes a factory from that provider and stores it in the
 * fragment's mViewModelFactory field.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsFragment_MembersInjector implements MembersInjector<GroupsFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public GroupsFragment_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<GroupsFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new GroupsFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GroupsFragment instance) {
    // The provider's get() runs on every injection, so the provider decides whether fragments
    // share one factory or each gets a new one.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(GroupsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
