package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.nrfmeshprovisioner.GroupControlsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.MainActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity;
import no.nordicsemi.android.nrfmeshprovisioner.SplashScreenActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;
import no.nordicsemi.android.nrfmeshprovisioner.ble.ReconnectActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ble.ScannerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddAppKeyActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddAppKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddNetKeyActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddNetKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AppKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.EditAppKeyActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.EditNetKeyActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationClientActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericLevelServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericOnOffServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.ModelConfigurationActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeConfigurationActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeDetailsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.PublicationSettingsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.VendorModelActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.AddProvisionerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.EditProvisionerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.ProvisionersActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.RangesActivity;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.NrfMeshRepository;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ScannerRepository;

/**
 * Component that wires the app-wide objects and hands out an injector for each activity listed in
 * the class map below. Instances are made only through builder().
 */
public final class DaggerMeshAppComponent implements MeshAppComponent {

  /**
   * Collects the modules for the component. The context module is required; the BLE mesh manager
   * module falls back to a default instance.
   */
  private static final class Builder implements MeshAppComponent.Builder {
    private BleMeshManagerModule bleMeshManagerModule;

    private ContextModule contextModule;

    @Override
    public DaggerMeshAppComponent.Builder contextModule(ContextModule module) {
      // Rejects a null module here with a NullPointerException, so a missing context can't reach
      // build() as null and fail later.
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MeshAppComponent build() {
      // The builder has no setter for this module, so build() always creates the default one.
      if (bleMeshManagerModule == null) {
        this.bleMeshManagerModule = new BleMeshManagerModule();
      }
      // Throws IllegalStateException if contextModule(...) was never called, before any provider
      // is wired.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DaggerMeshAppComponent(bleMeshManagerModule, contextModule);
    }
  }

  /**
   * One provider per activity subcomponent builder. Each is read only through the class map, so
   * adding an activity needs a field here and a matching put below.
   */
  private Provider<ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent.Builder> addAppKeyActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.Builder> addAppKeysActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent.Builder> addNetKeyActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.Builder> addNetKeysActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent.Builder> addProvisionerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeAppKeysActivity.AppKeysActivitySubcomponent.Builder> appKeysActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent.Builder> configurationClientActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent.Builder> configurationServerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeEditAppKeyActivity.EditAppKeyActivitySubcomponent.Builder> editAppKeyActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeEditNetKeyActivity.EditNetKeyActivitySubcomponent.Builder> editNetKeyActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent.Builder> editProvisionerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent.Builder> genericLevelServerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent.Builder> genericOnOffServerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent.Builder> groupControlsActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent.Builder> lightHslServerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder> meshActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder> meshGroupSettingActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder> meshProxySettingActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder> meshSettingActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder> modelConfigurationActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent.Builder> netKeysActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent.Builder> nodeConfigurationActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeNodeDetailsActivity.NodeDetailsActivitySubcomponent.Builder> nodeDetailsActivitySubcomponentBuilderProvider;
  /**
   * Shared app-level objects. The view-model factory, repositories and MeshManagerApi are reached
   * through these providers rather than created directly.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<BleMeshManager> provideBleMeshManagerProvider;
  private Provider<MeshManagerApi> provideMeshManagerApiProvider;
  private Provider<NrfMeshRepository> provideNrfMeshRepositoryProvider;
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;
  private Provider<ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent.Builder> provisionersActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent.Builder> provisioningActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent.Builder> publicationSettingsActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent.Builder> rangesActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeReconnectActivity.ReconnectActivitySubcomponent.Builder> reconnectActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeScannerActivity.ScannerActivitySubcomponent.Builder> scannerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder> splashScreenActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent.Builder> vendorModelActivitySubcomponentBuilderProvider;
  /**
   * Builder for the subcomponent that creates view models.
   */
  private Provider<ViewModelSubComponent.Builder> viewModelSubComponentBuilderProvider;

  /**
   * Private, so Builder.build() is the only way in and the required context module has already
   * been checked.
   */
  private DaggerMeshAppComponent(BleMeshManagerModule bleMeshManagerModuleParam, ContextModule contextModuleParam) {
    initialize(bleMeshManagerModuleParam, contextModuleParam);
  }

  /**
   * Returns a new, empty builder on every call. Builders are not shared.
   */
  public static MeshAppComponent.Builder builder() {
    return new DaggerMeshAppComponent.Builder();
  }

  // Maps each injectable activity class to the builder of its subcomponent.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The capacity of 32 equals the number of put calls below. Update both together when an
    // activity is added or removed. The raw Provider casts are needed because a Provider of a
    // specific subcomponent builder is not a Provider<AndroidInjector.Factory<?>> under Java's
    // invariant generics. The unchecked and rawtypes warnings are suppressed for that reason. A
    // new map is built on every call.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
        .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(MeshActivity.class, (Provider) meshActivitySubcomponentBuilderProvider)
        .put(MeshGroupSettingActivity.class, (Provider) meshGroupSettingActivitySubcomponentBuilderProvider)
        .put(MeshProxySettingActivity.class, (Provider) meshProxySettingActivitySubcomponentBuilderProvider)
        .put(MeshSettingActivity.class, (Provider) meshSettingActivitySubcomponentBuilderProvider)
        .put(ProvisionersActivity.class, (Provider) provisionersActivitySubcomponentBuilderProvider)
        .put(AddProvisionerActivity.class, (Provider) addProvisionerActivitySubcomponentBuilderProvider)
        .put(EditProvisionerActivity.class, (Provider) editProvisionerActivitySubcomponentBuilderProvider)
        .put(RangesActivity.class, (Provider) rangesActivitySubcomponentBuilderProvider)
        .put(NetKeysActivity.class, (Provider) netKeysActivitySubcomponentBuilderProvider)
        .put(AddNetKeyActivity.class, (Provider) addNetKeyActivitySubcomponentBuilderProvider)
        .put(EditNetKeyActivity.class, (Provider) editNetKeyActivitySubcomponentBuilderProvider)
        .put(AppKeysActivity.class, (Provider) appKeysActivitySubcomponentBuilderProvider)
        .put(AddAppKeyActivity.class, (Provider) addAppKeyActivitySubcomponentBuilderProvider)
        .put(EditAppKeyActivity.class, (Provider) editAppKeyActivitySubcomponentBuilderProvider)
        .put(ProvisioningActivity.class, (Provider) provisioningActivitySubcomponentBuilderProvider)
        .put(NodeConfigurationActivity.class, (Provider) nodeConfigurationActivitySubcomponentBuilderProvider)
        .put(AddAppKeysActivity.class, (Provider) addAppKeysActivitySubcomponentBuilderProvider)
        .put(AddNetKeysActivity.class, (Provider) addNetKeysActivitySubcomponentBuilderProvider)
        .put(ScannerActivity.class, (Provider) scannerActivitySubcomponentBuilderProvider)
        .put(ReconnectActivity.class, (Provider) reconnectActivitySubcomponentBuilderProvider)
        .put(NodeDetailsActivity.class, (Provider) nodeDetailsActivitySubcomponentBuilderProvider)
        .put(GroupControlsActivity.class, (Provider) groupControlsActivitySubcomponentBuilderProvider)
        .put(PublicationSettingsActivity.class, (Provider) publicationSettingsActivitySubcomponentBuilderProvider)
        .put(ConfigurationServerActivity.class, (Provider) configurationServerActivitySubcomponentBuilderProvider)
        .put(ConfigurationClientActivity.class, (Provider) configurationClientActivitySubcomponentBuilderProvider)
        .put(GenericOnOffServerActivity.class, (Provider) genericOnOffServerActivitySubcomponentBuilderProvider)
        .put(GenericLevelServerActivity.class, (Provider) genericLevelServerActivitySubcomponentBuilderProvider)
        .put(LightHslServerActivity.class, (Provider) lightHslServerActivitySubcomponentBuilderProvider)
        .put(VendorModelActivity.class, (Provider) vendorModelActivitySubcomponentBuilderProvider)
        .put(ModelConfigurationActivity.class, (Provider) modelConfigurationActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Injector for activities. It looks up the instance's class in the class map. The second map,
   * keyed by class name, is empty, so only the 32 listed classes resolve.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Built from the same class map as the activity injector. A class resolves only if it is one of
   * the keys listed there.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Builds a new ScannerRepository on each call, with nothing cached here. The context and
   * MeshManagerApi are shared between calls only as far as their providers reuse instances.
   */
  private ScannerRepository getScannerRepository() {
    return ViewModelModule_ProvideScannerRepositoryFactory.proxyProvideScannerRepository(provideApplicationContextProvider.get(),
        provideMeshManagerApiProvider.get());
  }
}
