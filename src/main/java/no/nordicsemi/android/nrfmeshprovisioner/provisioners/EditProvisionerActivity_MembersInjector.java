/*
 * Gives an EditProvisionerActivity its ViewModelProvider.Factory. create() or the constructor
 * wraps a Provider, and injectMembers pulls one factory from it and passes it to the static
 * setter, which assigns the activity's field.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProvisionerActivity_MembersInjector implements MembersInjector<EditProvisionerActivity> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public EditProvisionerActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<EditProvisionerActivity> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new EditProvisionerActivity_MembersInjector(mViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(EditProvisionerActivity instance) {
        // A new get() call happens for each activity injected, so any sharing of factory instances
        // comes from the Provider's scoping.
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    public static void injectMViewModelFactory(EditProvisionerActivity instance,
            ViewModelProvider.Factory mViewModelFactory) {
        // The field is assigned directly, so it must not be made private.
        instance.mViewModelFactory = mViewModelFactory;
    }
}
