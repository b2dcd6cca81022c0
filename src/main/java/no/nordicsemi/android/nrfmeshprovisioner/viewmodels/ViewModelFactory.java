/*
 * Maps each view model class the app uses to a creator taken from the injection sub-component, and
 * builds instances on demand for the AndroidX ViewModelProvider. The constructor fills the map
 * once. create() looks up the requested class and calls its creator, so a class missing from the
 * map cannot be built here.
 */
package no.nordicsemi.android.nrfmeshprovisioner.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import no.nordicsemi.android.nrfmeshprovisioner.di.ViewModelSubComponent;

/**
 * Creates each view model through the sub-component, which hands it the repositories.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Keyed by the exact class, and HashMap lookup does not follow inheritance, so a subclass of a
     * registered view model is not found.
     */
    private final Map<Class<? extends ViewModel>, Callable<? extends ViewModel>> mCreators = new HashMap<>();

    /**
     * Method references delay each sub-component call until create(), so no view model is built
     * while the factory itself is constructed.
     */
    public ViewModelFactory(@NonNull final ViewModelSubComponent viewModelSubComponent) {
        mCreators.put(SplashViewModel.class, viewModelSubComponent::splashViewModel);
        mCreators.put(SharedViewModel.class, viewModelSubComponent::commonViewModel);
        mCreators.put(ScannerViewModel.class, viewModelSubComponent::scannerViewModel);
        mCreators.put(GroupControlsViewModel.class, viewModelSubComponent::groupControlsViewModel);
        mCreators.put(ProvisionersViewModel.class, viewModelSubComponent::provisionersViewModel);
        mCreators.put(AddProvisionerViewModel.class, viewModelSubComponent::addProvisionerViewModel);
        mCreators.put(EditProvisionerViewModel.class, viewModelSubComponent::editProvisionerViewModel);
        mCreators.put(RangesViewModel.class, viewModelSubComponent::rangesViewModel);
        mCreators.put(NetKeysViewModel.class, viewModelSubComponent::netKeysViewModel);
        mCreators.put(AddNetKeyViewModel.class, viewModelSubComponent::addNetKeyViewModel);
        mCreators.put(EditNetKeyViewModel.class, viewModelSubComponent::editNetKeyViewModel);
        mCreators.put(AppKeysViewModel.class, viewModelSubComponent::appKeysViewModel);
        mCreators.put(AddAppKeyViewModel.class, viewModelSubComponent::addAppKeyViewModel);
        mCreators.put(EditAppKeyViewModel.class, viewModelSubComponent::editAppKeyViewModel);
        mCreators.put(ProvisioningViewModel.class, viewModelSubComponent::meshProvisionerViewModel);
        mCreators.put(NodeConfigurationViewModel.class, viewModelSubComponent::nodeConfigurationViewModel);
        mCreators.put(AddKeysViewModel.class, viewModelSubComponent::addKeysViewModel);
        mCreators.put(NodeDetailsViewModel.class, viewModelSubComponent::nodeDetailsViewModel);
        mCreators.put(ModelConfigurationViewModel.class, viewModelSubComponent::modelConfigurationViewModel);
        mCreators.put(PublicationViewModel.class, viewModelSubComponent::publicationViewModel);
        mCreators.put(ReconnectViewModel.class, viewModelSubComponent::reconnectViewModule);
    }

    /**
     * Returns a view model of the requested class. The unchecked cast holds only while every key
     * is paired with a creator of that same class, as in the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        final Callable<? extends ViewModel> creator = mCreators.get(modelClass);
        // An unregistered class fails at once, naming the class in the message, instead of
        // returning null, which the @NonNull contract rules out.
        if (creator == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        // Callable.call declares Exception, so any failure inside a creator is rethrown unchecked,
        // with the original kept as its cause.
        try {
            return (T) creator.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
