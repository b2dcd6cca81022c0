/*
 * Lets Dagger fill a NodeDetailsActivity's view-model factory. The provider passed to create or
 * the constructor is stored, and each injectMembers call takes one value from it and hands it to
 * the static setter, which assigns the activity field directly.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NodeDetailsActivity_MembersInjector implements MembersInjector<NodeDetailsActivity> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public NodeDetailsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<NodeDetailsActivity> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new NodeDetailsActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NodeDetailsActivity instance) {
    // A fresh get() runs on every injection call.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMViewModelFactory(NodeDetailsActivity instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
