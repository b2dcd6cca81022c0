/*
 * Fills GroupControlsActivity's injected view model factory through dagger's MembersInjector. Each
 * injectMembers call takes a factory from the provider and writes it straight into the
 * package-private field, so the injector must live in the activity's package. The field has to be
 * set before onCreate hands it to ViewModelProviders.
 */
package no.nordicsemi.android.nrfmeshprovisioner;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupControlsActivity_MembersInjector implements MembersInjector<GroupControlsActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public GroupControlsActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<GroupControlsActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new GroupControlsActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GroupControlsActivity instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(GroupControlsActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
