/*
 * Gives an AddProvisionerActivity its ViewModelProvider.Factory. The injector keeps a Provider,
 * and each injectMembers call takes one factory from it and stores it in the activity's
 * mViewModelFactory field.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProvisionerActivity_MembersInjector implements MembersInjector<AddProvisionerActivity> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public AddProvisionerActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<AddProvisionerActivity> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new AddProvisionerActivity_MembersInjector(mViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AddProvisionerActivity instance) {
        // get() runs on every injection, so whether activities share one factory depends on how
        // the supplied Provider is scoped.
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    public static void injectMViewModelFactory(AddProvisionerActivity instance,
            ViewModelProvider.Factory mViewModelFactory) {
        // This is a direct field write, so mViewModelFactory must stay non-private and visible
        // from this package.
        instance.mViewModelFactory = mViewModelFactory;
    }
}
