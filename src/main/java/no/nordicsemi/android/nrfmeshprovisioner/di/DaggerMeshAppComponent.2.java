package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NrfMeshRepository;

/**
 * Component that wires the application graph. Every dependency is held as a Provider built once in
 * initialize, so the order in which the providers are assigned there decides what each factory
 * captures.
 */
public final class DaggerMeshAppComponent implements MeshAppComponent {
  /**
   * Hands out a new sub-component builder on every get(). The view-model factory holds this
   * provider, not one builder, so each request can build its own sub-component.
   */
  private Provider<ViewModelSubComponent.Builder> viewModelSubComponentBuilderProvider;

  /**
   * Each activity sub-component builder provider below returns a new builder per call, so no state
   * carries over from one activity injection to the next.
   */
  private Provider<ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder>
      meshActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder>
      meshGroupSettingActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder>
      meshProxySettingActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder>
      meshSettingActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent.Builder>
      addProvisionerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent.Builder>
      editProvisionerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent.Builder>
      netKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent.Builder>
      addNetKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeEditNetKeyActivity.EditNetKeyActivitySubcomponent.Builder>
      editNetKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAppKeysActivity.AppKeysActivitySubcomponent.Builder>
      appKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent.Builder>
      addAppKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeEditAppKeyActivity.EditAppKeyActivitySubcomponent.Builder>
      editAppKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent.Builder>
      nodeConfigurationActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.Builder>
      addAppKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.Builder>
      addNetKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeNodeDetailsActivity.NodeDetailsActivitySubcomponent.Builder>
      nodeDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent.Builder>
      groupControlsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent.Builder>
      configurationServerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent.Builder>
      configurationClientActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent.Builder>
      genericOnOffServerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent.Builder>
      genericLevelServerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent.Builder>
      lightHslServerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder>
      modelConfigurationActivitySubcomponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck, so the application context is computed once and reused by every
   * factory that captures this provider.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Memoised with DoubleCheck. The application and the repository both draw from this same
   * provider, so they share one MeshManagerApi per component.
   */
  private Provider<MeshManagerApi> provideMeshManagerApiProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() on this provider builds a new BleMeshManager. In
   * the code here, only the repository factory reads it, and that factory is memoised.
   */
  private Provider<BleMeshManager> provideBleMeshManagerProvider;

  /**
   * Memoised, so the repository and the BleMeshManager it is built with exist once per component.
   */
  private Provider<NrfMeshRepository> provideNrfMeshRepositoryProvider;

  /**
   * Memoised, so every caller shares one ViewModelProvider.Factory, which builds view-model
   * sub-components through the builder provider it was given.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * Must run once, before any inject call. Each create(...) call receives the provider object held
   * in a field at that moment. Moving a line above the assignment of a field it reads would hand
   * the factory a null provider, and the failure would only show on the first get().
   */
  private void initialize(final BleMeshManagerModule bleMeshManagerModule,
      final ContextModule contextModule) {
    // The anonymous providers need no arguments and depend on nothing assigned later in this
    // method, so their relative order does not matter.
    this.splashScreenActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder get() {
        return new SplashScreenActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.meshActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder get() {
        return new MeshActivitySubcomponentBuilder();
      }
    };
    this.meshGroupSettingActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder get() {
        return new MeshGroupSettingActivitySubcomponentBuilder();
      }
    };
    this.meshProxySettingActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder get() {
        return new MeshProxySettingActivitySubcomponentBuilder();
      }
    };
    this.meshSettingActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder get() {
        return new MeshSettingActivitySubcomponentBuilder();
      }
    };
    this.provisionersActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent.Builder get() {
        return new ProvisionersActivitySubcomponentBuilder();
      }
    };
    this.addProvisionerActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent.Builder get() {
        return new AddProvisionerActivitySubcomponentBuilder();
      }
    };
    this.editProvisionerActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent.Builder get() {
        return new EditProvisionerActivitySubcomponentBuilder();
      }
    };
    this.rangesActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent.Builder get() {
        return new RangesActivitySubcomponentBuilder();
      }
    };
    this.netKeysActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent.Builder get() {
        return new NetKeysActivitySubcomponentBuilder();
      }
    };
    this.addNetKeyActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent.Builder get() {
        return new AddNetKeyActivitySubcomponentBuilder();
      }
    };
    this.editNetKeyActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeEditNetKeyActivity.EditNetKeyActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeEditNetKeyActivity.EditNetKeyActivitySubcomponent.Builder get() {
        return new EditNetKeyActivitySubcomponentBuilder();
      }
    };
    this.appKeysActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeAppKeysActivity.AppKeysActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeAppKeysActivity.AppKeysActivitySubcomponent.Builder get() {
        return new AppKeysActivitySubcomponentBuilder();
      }
    };
    this.addAppKeyActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent.Builder get() {
        return new AddAppKeyActivitySubcomponentBuilder();
      }
    };
    this.editAppKeyActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeEditAppKeyActivity.EditAppKeyActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeEditAppKeyActivity.EditAppKeyActivitySubcomponent.Builder get() {
        return new EditAppKeyActivitySubcomponentBuilder();
      }
    };
    this.provisioningActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent.Builder get() {
        return new ProvisioningActivitySubcomponentBuilder();
      }
    };
    this.nodeConfigurationActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent.Builder get() {
        return new NodeConfigurationActivitySubcomponentBuilder();
      }
    };
    this.addAppKeysActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.Builder get() {
        return new AddAppKeysActivitySubcomponentBuilder();
      }
    };
    this.addNetKeysActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.Builder get() {
        return new AddNetKeysActivitySubcomponentBuilder();
      }
    };
    this.scannerActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeScannerActivity.ScannerActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeScannerActivity.ScannerActivitySubcomponent.Builder get() {
        return new ScannerActivitySubcomponentBuilder();
      }
    };
    this.reconnectActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeReconnectActivity.ReconnectActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeReconnectActivity.ReconnectActivitySubcomponent.Builder get() {
        return new ReconnectActivitySubcomponentBuilder();
      }
    };
    this.nodeDetailsActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeNodeDetailsActivity.NodeDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeNodeDetailsActivity.NodeDetailsActivitySubcomponent.Builder get() {
        return new NodeDetailsActivitySubcomponentBuilder();
      }
    };
    this.groupControlsActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent.Builder get() {
        return new GroupControlsActivitySubcomponentBuilder();
      }
    };
    this.publicationSettingsActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent.Builder get() {
        return new PublicationSettingsActivitySubcomponentBuilder();
      }
    };
    this.configurationServerActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent.Builder get() {
        return new ConfigurationServerActivitySubcomponentBuilder();
      }
    };
    this.configurationClientActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent.Builder get() {
        return new ConfigurationClientActivitySubcomponentBuilder();
      }
    };
    this.genericOnOffServerActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent.Builder get() {
        return new GenericOnOffServerActivitySubcomponentBuilder();
      }
    };
    this.genericLevelServerActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent.Builder get() {
        return new GenericLevelServerActivitySubcomponentBuilder();
      }
    };
    this.lightHslServerActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent.Builder get() {
        return new LightHslServerActivitySubcomponentBuilder();
      }
    };
    this.vendorModelActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent.Builder get() {
        return new VendorModelActivitySubcomponentBuilder();
      }
    };
    this.modelConfigurationActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder get() {
        return new ModelConfigurationActivitySubcomponentBuilder();
      }
    };
    // Must come first among the module-backed providers, because the MeshManagerApi and
    // BleMeshManager factories on the next two lines both take this field. DoubleCheck makes the
    // context lookup lazy, and it runs at most once.
    this.provideApplicationContextProvider = DoubleCheck.provider(ContextModule_ProvideApplicationContextFactory.create(contextModule));
    // Depends on the context provider above. DoubleCheck defers construction until the first
    // get(), and every later call returns that same instance.
    this.provideMeshManagerApiProvider = DoubleCheck.provider(BleMeshManagerModule_ProvideMeshManagerApiFactory.create(bleMeshManagerModule, provideApplicationContextProvider));
    // Left unscoped, unlike its neighbours. Wrapping it in DoubleCheck would make any other
    // consumer of this provider share the repository's BleMeshManager instead of getting a fresh
    // one.
    this.provideBleMeshManagerProvider = BleMeshManagerModule_ProvideBleMeshManagerFactory.create(bleMeshManagerModule, provideApplicationContextProvider);
    // Must follow the two assignments above, because it captures both fields. Memoising here also
    // fixes the single BleMeshManager the repository keeps, even though the provider it reads is
    // unscoped.
    this.provideNrfMeshRepositoryProvider = DoubleCheck.provider(ViewModelModule_ProvideNrfMeshRepositoryFactory.create(provideMeshManagerApiProvider, provideBleMeshManagerProvider));
    // Assigned before the factory on the line below, which captures this field. Assigning it
    // afterwards would give the factory a null provider.
    this.viewModelSubComponentBuilderProvider = new Provider<ViewModelSubComponent.Builder>() {
      @Override
      public ViewModelSubComponent.Builder get() {
        return new ViewModelSubComponentBuilder();
      }
    };
    // The factory stores the builder provider rather than one builder, so each view-model request
    // can create its own sub-component.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(ViewModelModule_ProvideViewModelFactoryFactory.create(viewModelSubComponentBuilderProvider));
  }

  /**
   * Entry point for field injection of the application. It discards the instance returned by the
   * helper.
   */
  @Override
  public void inject(MeshApplication application) {
    injectMeshApplication(application);
  }

  /**
   * Fills the application's fields in a fixed order. The dispatching injectors come first, then
   * the shared MeshManagerApi and the repository. Both get() calls return the memoised instances,
   * so calling inject twice on one component sets the same objects again rather than new ones.
   */
  private MeshApplication injectMeshApplication(MeshApplication instance) {
    MeshApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    MeshApplication_MembersInjector.injectMServiceDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfService());
    // Resolves the same memoised MeshManagerApi that the repository was built with, so the
    // application and the repository act on one mesh manager.
    MeshApplication_MembersInjector.injectMeshManagerApi(instance, provideMeshManagerApiProvider.get());
    // The first call here builds the repository, and with it a BleMeshManager, if nothing has
    // requested the repository yet. Later calls return the stored instance.
    MeshApplication_MembersInjector.injectNrfMeshRepository(instance, provideNrfMeshRepositoryProvider.get());
    return instance;
  }

}
