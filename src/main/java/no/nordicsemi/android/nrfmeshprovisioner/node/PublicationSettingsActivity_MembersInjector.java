/*
 * Injects a PublicationSettingsActivity through Dagger's MembersInjector. The view-model factory
 * provider passed to create or the constructor is kept, and injectMembers takes one value from it
 * and passes it to the static setter, which assigns the activity's field without any checks.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicationSettingsActivity_MembersInjector implements MembersInjector<PublicationSettingsActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public PublicationSettingsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<PublicationSettingsActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new PublicationSettingsActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PublicationSettingsActivity instance) {
    // Only the activity's own field is set; no base-class injector is called.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(PublicationSettingsActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
