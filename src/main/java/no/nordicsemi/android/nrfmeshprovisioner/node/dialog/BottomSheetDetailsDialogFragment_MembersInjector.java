/*
 * Gives the bottom sheet details dialog its view model factory. create wraps a provider in an
 * injector, and injectMembers asks the provider for a factory and stores it in the dialog's field.
 * The provider is read on each injectMembers call, not when the injector is built, so each
 * injection gets whatever the provider returns at that moment.
 */
package no.nordicsemi.android.nrfmeshprovisioner.node.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetDetailsDialogFragment_MembersInjector implements MembersInjector<BottomSheetDetailsDialogFragment> {
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  public BottomSheetDetailsDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<BottomSheetDetailsDialogFragment> create(
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
    return new BottomSheetDetailsDialogFragment_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BottomSheetDetailsDialogFragment instance) {
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment: a null factory is stored as is, with no check.
   */
  public static void injectMViewModelFactory(BottomSheetDetailsDialogFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
