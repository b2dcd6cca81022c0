/*
 * Sets the injected view model factory on an EditAppKeyActivity, taking it from the provider
 * passed in at construction.
 */
package no.nordicsemi.android.nrfmeshprovisioner.keys;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAppKeyActivity_MembersInjector implements MembersInjector<EditAppKeyActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public EditAppKeyActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<EditAppKeyActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new EditAppKeyActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditAppKeyActivity instance) {
    // A fresh get() on the provider is made for every instance injected.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(EditAppKeyActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Writes the field directly; onCreate needs it set before it builds the view model.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
