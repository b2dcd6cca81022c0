/*
 * Gives a ProvisionersActivity its ViewModelProvider.Factory. The Provider is kept from
 * construction, and each injectMembers call fetches a factory from it and hands it to
 * injectMViewModelFactory for assignment.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProvisionersActivity_MembersInjector implements MembersInjector<ProvisionersActivity> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public ProvisionersActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<ProvisionersActivity> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new ProvisionersActivity_MembersInjector(mViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ProvisionersActivity instance) {
        // The factory is fetched at injection time, not at construction, so the Provider is asked
        // again for every activity.
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    public static void injectMViewModelFactory(ProvisionersActivity instance,
            ViewModelProvider.Factory mViewModelFactory) {
        // Direct assignment requires mViewModelFactory to remain accessible from this package.
        instance.mViewModelFactory = mViewModelFactory;
    }
}
