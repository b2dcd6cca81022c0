/*
 * Dagger factory for the ViewModelProvider.Factory binding. get() takes a
 * ViewModelSubComponent.Builder from its provider and passes it via the static proxy to
 * ViewModelModule.provideViewModelFactory, which builds the subcomponent and wraps it in a
 * ViewModelFactory.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final Provider<ViewModelSubComponent.Builder> viewModelSubComponentProvider;

    public ViewModelModule_ProvideViewModelFactoryFactory(
            Provider<ViewModelSubComponent.Builder> viewModelSubComponentProvider) {
        this.viewModelSubComponentProvider = viewModelSubComponentProvider;
    }

    /**
     * Nothing is cached here: each call builds a new subcomponent and a new ViewModelFactory.
     */
    @Override
    public ViewModelProvider.Factory get() {
        return proxyProvideViewModelFactory(viewModelSubComponentProvider.get());
    }

    public static ViewModelModule_ProvideViewModelFactoryFactory create(
            Provider<ViewModelSubComponent.Builder> viewModelSubComponentProvider) {
        return new ViewModelModule_ProvideViewModelFactoryFactory(viewModelSubComponentProvider);
    }

    /**
     * Rejects a null result from the module method with the message below.
     */
    public static ViewModelProvider.Factory proxyProvideViewModelFactory(
            ViewModelSubComponent.Builder viewModelSubComponent) {
        return Preconditions.checkNotNull(ViewModelModule.provideViewModelFactory(viewModelSubComponent), "Cannot return null from a non-@Nullable @Provides method");
    }
}
