package no.nordicsemi.android.nrfmeshprovisioner.di;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationClientActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericLevelServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericLevelServerActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericOnOffServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericOnOffServerActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.ModelConfigurationActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.VendorModelActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.VendorModelActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddAppKeyViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddAppKeyViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddKeysViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddKeysViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddNetKeyViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddNetKeyViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddProvisionerViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AddProvisionerViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AppKeysViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.AppKeysViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditAppKeyViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditAppKeyViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditNetKeyViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditNetKeyViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditProvisionerViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.EditProvisionerViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.GroupControlsViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.GroupControlsViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ModelConfigurationViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ModelConfigurationViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NetKeysViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NetKeysViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NodeConfigurationViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NodeConfigurationViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NodeDetailsViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NodeDetailsViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NrfMeshRepository;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ProvisionersViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ProvisionersViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ProvisioningViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ProvisioningViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.PublicationViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.PublicationViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.RangesViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.RangesViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ReconnectViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ReconnectViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ScannerViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ScannerViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SharedViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SharedViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SplashViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SplashViewModel_Factory;

/**
 * Outer component for this graph. Every nested builder and subcomponent reads the two provider
 * fields below through this instance, so all of them share the same providers.
 */
public final class DaggerMeshAppComponent implements MeshAppComponent {
    /**
     * get() runs each time a view model is created, so every new view model receives whatever this
     * provider returns at that moment.
     */
    private Provider<NrfMeshRepository> provideNrfMeshRepositoryProvider;
    /**
     * Every injected field calls get() on this provider separately. An activity with two injector
     * calls asks it twice per injection.
     */
    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

    /**
     * Each method creates a new view model on every call, and nothing here caches the result.
     * Calling the same method twice returns two distinct objects that share the repository
     * provider.
     */
    private final class ViewModelSubComponentImpl implements ViewModelSubComponent {

        @Override
        public SplashViewModel splashViewModel() {
            return SplashViewModel_Factory.newSplashViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public SharedViewModel commonViewModel() {
            // Like scannerViewModel and groupControlsViewModel, this takes the scanner repository
            // as a second dependency. All other view models here take only the mesh repository.
            return SharedViewModel_Factory.newSharedViewModel(provideNrfMeshRepositoryProvider.get(), getScannerRepository());
        }

        @Override
        public ScannerViewModel scannerViewModel() {
            return ScannerViewModel_Factory.newScannerViewModel(provideNrfMeshRepositoryProvider.get(), getScannerRepository());
        }

        @Override
        public GroupControlsViewModel groupControlsViewModel() {
            return GroupControlsViewModel_Factory.newGroupControlsViewModel(provideNrfMeshRepositoryProvider.get(), getScannerRepository());
        }

        @Override
        public ProvisionersViewModel provisionersViewModel() {
            return ProvisionersViewModel_Factory.newProvisionersViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public AddProvisionerViewModel addProvisionerViewModel() {
            return AddProvisionerViewModel_Factory.newAddProvisionerViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public EditProvisionerViewModel editProvisionerViewModel() {
            return EditProvisionerViewModel_Factory.newEditProvisionerViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public RangesViewModel rangesViewModel() {
            return RangesViewModel_Factory.newRangesViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public NetKeysViewModel netKeysViewModel() {
            return NetKeysViewModel_Factory.newNetKeysViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public AddNetKeyViewModel addNetKeyViewModel() {
            return AddNetKeyViewModel_Factory.newAddNetKeyViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public EditNetKeyViewModel editNetKeyViewModel() {
            return EditNetKeyViewModel_Factory.newEditNetKeyViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public AppKeysViewModel appKeysViewModel() {
            return AppKeysViewModel_Factory.newAppKeysViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public AddAppKeyViewModel addAppKeyViewModel() {
            return AddAppKeyViewModel_Factory.newAddAppKeyViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public EditAppKeyViewModel editAppKeyViewModel() {
            return EditAppKeyViewModel_Factory.newEditAppKeyViewModel(provideNrfMeshRepositoryProvider.get());
        }

        /**
         * The method name meshProvisionerViewModel comes from the interface, while the type built
         * is ProvisioningViewModel.
         */
        @Override
        public ProvisioningViewModel meshProvisionerViewModel() {
            return ProvisioningViewModel_Factory.newProvisioningViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public NodeConfigurationViewModel nodeConfigurationViewModel() {
            return NodeConfigurationViewModel_Factory.newNodeConfigurationViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public AddKeysViewModel addKeysViewModel() {
            return AddKeysViewModel_Factory.newAddKeysViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public NodeDetailsViewModel nodeDetailsViewModel() {
            return NodeDetailsViewModel_Factory.newNodeDetailsViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public ModelConfigurationViewModel modelConfigurationViewModel() {
            return ModelConfigurationViewModel_Factory.newModelConfigurationViewModel(provideNrfMeshRepositoryProvider.get());
        }

        @Override
        public PublicationViewModel publicationViewModel() {
            return PublicationViewModel_Factory.newPublicationViewModel(provideNrfMeshRepositoryProvider.get());
        }

        /**
         * The method name reconnectViewModule comes from the interface and must keep that spelling
         * to override it. The returned type is ReconnectViewModel.
         */
        @Override
        public ReconnectViewModel reconnectViewModule() {
            return ReconnectViewModel_Factory.newReconnectViewModel(provideNrfMeshRepositoryProvider.get());
        }
    }

    /**
     * Two-step builder: seedInstance() must be called with a non-null activity before build().
     */
    private final class ModelConfigurationActivitySubcomponentBuilder extends ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder {
        private ModelConfigurationActivity seedInstance;

        @Override
        public void seedInstance(ModelConfigurationActivity instance) {
            // checkNotNull throws NullPointerException immediately, so a null activity never
            // reaches build().
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent build() {
            // Throws IllegalStateException naming ModelConfigurationActivity if seedInstance() was
            // never called. A seed is required even though the subcomponent ignores it.
            Preconditions.checkBuilderRequirement(seedInstance,
                    ModelConfigurationActivity.class);
            return new ModelConfigurationActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class ModelConfigurationActivitySubcomponentImpl implements ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent {
        /**
         * The seed instance is accepted but not stored. inject() works only on the activity passed
         * to it, which need not be the seeded one.
         */
        private ModelConfigurationActivitySubcomponentImpl(ModelConfigurationActivity seedInstance) {
        }

        @Override
        public void inject(ModelConfigurationActivity activity) {
            injectModelConfigurationActivity(activity);
        }

        /**
         * Sets the field and returns the same instance it was given. The caller in inject()
         * discards that return value.
         */
        private ModelConfigurationActivity injectModelConfigurationActivity(ModelConfigurationActivity instance) {
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class VendorModelActivitySubcomponentBuilder extends ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent.Builder {
        private VendorModelActivity seedInstance;

        @Override
        public void seedInstance(VendorModelActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent build() {
            // Fails with IllegalStateException if no seed was set, the same rule as the other
            // activity builders.
            Preconditions.checkBuilderRequirement(seedInstance,
                    VendorModelActivity.class);
            return new VendorModelActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class VendorModelActivitySubcomponentImpl implements ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent {
        private VendorModelActivitySubcomponentImpl(VendorModelActivity seedInstance) {
        }

        @Override
        public void inject(VendorModelActivity activity) {
            injectVendorModelActivity(activity);
        }

        /**
         * Sets both the inherited field and VendorModelActivity's own field, then returns the same
         * instance.
         */
        private VendorModelActivity injectVendorModelActivity(VendorModelActivity instance) {
            // The inherited field is set first, then the activity's own field. Each receives its
            // own get() call on the same provider.
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            VendorModelActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }


    }

    /**
     * Same seed-then-build contract as the other activity builders. A null seed is rejected and
     * build() requires one.
     */
    private final class LightHslServerActivitySubcomponentBuilder extends ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent.Builder {
        private LightHslServerActivity seedInstance;

        @Override
        public void seedInstance(LightHslServerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance,
                    LightHslServerActivity.class);
            return new LightHslServerActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class LightHslServerActivitySubcomponentImpl implements ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent {
        private LightHslServerActivitySubcomponentImpl(LightHslServerActivity seedInstance) {
        }

        @Override
        public void inject(LightHslServerActivity activity) {
            injectLightHslServerActivity(activity);
        }

        /**
         * Sets both the inherited field and this activity's own field, then returns the same
         * instance.
         */
        private LightHslServerActivity injectLightHslServerActivity(LightHslServerActivity instance) {
            // The order here matches VendorModelActivity: inherited field first, then this
            // activity's field, each from a separate get().
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            LightHslServerActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class GenericLevelServerActivitySubcomponentBuilder extends ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent.Builder {
        private GenericLevelServerActivity seedInstance;

        @Override
        public void seedInstance(GenericLevelServerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance,
                    GenericLevelServerActivity.class);
            return new GenericLevelServerActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class GenericLevelServerActivitySubcomponentImpl implements ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent {
        private GenericLevelServerActivitySubcomponentImpl(GenericLevelServerActivity seedInstance) {
        }

        @Override
        public void inject(GenericLevelServerActivity activity) {
            injectGenericLevelServerActivity(activity);
        }

        private GenericLevelServerActivity injectGenericLevelServerActivity(GenericLevelServerActivity instance) {
            // Inherited field first, then this activity's own field, each from a separate get()
            // call.
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            GenericLevelServerActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Same seed-then-build contract as the other activity builders. A null seed is rejected and
     * build() requires one.
     */
    private final class GenericOnOffServerActivitySubcomponentBuilder extends ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent.Builder {
        private GenericOnOffServerActivity seedInstance;

        @Override
        public void seedInstance(GenericOnOffServerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance,
                    GenericOnOffServerActivity.class);
            return new GenericOnOffServerActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class GenericOnOffServerActivitySubcomponentImpl implements ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent {
        private GenericOnOffServerActivitySubcomponentImpl(GenericOnOffServerActivity seedInstance) {
        }

        @Override
        public void inject(GenericOnOffServerActivity activity) {
            injectGenericOnOffServerActivity(activity);
        }

        private GenericOnOffServerActivity injectGenericOnOffServerActivity(GenericOnOffServerActivity instance) {
            // Inherited field first, then this activity's own field, each from a separate get()
            // call.
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            GenericOnOffServerActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Same seed-then-build contract as the other activity builders. A null seed is rejected and
     * build() requires one.
     */
    private final class ConfigurationClientActivitySubcomponentBuilder extends ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent.Builder {
        private ConfigurationClientActivity seedInstance;

        @Override
        public void seedInstance(ConfigurationClientActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance,
                    ConfigurationClientActivity.class);
            return new ConfigurationClientActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class ConfigurationClientActivitySubcomponentImpl implements ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent {
        private ConfigurationClientActivitySubcomponentImpl(ConfigurationClientActivity seedInstance) {
        }

        @Override
        public void inject(ConfigurationClientActivity activity) {
            injectConfigurationClientActivity(activity);
        }

        private ConfigurationClientActivity injectConfigurationClientActivity(ConfigurationClientActivity instance) {
            // Only the inherited factory field is set. This activity gets no second injector call,
            // unlike the Generic and Light server activities.
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class ConfigurationServerActivitySubcomponentBuilder extends ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent.Builder {
        private ConfigurationServerActivity seedInstance;

        @Override
        public void seedInstance(ConfigurationServerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance,
                    ConfigurationServerActivity.class);
            return new ConfigurationServerActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class ConfigurationServerActivitySubcomponentImpl implements ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent {
        private ConfigurationServerActivitySubcomponentImpl(ConfigurationServerActivity seedInstance) {
        }

        @Override
        public void inject(ConfigurationServerActivity activity) {
            injectConfigurationServerActivity(activity);
        }

        private ConfigurationServerActivity injectConfigurationServerActivity(ConfigurationServerActivity instance) {
            // Only the inherited factory field is set, as for ConfigurationClientActivity.
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * This builder takes no seed, so build() has no requirement to check and cannot fail. Each
     * call returns a new ViewModelSubComponentImpl backed by the outer providers.
     */
    private final class ViewModelSubComponentBuilder implements ViewModelSubComponent.Builder {
        @Override
        public ViewModelSubComponent build() {
            return new ViewModelSubComponentImpl();
        }
    }
}
