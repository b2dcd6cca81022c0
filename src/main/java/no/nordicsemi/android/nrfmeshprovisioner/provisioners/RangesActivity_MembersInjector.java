/*
 * Gives a RangesActivity its ViewModelProvider.Factory. The injector holds a Provider, and each
 * injectMembers call gets one factory from it and writes it into the activity's mViewModelFactory
 * field.
 */
package no.nordicsemi.android.nrfmeshprovisioner.provisioners;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RangesActivity_MembersInjector implements MembersInjector<RangesActivity> {
    private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

    public RangesActivity_MembersInjector(Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    }

    public static MembersInjector<RangesActivity> create(
            Provider<ViewModelProvider.Factory> mViewModelFactoryProvider) {
        return new RangesActivity_MembersInjector(mViewModelFactoryProvider);
    }

    @Override
    public void injectMembers(RangesActivity instance) {
        // The Provider is queried on every call, so instance sharing depends on its scoping.
        injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    }

    public static void injectMViewModelFactory(RangesActivity instance,
            ViewModelProvider.Factory mViewModelFactory) {
        // This writes the field directly, which requires it to stay non-private.
        instance.mViewModelFactory = mViewModelFactory;
    }
}
