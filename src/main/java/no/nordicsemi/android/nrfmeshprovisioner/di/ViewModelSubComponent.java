/*
 * Exposes one provision method per view-model type, and Dagger constructs each view model with
 * dependencies drawn from the parent component, since this subcomponent declares no modules. A
 * caller obtains the Builder from the parent, calls build(), and then calls the method for the
 * type it needs. A new view model needs a method here returning its type, and that type needs an
 * @Inject constructor or a parent binding, or Dagger fails to compile.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Subcomponent;

import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddAppKeyViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddKeysViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddNetKeyViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddProvisionerViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AppKeysViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditAppKeyViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditNetKeyViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditProvisionerViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.GroupControlsViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ModelConfigurationViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NetKeysViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NodeConfigurationViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NodeDetailsViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ProvisionersViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ProvisioningViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.PublicationViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.RangesViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ReconnectViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ScannerViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SharedViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SplashViewModel;

/**
 * A sub component to create ViewModels. It is called by the
 * {@link no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ViewModelFactory}.
 */
@Subcomponent
public interface ViewModelSubComponent {
    @Subcomponent.Builder
    interface Builder {
        ViewModelSubComponent build();
    }

    SplashViewModel splashViewModel();

    /**
     * The method name differs from its return type: SharedViewModel is obtained by calling
     * commonViewModel.
     */
    SharedViewModel commonViewModel();

    ScannerViewModel scannerViewModel();

    GroupControlsViewModel groupControlsViewModel();

    ProvisionersViewModel provisionersViewModel();

    AddProvisionerViewModel addProvisionerViewModel();

    EditProvisionerViewModel editProvisionerViewModel();

    RangesViewModel rangesViewModel();

    NetKeysViewModel netKeysViewModel();

    AddNetKeyViewModel addNetKeyViewModel();

    EditNetKeyViewModel editNetKeyViewModel();

    AppKeysViewModel appKeysViewModel();

    AddAppKeyViewModel addAppKeyViewModel();

    EditAppKeyViewModel editAppKeyViewModel();

    /**
     * ProvisioningViewModel is returned by the method named meshProvisionerViewModel.
     */
    ProvisioningViewModel meshProvisionerViewModel();

    NodeConfigurationViewModel nodeConfigurationViewModel();

    AddKeysViewModel addKeysViewModel();

    NodeDetailsViewModel nodeDetailsViewModel();

    ModelConfigurationViewModel modelConfigurationViewModel();

    PublicationViewModel publicationViewModel();

    /**
     * Returns ReconnectViewModel despite the method's name; callers must use this exact name.
     */
    ReconnectViewModel reconnectViewModule();
}
