/*
 * Builds the object graph for a BLE mesh Android app and injects it into the application, its
 * activities and a set of fragments. The Builder collects a required ContextModule and a
 * BleMeshManagerModule, and the constructor runs initialize(), which wires the providers. The
 * application context, mesh manager API, repository and view model factory are cached once per
 * component, while each activity gets a provider that returns a fresh subcomponent builder on
 * every get(). injectMeshApplication gives the application class-keyed maps of those builder
 * providers wrapped in DispatchingAndroidInjector objects, and later activity injection goes
 * through them. Activity subcomponents that host fragments build a wider 37-entry map for their
 * own fragment injector. Every fragment injector and most activity injectors set a view model
 * factory field from the one cached provideViewModelFactoryProvider.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity_MembersInjector;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity_MembersInjector;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity_MembersInjector;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity_MembersInjector;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.nrfmeshprovisioner.GroupControlsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.GroupControlsActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.GroupsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.GroupsFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.MainActivity;
import no.nordicsemi.android.nrfmeshprovisioner.MainActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.NetworkFragment;
import no.nordicsemi.android.nrfmeshprovisioner.NetworkFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment;
import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.SettingsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.SettingsFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.SplashScreenActivity;
import no.nordicsemi.android.nrfmeshprovisioner.SplashScreenActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.ble.BleMeshManager;
import no.nordicsemi.android.nrfmeshprovisioner.ble.ReconnectActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ble.ReconnectActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.ble.ScannerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ble.ScannerActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddAppKeyActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddAppKeyActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddAppKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddKeysActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddNetKeyActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddNetKeyActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AddNetKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AppKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.AppKeysActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.keys.EditAppKeyActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.EditAppKeyActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.keys.EditNetKeyActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.EditNetKeyActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivity;
import no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.BaseModelConfigurationActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.BottomSheetDetailsDialogFragment;
import no.nordicsemi.android.nrfmeshprovisioner.node.dialog.BottomSheetDetailsDialogFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationClientActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.ConfigurationServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericLevelServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericLevelServerActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericOnOffServerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.GenericOnOffServerActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.ModelConfigurationActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeConfigurationActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeConfigurationActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeDetailsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeDetailsActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.PublicationSettingsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.PublicationSettingsActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.VendorModelActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.VendorModelActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.AddProvisionerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.AddProvisionerActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.EditProvisionerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.EditProvisionerActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.ProvisionersActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.ProvisionersActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.RangesActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.RangesActivity_MembersInjector;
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
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ScannerRepository;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ScannerViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.ScannerViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SharedViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SharedViewModel_Factory;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SplashViewModel;
import no.nordicsemi.android.nrfmeshprovisioner.viewmodels.SplashViewModel_Factory;

/*
 * Subcomponent implementations and builders for the activities, each of which
 * injects the shared view model factory into its activity.
 */
/**
 * Generated Dagger component for the mesh app.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked",
    "cast"
})
public final class DaggerMeshAppComponent implements MeshAppComponent {

  /**
   * Collects the modules for the component. The context module is required; the BLE mesh manager
   * module falls back to a default instance.
   */
  // Top-level builder. contextModule is required; bleMeshManagerModule falls back to a default
  // instance.
  private static final class Builder implements MeshAppComponent.Builder {
    private BleMeshManagerModule bleMeshManagerModule;

    /**
     * Holds the module passed to contextModule(...); it stays null until that setter runs, and
     * that null is the state build() tests before it creates anything.
     */
    private ContextModule contextModule;

    @Override
    public DaggerMeshAppComponent.Builder contextModule(ContextModule module) {
      // Rejects a null module here with a NullPointerException, so a missing context can't reach
      // build() as null and fail later.
      // Null is rejected here with a NullPointerException, so a missing context only surfaces in
      // build() when this setter was never called.
      // A null module is rejected here with a NullPointerException rather than later at build
      // time.
      // A null module is rejected here with an exception, rather than surfacing later inside
      // build().
      // A null module fails here with a NullPointerException instead of surfacing later as a
      // missing binding.
      // A null module fails here, at the call site, and not at build().
      this.contextModule = Preconditions.checkNotNull(module);
      // Returning the same builder lets a caller chain contextModule(...) straight into build() in
      // one expression.
      return this;
    }

    /**
     * Each call returns a new DaggerMeshAppComponent with its own initialize() run, so two
     * components built here keep separate DoubleCheck caches and share no cached context, API,
     * repository or factory objects.
     */
    @Override
    public MeshAppComponent build() {
      // The builder has no setter for this module, so build() always creates the default one.
      // No value was supplied for this module, so a new instance is created and build() never
      // fails on it.
      // This builder has no setter for this module, so a fresh instance is always created here.
      // No setter for this module appears on the builder, so build() always supplies a fresh
      // default instance unless one was already set.
      // No setter assigns bleMeshManagerModule, so this default is always the instance the
      // component receives.
      // Nothing in this builder sets bleMeshManagerModule, so build() always creates one with the
      // no-argument constructor.
      if (bleMeshManagerModule == null) {
        this.bleMeshManagerModule = new BleMeshManagerModule();
      }
      // Throws IllegalStateException if contextModule(...) was never called, before any provider
      // is wired.
      // Throws IllegalStateException if contextModule() was not called before build().
      // Throws IllegalStateException if contextModule was never set, so a component without a
      // context can never be built.
      // Throws IllegalStateException if contextModule() was never called. The component cannot be
      // created without it.
      // Calling build() without contextModule(...) throws IllegalStateException naming
      // ContextModule, because the component cannot be created without it.
      // This check runs after the default module is created. A missing contextModule still throws
      // IllegalStateException, and nothing is built.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Module order must match the component constructor: BLE module first, context module
      // second.
      // The modules are passed in this order, BLE module first, then context module.
      return new DaggerMeshAppComponent(bleMeshManagerModule, contextModule);
    }
  }

  // This block and the one after the view model factory field hold 32 providers, one per
  // injectable activity class; each get() returns a new subcomponent builder. initialize() fills
  // them, and every class map in this file reads them, including the maps inside nested activity
  // subcomponents, which reach them as fields of the enclosing component.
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
  // Wrapped in DoubleCheck by initialize(), so the first get() asks ContextModule for the context
  // and later calls return that same object; the mesh manager API factory and
  // getScannerRepository() both read it.
  private Provider<Context> provideApplicationContextProvider;
  // Not wrapped in DoubleCheck, so each get() runs the module factory again; within this file only
  // the repository factory takes it, and that repository is itself cached, so in practice it is
  // asked for once per component.
  private Provider<BleMeshManager> provideBleMeshManagerProvider;
  // Cached provider shared by injectMeshApplication, getScannerRepository() and the repository
  // factory, so all three receive the same MeshManagerApi from this component.
  private Provider<MeshManagerApi> provideMeshManagerApiProvider;
  // Cached repository; injectMeshApplication and every ViewModelSubComponentImpl method read it,
  // and its first get() is the point where the BLE mesh manager is requested.
  private Provider<NrfMeshRepository> provideNrfMeshRepositoryProvider;
	/**
	 * The one view model factory provider that every activity injector below reads from. The
	 * netkey, range and provisioner screens get their mViewModelFactory from it.
	 */
  // Every fragment injector below calls get() on this provider at injection time, so all four
  // fragments receive the factory this outer component supplies.
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;
  // More activity builder providers, assigned in initialize() together with the first block; field
  // order plays no part, because map order comes only from the put calls.
  private Provider<ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent.Builder> provisionersActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent.Builder> provisioningActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent.Builder> publicationSettingsActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent.Builder> rangesActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeReconnectActivity.ReconnectActivitySubcomponent.Builder> reconnectActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeScannerActivity.ScannerActivitySubcomponent.Builder> scannerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder> splashScreenActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent.Builder> vendorModelActivitySubcomponentBuilderProvider;
  // Each get() returns a new ViewModelSubComponentBuilder; this provider is the only input passed
  // to the view model factory's module method.
  private Provider<ViewModelSubComponent.Builder> viewModelSubComponentBuilderProvider;

  // Private, so builder() is the only way in; the constructor just runs initialize(), which sets
  // every provider field before the component reaches its caller.
  private DaggerMeshAppComponent(BleMeshManagerModule bleMeshManagerModuleParam, ContextModule contextModuleParam) {
    initialize(bleMeshManagerModuleParam, contextModuleParam);
  }

  // Static entry point; each call hands back an independent builder, and contextModule(...) must
  // be called on it before build().
  public static MeshAppComponent.Builder builder() {
    return new DaggerMeshAppComponent.Builder();
  }

  // Maps each injectable activity class to the builder of its subcomponent.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The size hint 32 equals the number of put calls below. The map is rebuilt on every call, and
    // the raw (Provider) cast lets each typed builder provider stand in for the
    // AndroidInjector.Factory value type without a compile-time generic check.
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

  // Wraps the 32-entry class map; the empty second argument is the string-keyed map, so every
  // lookup goes by class. Only injectMeshApplication calls it, once per application injection.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  // Built from the same 32-entry class map and an empty string-keyed map; injectMeshApplication
  // stores the result as the application's service dispatching injector.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap());
  }

  // Calls the module method directly with the cached context and mesh manager API; no provider
  // wraps the result, so each call asks the module again. The shared, scanner and group controls
  // view model methods each call it once.
  private ScannerRepository getScannerRepository() {
    return ViewModelModule_ProvideScannerRepositoryFactory.proxyProvideScannerRepository(provideApplicationContextProvider.get(),
        provideMeshManagerApiProvider.get());
  }

  // The second half depends on order: each create() call receives a provider field as an argument,
  // so that field must already be set or the factory would keep null. Context comes first, then
  // the mesh manager API that needs it, the BLE manager, the repository built from both, the view
  // model subcomponent builder provider and last the view model factory built from it. The
  // anonymous activity builder providers can be assigned in any order, since none of them is
  // called here.
  private void initialize(final BleMeshManagerModule bleMeshManagerModule,
      final ContextModule contextModule) {
    // Like every provider in this group, get() returns a new builder each time, so no seed is left
    // over from one injection of an activity class to the next.
    this.splashScreenActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder get() {
        return new SplashScreenActivitySubcomponentBuilder();
      }
    };
    // MainActivity's subcomponent also owns five fragment builder providers, so fragments inside
    // MainActivity are resolved through the map that subcomponent hands to the activity, not
    // through this component's 32-entry map.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    // MeshActivity's subcomponent, like MainActivity's, injects both a fragment dispatching
    // injector and the view model factory.
    this.meshActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder get() {
        return new MeshActivitySubcomponentBuilder();
      }
    };
    // The subcomponent behind this provider injects only the fragment dispatching injector into
    // MeshGroupSettingActivity and sets no view model factory on the activity.
    this.meshGroupSettingActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder get() {
        return new MeshGroupSettingActivitySubcomponentBuilder();
      }
    };
    // MeshProxySettingActivity's subcomponent has the same shape as the group setting one: five
    // fragment builders and a fragment injector, but no view model factory field.
    this.meshProxySettingActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder get() {
        return new MeshProxySettingActivitySubcomponentBuilder();
      }
    };
    // MeshSettingActivity's subcomponent also hosts five fragment builders and sets only the
    // fragment dispatching injector on the activity.
    this.meshSettingActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder get() {
        return new MeshSettingActivitySubcomponentBuilder();
      }
    };
    // ProvisionersActivity's subcomponent injects a single member, mViewModelFactory, from the
    // shared cached provider.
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
    // The map keys this builder under ProvisioningActivity.class; its subcomponent sets only the
    // activity's view model factory.
    this.provisioningActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent.Builder get() {
        return new ProvisioningActivitySubcomponentBuilder();
      }
    };
    // The map keys this builder under NodeConfigurationActivity.class; its subcomponent owns five
    // fragment builder providers and sets both the fragment injector and the view model factory.
    this.nodeConfigurationActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent.Builder get() {
        return new NodeConfigurationActivitySubcomponentBuilder();
      }
    };
    // Both AddAppKeysActivity and AddNetKeysActivity are injected through
    // AddKeysActivity_MembersInjector, so they receive the factory through the same injector
    // class.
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
    // GenericOnOffServerActivity, like the other model screens below, gets the factory on its
    // BaseModelConfigurationActivity field and then on its own.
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
    // VendorModelActivity's subcomponent sets two factory fields, the base class's and its own,
    // both from one cached provider.
    this.vendorModelActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent.Builder get() {
        return new VendorModelActivitySubcomponentBuilder();
      }
    };
    // ModelConfigurationActivity's subcomponent sets only the base class field through
    // BaseModelConfigurationActivity_MembersInjector.
    this.modelConfigurationActivitySubcomponentBuilderProvider = new Provider<ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder get() {
        return new ModelConfigurationActivitySubcomponentBuilder();
      }
    };
    // DoubleCheck caches the first result, so the context is computed once per component; the next
    // line receives this cached wrapper, not the raw factory.
    this.provideApplicationContextProvider = DoubleCheck.provider(ContextModule_ProvideApplicationContextFactory.create(contextModule));
    // Cached MeshManagerApi; the first get() resolves the context above before calling the module
    // with it.
    this.provideMeshManagerApiProvider = DoubleCheck.provider(BleMeshManagerModule_ProvideMeshManagerApiFactory.create(bleMeshManagerModule, provideApplicationContextProvider));
    // Left uncached, so each get() reruns the module factory. It must be assigned before the
    // repository line, because that line captures this field's current value.
    this.provideBleMeshManagerProvider = BleMeshManagerModule_ProvideBleMeshManagerFactory.create(bleMeshManagerModule, provideApplicationContextProvider);
    // The repository factory receives both providers; DoubleCheck makes the first get() build one
    // repository, and MeshApplication and all view models built here share it.
    this.provideNrfMeshRepositoryProvider = DoubleCheck.provider(ViewModelModule_ProvideNrfMeshRepositoryFactory.create(provideMeshManagerApiProvider, provideBleMeshManagerProvider));
    // Each get() returns a new ViewModelSubComponentBuilder, and build() on it gives a new
    // ViewModelSubComponentImpl that holds no fields and reads the outer cached providers.
    this.viewModelSubComponentBuilderProvider = new Provider<ViewModelSubComponent.Builder>() {
      @Override
      public ViewModelSubComponent.Builder get() {
        return new ViewModelSubComponentBuilder();
      }
    };
    // Assigned last because it depends on the builder provider just created; DoubleCheck keeps one
    // ViewModelProvider.Factory per component, so every activity and fragment injector in this
    // file receives the same factory object.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(ViewModelModule_ProvideViewModelFactoryFactory.create(viewModelSubComponentBuilderProvider));
  }

  // Public injection point for the application; it delegates to the private helper and discards
  // the returned instance.
  @Override
  public void inject(MeshApplication application) {
    injectMeshApplication(application);
  }

  // Sets four members in order: activity dispatching injector, service dispatching injector, mesh
  // manager API and repository. If nothing asked earlier, the API line is where the context and
  // API are first created, and the repository line is where the BLE manager and repository are
  // first created. Each call builds two new 32-entry maps.
  private MeshApplication injectMeshApplication(MeshApplication instance) {
    MeshApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    MeshApplication_MembersInjector.injectMServiceDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfService());
    MeshApplication_MembersInjector.injectMeshManagerApi(instance, provideMeshManagerApiProvider.get());
    MeshApplication_MembersInjector.injectNrfMeshRepository(instance, provideNrfMeshRepositoryProvider.get());
    return instance;
  }

    // Implementation of the view model subcomponent. Each method builds a new view model on every
    // call and passes it the component's cached repository, so all view models made here share one
    // NrfMeshRepository while each view model is its own instance.
    private final class ViewModelSubComponentImpl implements ViewModelSubComponent {

        /**
         * Takes only the cached repository.
         */
        @Override
        public SplashViewModel splashViewModel() {
            return SplashViewModel_Factory.newSplashViewModel(provideNrfMeshRepositoryProvider.get());
        }

        /**
         * Takes the cached repository plus a ScannerRepository that getScannerRepository() fetches
         * from the module for this call alone.
         */
        @Override
        public SharedViewModel commonViewModel() {
            return SharedViewModel_Factory.newSharedViewModel(provideNrfMeshRepositoryProvider.get(), getScannerRepository());
        }

        /**
         * Gets the same two inputs as commonViewModel(): the shared repository and a
         * ScannerRepository asked for anew.
         */
        @Override
        public ScannerViewModel scannerViewModel() {
            return ScannerViewModel_Factory.newScannerViewModel(provideNrfMeshRepositoryProvider.get(), getScannerRepository());
        }

        /**
         * The third and last method here that also needs a ScannerRepository; the rest take only
         * the repository.
         */
        @Override
        public GroupControlsViewModel groupControlsViewModel() {
            return GroupControlsViewModel_Factory.newGroupControlsViewModel(provideNrfMeshRepositoryProvider.get(), getScannerRepository());
        }

        /**
         * Each call creates a new ProvisionersViewModel over the shared repository.
         */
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
         * The return type is ProvisioningViewModel; the interface method name
         * meshProvisionerViewModel is the one callers must use.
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
         * Builds a ReconnectViewModel under the interface name reconnectViewModule.
         */
        @Override
        public ReconnectViewModel reconnectViewModule() {
            return ReconnectViewModel_Factory.newReconnectViewModel(provideNrfMeshRepositoryProvider.get());
        }
    }

    // Keeps the activity between seedInstance and build(). A null activity in seedInstance throws
    // NullPointerException; calling build() with no seed throws IllegalStateException naming
    // ModelConfigurationActivity.
    private final class ModelConfigurationActivitySubcomponentBuilder extends ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder {
        private ModelConfigurationActivity seedInstance;

        @Override
        public void seedInstance(ModelConfigurationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance,
                    ModelConfigurationActivity.class);
            return new ModelConfigurationActivitySubcomponentImpl(seedInstance);
        }
    }

    // Keeps no state: the constructor drops its seed, and inject() receives the activity again as
    // its argument.
    private final class ModelConfigurationActivitySubcomponentImpl implements ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent {
        private ModelConfigurationActivitySubcomponentImpl(ModelConfigurationActivity seedInstance) {
        }

        @Override
        public void inject(ModelConfigurationActivity activity) {
            injectModelConfigurationActivity(activity);
        }

        /**
         * Calls only BaseModelConfigurationActivity_MembersInjector, so the one field set is the
         * base class's mViewModelFactory.
         */
        private ModelConfigurationActivity injectModelConfigurationActivity(ModelConfigurationActivity instance) {
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    // Same builder contract as the others: non-null seed first, then build(), which fails with
    // IllegalStateException if no seed was given.
    private final class VendorModelActivitySubcomponentBuilder extends ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent.Builder {
        private VendorModelActivity seedInstance;

        @Override
        public void seedInstance(VendorModelActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivitiesModule_ContributeVendorModelActivity.VendorModelActivitySubcomponent build() {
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
         * Sets the base class's mViewModelFactory first and then VendorModelActivity's own; both
         * get() calls return the same cached factory, so the two fields point to one object.
         */
        private VendorModelActivity injectVendorModelActivity(VendorModelActivity instance) {
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            VendorModelActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    // Builder for LightHslServerActivity; dagger.android's AndroidInjector.Builder create() calls
    // seedInstance and then build(), which is how the dispatching injector reaches this class.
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
         * Base field first, then the LightHslServerActivity field, both from the one cached
         * factory provider.
         */
        private LightHslServerActivity injectLightHslServerActivity(LightHslServerActivity instance) {
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            LightHslServerActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    // Stores the seed so build() can check it; the impl it builds ignores the seed.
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

        /**
         * Two assignments, base class then subclass, each with its own get(); DoubleCheck makes
         * both values the same object.
         */
        private GenericLevelServerActivity injectGenericLevelServerActivity(GenericLevelServerActivity instance) {
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            GenericLevelServerActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    // Null seeds fail here with NullPointerException, and a build() without a seed fails with
    // IllegalStateException naming GenericOnOffServerActivity.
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

        /**
         * Sets the inherited field and the GenericOnOffServerActivity field from the same cached
         * factory.
         */
        private GenericOnOffServerActivity injectGenericOnOffServerActivity(GenericOnOffServerActivity instance) {
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            GenericOnOffServerActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    // Builder whose only job is to require a ConfigurationClientActivity before handing out an
    // impl.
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

        /**
         * Only the inherited base-class field is set; ConfigurationClientActivity gets no second
         * factory assignment here.
         */
        private ConfigurationClientActivity injectConfigurationClientActivity(ConfigurationClientActivity instance) {
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    // Same seed-then-build contract as the client builder above.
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

        /**
         * Sets only the BaseModelConfigurationActivity field, like the client screen.
         */
        private ConfigurationServerActivity injectConfigurationServerActivity(ConfigurationServerActivity instance) {
            BaseModelConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
            return instance;
        }
    }

    // Has no seed or modules, so build() has nothing to check and cannot throw; it returns a new
    // impl on every call.
    private final class ViewModelSubComponentBuilder implements ViewModelSubComponent.Builder {
        @Override
        public ViewModelSubComponent build() {
            return new ViewModelSubComponentImpl();
        }
    }

  // Builder for the publication settings screen; its seed is required only to pass
  // checkBuilderRequirement.
  private final class PublicationSettingsActivitySubcomponentBuilder extends ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent.Builder {
    private PublicationSettingsActivity seedInstance;

    @Override
    public void seedInstance(PublicationSettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PublicationSettingsActivity.class);
      return new PublicationSettingsActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class PublicationSettingsActivitySubcomponentImpl implements ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent {
    private PublicationSettingsActivitySubcomponentImpl(PublicationSettingsActivity arg0) {
      
    }

    @Override
    public void inject(PublicationSettingsActivity arg0) {
      injectPublicationSettingsActivity(arg0);
    }

    /**
     * One field: PublicationSettingsActivity's mViewModelFactory, taken from the shared cached
     * provider.
     */
    private PublicationSettingsActivity injectPublicationSettingsActivity(PublicationSettingsActivity instance) {
      PublicationSettingsActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // seedInstance rejects null; build() rejects a missing seed with IllegalStateException naming
  // GroupControlsActivity.
  private final class GroupControlsActivitySubcomponentBuilder extends ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent.Builder {
    private GroupControlsActivity seedInstance;

    @Override
    public void seedInstance(GroupControlsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, GroupControlsActivity.class);
      return new GroupControlsActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class GroupControlsActivitySubcomponentImpl implements ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent {
    private GroupControlsActivitySubcomponentImpl(GroupControlsActivity arg0) {
      
    }

    @Override
    public void inject(GroupControlsActivity arg0) {
      injectGroupControlsActivity(arg0);
    }

    /**
     * GroupControlsActivity receives only the factory; the view model it asks for is one of the
     * three built with a ScannerRepository.
     */
    private GroupControlsActivity injectGroupControlsActivity(GroupControlsActivity instance) {
      GroupControlsActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for the node details screen, following the same contract as the builders above.
  private final class NodeDetailsActivitySubcomponentBuilder extends ActivitiesModule_ContributeNodeDetailsActivity.NodeDetailsActivitySubcomponent.Builder {
    private NodeDetailsActivity seedInstance;

    @Override
    public void seedInstance(NodeDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeNodeDetailsActivity.NodeDetailsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NodeDetailsActivity.class);
      return new NodeDetailsActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class NodeDetailsActivitySubcomponentImpl implements ActivitiesModule_ContributeNodeDetailsActivity.NodeDetailsActivitySubcomponent {
    private NodeDetailsActivitySubcomponentImpl(NodeDetailsActivity arg0) {
      
    }

    @Override
    public void inject(NodeDetailsActivity arg0) {
      injectNodeDetailsActivity(arg0);
    }

    /**
     * Sets NodeDetailsActivity's mViewModelFactory from the cached provider; no fragment injector
     * is given to this activity.
     */
    private NodeDetailsActivity injectNodeDetailsActivity(NodeDetailsActivity instance) {
      NodeDetailsActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ReconnectActivity; the dispatching injector reaches it through
  // reconnectActivitySubcomponentBuilderProvider.
  private final class ReconnectActivitySubcomponentBuilder extends ActivitiesModule_ContributeReconnectActivity.ReconnectActivitySubcomponent.Builder {
    private ReconnectActivity seedInstance;

    @Override
    public void seedInstance(ReconnectActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeReconnectActivity.ReconnectActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ReconnectActivity.class);
      return new ReconnectActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ReconnectActivitySubcomponentImpl implements ActivitiesModule_ContributeReconnectActivity.ReconnectActivitySubcomponent {
    private ReconnectActivitySubcomponentImpl(ReconnectActivity arg0) {
      
    }

    @Override
    public void inject(ReconnectActivity arg0) {
      injectReconnectActivity(arg0);
    }

    /**
     * Only the view model factory is injected; every call of this method gets the same factory
     * object from the component.
     */
    private ReconnectActivity injectReconnectActivity(ReconnectActivity instance) {
      ReconnectActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for ScannerActivity; its seed exists only to satisfy build()'s check.
  private final class ScannerActivitySubcomponentBuilder extends ActivitiesModule_ContributeScannerActivity.ScannerActivitySubcomponent.Builder {
    private ScannerActivity seedInstance;

    @Override
    public void seedInstance(ScannerActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeScannerActivity.ScannerActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ScannerActivity.class);
      return new ScannerActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ScannerActivitySubcomponentImpl implements ActivitiesModule_ContributeScannerActivity.ScannerActivitySubcomponent {
    private ScannerActivitySubcomponentImpl(ScannerActivity arg0) {
      
    }

    @Override
    public void inject(ScannerActivity arg0) {
      injectScannerActivity(arg0);
    }

    /**
     * Sets ScannerActivity's mViewModelFactory; nothing scanner-specific is injected at this
     * level.
     */
    private ScannerActivity injectScannerActivity(ScannerActivity instance) {
      ScannerActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for AddNetKeysActivity, seeded with a non-null activity before build().
  private final class AddNetKeysActivitySubcomponentBuilder extends ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.Builder {
    private AddNetKeysActivity seedInstance;

    @Override
    public void seedInstance(AddNetKeysActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddNetKeysActivity.class);
      return new AddNetKeysActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AddNetKeysActivitySubcomponentImpl implements ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent {
    private AddNetKeysActivitySubcomponentImpl(AddNetKeysActivity arg0) {
      
    }

    @Override
    public void inject(AddNetKeysActivity arg0) {
      injectAddNetKeysActivity(arg0);
    }

    /**
     * Injects through AddKeysActivity_MembersInjector rather than an AddNetKeysActivity one, the
     * same injector used for AddAppKeysActivity below.
     */
    private AddNetKeysActivity injectAddNetKeysActivity(AddNetKeysActivity instance) {
      AddKeysActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for AddAppKeysActivity with the usual null and missing-seed checks.
  private final class AddAppKeysActivitySubcomponentBuilder extends ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.Builder {
    private AddAppKeysActivity seedInstance;

    @Override
    public void seedInstance(AddAppKeysActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddAppKeysActivity.class);
      return new AddAppKeysActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AddAppKeysActivitySubcomponentImpl implements ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent {
    private AddAppKeysActivitySubcomponentImpl(AddAppKeysActivity arg0) {
      
    }

    @Override
    public void inject(AddAppKeysActivity arg0) {
      injectAddAppKeysActivity(arg0);
    }

    /**
     * Same injector class and field as the net keys variant, so both add-keys screens receive the
     * factory identically.
     */
    private AddAppKeysActivity injectAddAppKeysActivity(AddAppKeysActivity instance) {
      AddKeysActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for NodeConfigurationActivity; build() is where the activity's fragment builder
  // providers get created, through the impl constructor.
  private final class NodeConfigurationActivitySubcomponentBuilder extends ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent.Builder {
    private NodeConfigurationActivity seedInstance;

    @Override
    public void seedInstance(NodeConfigurationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NodeConfigurationActivity.class);
      return new NodeConfigurationActivitySubcomponentImpl(seedInstance);
    }
  }

  // Activity subcomponent that owns five fragment builder providers of its own, created fresh for
  // each injected activity; its fragment injector resolves NetworkFragment, GroupsFragment,
  // ProxyFilterFragment, SettingsFragment and BottomSheetDetailsDialogFragment through them, and
  // the 32 activity keys through the enclosing component's fields.
  private final class NodeConfigurationActivitySubcomponentImpl implements ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder> bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider;

    /**
     * Runs initialize() at once so the five fragment providers are set before inject() builds the
     * map that reads them.
     */
    private NodeConfigurationActivitySubcomponentImpl(NodeConfigurationActivity seedInstance) {
      initialize(seedInstance);

    }

    /**
     * 37 entries: the outer component's 32 activity keys plus five fragment keys from this
     * instance's providers. The activity provider names resolve to the enclosing component's
     * fields because this class declares none of its own.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MeshActivity.class, (Provider) meshActivitySubcomponentBuilderProvider).put(MeshGroupSettingActivity.class, (Provider) meshGroupSettingActivitySubcomponentBuilderProvider).put(MeshProxySettingActivity.class, (Provider) meshProxySettingActivitySubcomponentBuilderProvider).put(MeshSettingActivity.class, (Provider) meshSettingActivitySubcomponentBuilderProvider).put(ProvisionersActivity.class, (Provider) provisionersActivitySubcomponentBuilderProvider).put(AddProvisionerActivity.class, (Provider) addProvisionerActivitySubcomponentBuilderProvider).put(EditProvisionerActivity.class, (Provider) editProvisionerActivitySubcomponentBuilderProvider).put(RangesActivity.class, (Provider) rangesActivitySubcomponentBuilderProvider).put(NetKeysActivity.class, (Provider) netKeysActivitySubcomponentBuilderProvider).put(AddNetKeyActivity.class, (Provider) addNetKeyActivitySubcomponentBuilderProvider).put(EditNetKeyActivity.class, (Provider) editNetKeyActivitySubcomponentBuilderProvider).put(AppKeysActivity.class, (Provider) appKeysActivitySubcomponentBuilderProvider).put(AddAppKeyActivity.class, (Provider) addAppKeyActivitySubcomponentBuilderProvider).put(EditAppKeyActivity.class, (Provider) editAppKeyActivitySubcomponentBuilderProvider).put(ProvisioningActivity.class, (Provider) provisioningActivitySubcomponentBuilderProvider).put(NodeConfigurationActivity.class, (Provider) nodeConfigurationActivitySubcomponentBuilderProvider).put(AddAppKeysActivity.class, (Provider) addAppKeysActivitySubcomponentBuilderProvider).put(AddNetKeysActivity.class, (Provider) addNetKeysActivitySubcomponentBuilderProvider).put(ScannerActivity.class, (Provider) scannerActivitySubcomponentBuilderProvider).put(ReconnectActivity.class, (Provider) reconnectActivitySubcomponentBuilderProvider).put(NodeDetailsActivity.class, (Provider) nodeDetailsActivitySubcomponentBuilderProvider).put(GroupControlsActivity.class, (Provider) groupControlsActivitySubcomponentBuilderProvider).put(PublicationSettingsActivity.class, (Provider) publicationSettingsActivitySubcomponentBuilderProvider).put(ConfigurationServerActivity.class, (Provider) configurationServerActivitySubcomponentBuilderProvider).put(ConfigurationClientActivity.class, (Provider) configurationClientActivitySubcomponentBuilderProvider).put(GenericOnOffServerActivity.class, (Provider) genericOnOffServerActivitySubcomponentBuilderProvider).put(GenericLevelServerActivity.class, (Provider) genericLevelServerActivitySubcomponentBuilderProvider).put(LightHslServerActivity.class, (Provider) lightHslServerActivitySubcomponentBuilderProvider).put(VendorModelActivity.class, (Provider) vendorModelActivitySubcomponentBuilderProvider).put(ModelConfigurationActivity.class, (Provider) modelConfigurationActivitySubcomponentBuilderProvider).put(NetworkFragment.class, (Provider) networkFragmentSubcomponentBuilderProvider).put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentBuilderProvider).put(ProxyFilterFragment.class, (Provider) proxyFilterFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(BottomSheetDetailsDialogFragment.class, (Provider) bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Rebuilt on every call; injectNodeConfigurationActivity calls it once per injection, and a
     * fragment class missing from the map would make the dispatching injector throw
     * IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each provider returns a new builder of the nested class on every get(), so each fragment
     * injection gets its own builder and subcomponent; the seed parameter is not used.
     */
    private void initialize(final NodeConfigurationActivity seedInstance) {
      this.bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder get() {
          return new BottomSheetDetailsDialogFragmentSubcomponentBuilder();
        }
      };
      this.networkFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder get(
            ) {
          return new NetworkFragmentSubcomponentBuilder();
        }
      };
      this.groupsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder get(
            ) {
          return new GroupsFragmentSubcomponentBuilder();
        }
      };
      this.proxyFilterFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder get(
            ) {
          return new ProxyFilterFragmentSubcomponentBuilder();
        }
      };
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder get(
            ) {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(NodeConfigurationActivity arg0) {
      injectNodeConfigurationActivity(arg0);
    }

    /**
     * Gives the activity a fragment injector over this subcomponent's 37-entry map, then the
     * shared cached view model factory.
     */
    private NodeConfigurationActivity injectNodeConfigurationActivity(NodeConfigurationActivity instance) {
      NodeConfigurationActivity_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      NodeConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Nested inside the activity subcomponent, so the providers that create it belong to one
     * activity injection; seedInstance rejects null and build() rejects a missing seed.
     */
    private final class SettingsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {}

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }
      /**
       * provideViewModelFactoryProvider here is the outer component's field, reached through the
       * enclosing instances, so the fragment gets the same cached factory as its activity.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Proxy filter fragment builder with the usual NullPointerException and IllegalStateException
     * checks.
     */
    private final class ProxyFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder {
      private ProxyFilterFragment seedInstance;

      @Override
      public void seedInstance(ProxyFilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProxyFilterFragment.class);
        return new ProxyFilterFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProxyFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      @Override
      public void inject(ProxyFilterFragment arg0) {
        injectProxyFilterFragment(arg0);
      }

      /**
       * Sets ProxyFilterFragment's mViewModelFactory from the component-wide cached provider.
       */
      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Groups fragment builder; build() names GroupsFragment in its exception when no seed was
     * given.
     */
    private final class GroupsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder {
      private GroupsFragment seedInstance;

      @Override
      public void seedInstance(GroupsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, GroupsFragment.class);
        return new GroupsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class GroupsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {}

      @Override
      public void inject(GroupsFragment arg0) {
        injectGroupsFragment(arg0);
      }

      /**
       * One field, GroupsFragment's mViewModelFactory, shared with every other injector in this
       * file.
       */
      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Network fragment builder following the same contract as its siblings.
     */
    private final class NetworkFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder {
      private NetworkFragment seedInstance;

      @Override
      public void seedInstance(NetworkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, NetworkFragment.class);
        return new NetworkFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class NetworkFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {}

      @Override
      public void inject(NetworkFragment arg0) {
        injectNetworkFragment(arg0);
      }

      /**
       * Sets NetworkFragment's mViewModelFactory; the enclosing activity's state is not touched.
       */
      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        NetworkFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for the bottom sheet dialog fragment, the fifth fragment key in this subcomponent's
     * map.
     */
    private final class BottomSheetDetailsDialogFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder {
      private BottomSheetDetailsDialogFragment seedInstance;

      @Override
      public void seedInstance(BottomSheetDetailsDialogFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BottomSheetDetailsDialogFragment.class);
        return new BottomSheetDetailsDialogFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class BottomSheetDetailsDialogFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent {
      private BottomSheetDetailsDialogFragmentSubcomponentImpl(BottomSheetDetailsDialogFragment seedInstance) {
      }

      /**
       * Sets the field inline without a helper and names the outer component explicitly; the
       * provider reached is the same cached one the other fragments use.
       */
      @Override
      public void inject(BottomSheetDetailsDialogFragment arg0) {
        BottomSheetDetailsDialogFragment_MembersInjector.injectMViewModelFactory(arg0, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
      }
    }
  }

  // Builder for ProvisioningActivity, filed under the ContributeMeshProvisionerActivity module
  // type.
  private final class ProvisioningActivitySubcomponentBuilder extends ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent.Builder {
    private ProvisioningActivity seedInstance;

    @Override
    public void seedInstance(ProvisioningActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProvisioningActivity.class);
      return new ProvisioningActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ProvisioningActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent {
    private ProvisioningActivitySubcomponentImpl(ProvisioningActivity arg0) {
      
    }

    @Override
    public void inject(ProvisioningActivity arg0) {
      injectProvisioningActivity(arg0);
    }

    /**
     * Only mViewModelFactory is set on ProvisioningActivity.
     */
    private ProvisioningActivity injectProvisioningActivity(ProvisioningActivity instance) {
      ProvisioningActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // EditAppKeyActivity builder; a null seed fails early, a missing one fails in build().
  private final class EditAppKeyActivitySubcomponentBuilder extends ActivitiesModule_ContributeEditAppKeyActivity.EditAppKeyActivitySubcomponent.Builder {
    private EditAppKeyActivity seedInstance;

    @Override
    public void seedInstance(EditAppKeyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeEditAppKeyActivity.EditAppKeyActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EditAppKeyActivity.class);
      return new EditAppKeyActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class EditAppKeyActivitySubcomponentImpl implements ActivitiesModule_ContributeEditAppKeyActivity.EditAppKeyActivitySubcomponent {
    private EditAppKeyActivitySubcomponentImpl(EditAppKeyActivity arg0) {
      
    }

    @Override
    public void inject(EditAppKeyActivity arg0) {
      injectEditAppKeyActivity(arg0);
    }

    /**
     * Sets EditAppKeyActivity's factory field from the cached provider.
     */
    private EditAppKeyActivity injectEditAppKeyActivity(EditAppKeyActivity instance) {
      EditAppKeyActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // AddAppKeyActivity builder, distinct from the AddAppKeysActivity one above.
  private final class AddAppKeyActivitySubcomponentBuilder extends ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent.Builder {
    private AddAppKeyActivity seedInstance;

    @Override
    public void seedInstance(AddAppKeyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddAppKeyActivity.class);
      return new AddAppKeyActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AddAppKeyActivitySubcomponentImpl implements ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent {
    private AddAppKeyActivitySubcomponentImpl(AddAppKeyActivity arg0) {
      
    }

    @Override
    public void inject(AddAppKeyActivity arg0) {
      injectAddAppKeyActivity(arg0);
    }

    /**
     * AddAppKeyActivity uses its own members injector, unlike the plural add-keys screens that
     * share AddKeysActivity_MembersInjector.
     */
    private AddAppKeyActivity injectAddAppKeyActivity(AddAppKeyActivity instance) {
      AddAppKeyActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Builder for the application key list screen.
  private final class AppKeysActivitySubcomponentBuilder extends ActivitiesModule_ContributeAppKeysActivity.AppKeysActivitySubcomponent.Builder {
    private AppKeysActivity seedInstance;

    @Override
    public void seedInstance(AppKeysActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeAppKeysActivity.AppKeysActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AppKeysActivity.class);
      return new AppKeysActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AppKeysActivitySubcomponentImpl implements ActivitiesModule_ContributeAppKeysActivity.AppKeysActivitySubcomponent {
    private AppKeysActivitySubcomponentImpl(AppKeysActivity arg0) {
      
    }

    @Override
    public void inject(AppKeysActivity arg0) {
      injectAppKeysActivity(arg0);
    }

    /**
     * Sets AppKeysActivity's mViewModelFactory; no fragment injector is involved.
     */
    private AppKeysActivity injectAppKeysActivity(AppKeysActivity instance) {
      AppKeysActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // EditNetKeyActivity builder with the standard seed checks.
  private final class EditNetKeyActivitySubcomponentBuilder extends ActivitiesModule_ContributeEditNetKeyActivity.EditNetKeyActivitySubcomponent.Builder {
    private EditNetKeyActivity seedInstance;

    @Override
    public void seedInstance(EditNetKeyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeEditNetKeyActivity.EditNetKeyActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, EditNetKeyActivity.class);
      return new EditNetKeyActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class EditNetKeyActivitySubcomponentImpl implements ActivitiesModule_ContributeEditNetKeyActivity.EditNetKeyActivitySubcomponent {
    private EditNetKeyActivitySubcomponentImpl(EditNetKeyActivity arg0) {
      
    }

    @Override
    public void inject(EditNetKeyActivity arg0) {
      injectEditNetKeyActivity(arg0);
    }

    /**
     * Sets only the factory field on EditNetKeyActivity.
     */
    private EditNetKeyActivity injectEditNetKeyActivity(EditNetKeyActivity instance) {
      EditNetKeyActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  // AddNetKeyActivity builder; build() names AddNetKeyActivity in its exception if unseeded.
  private final class AddNetKeyActivitySubcomponentBuilder extends ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent.Builder {
    private AddNetKeyActivity seedInstance;

    @Override
    public void seedInstance(AddNetKeyActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AddNetKeyActivity.class);
      return new AddNetKeyActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AddNetKeyActivitySubcomponentImpl implements ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent {
    private AddNetKeyActivitySubcomponentImpl(AddNetKeyActivity arg0) {
      
    }

    @Override
    public void inject(AddNetKeyActivity arg0) {
      injectAddNetKeyActivity(arg0);
    }

    /**
     * AddNetKeyActivity gets the factory through its own members injector.
     */
    private AddNetKeyActivity injectAddNetKeyActivity(AddNetKeyActivity instance) {
      AddNetKeyActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

	// NetKeysActivity builder; the map registers its provider under NetKeysActivity.class.
	private final class NetKeysActivitySubcomponentBuilder extends
	    ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent.Builder {
		private NetKeysActivity seedInstance;

		@Override
		public void seedInstance(NetKeysActivity arg0) {
			this.seedInstance = Preconditions.checkNotNull(arg0);
		}

		@Override
		public ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent build() {
			Preconditions.checkBuilderRequirement(seedInstance, NetKeysActivity.class);
			return new NetKeysActivitySubcomponentImpl(seedInstance);
		}
	}

	private final class NetKeysActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent {
		private NetKeysActivitySubcomponentImpl(NetKeysActivity arg0) {}

		@Override
		public void inject(NetKeysActivity arg0) {
			injectNetKeysActivity(arg0);
		}

		/**
		 * Sets NetKeysActivity's mViewModelFactory from the shared cached provider.
		 */
		private NetKeysActivity injectNetKeysActivity(NetKeysActivity instance) {
			NetKeysActivity_MembersInjector.injectMViewModelFactory(instance,
			    provideViewModelFactoryProvider.get());
			return instance;
		}
	}

	// RangesActivity builder with the usual seed checks.
	private final class RangesActivitySubcomponentBuilder extends
	    ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent.Builder {
		private RangesActivity seedInstance;

		@Override
		public void seedInstance(RangesActivity arg0) {
			this.seedInstance = Preconditions.checkNotNull(arg0);
		}

		@Override
		public ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent build() {
			Preconditions.checkBuilderRequirement(seedInstance, RangesActivity.class);
			return new RangesActivitySubcomponentImpl(seedInstance);
		}
	}

	private final class RangesActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent {
		private RangesActivitySubcomponentImpl(RangesActivity arg0) {}

		@Override
		public void inject(RangesActivity arg0) {
			injectRangesActivity(arg0);
		}

		/**
		 * One field on RangesActivity, the shared view model factory.
		 */
		private RangesActivity injectRangesActivity(RangesActivity instance) {
			RangesActivity_MembersInjector.injectMViewModelFactory(instance,
			    provideViewModelFactoryProvider.get());
			return instance;
		}
	}

	// EditProvisionerActivity builder, filed under the ContributeEditProvisionersActivity module
	// type.
	private final class EditProvisionerActivitySubcomponentBuilder extends
	    ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent.Builder {
		private EditProvisionerActivity seedInstance;

		@Override
		public void seedInstance(EditProvisionerActivity arg0) {
			this.seedInstance = Preconditions.checkNotNull(arg0);
		}

		@Override
		public ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent build() {
			Preconditions.checkBuilderRequirement(seedInstance, EditProvisionerActivity.class);
			return new EditProvisionerActivitySubcomponentImpl(seedInstance);
		}
	}

	private final class EditProvisionerActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent {
		private EditProvisionerActivitySubcomponentImpl(EditProvisionerActivity arg0) {}

		@Override
		public void inject(EditProvisionerActivity arg0) {
			injectEditProvisionerActivity(arg0);
		}

		/**
		 * Sets EditProvisionerActivity's factory field only.
		 */
		private EditProvisionerActivity injectEditProvisionerActivity(EditProvisionerActivity instance) {
			EditProvisionerActivity_MembersInjector.injectMViewModelFactory(instance,
			    provideViewModelFactoryProvider.get());
			return instance;
		}
	}

	// AddProvisionerActivity builder, filed under the ContributeAddProvisionersActivity module
	// type.
	private final class AddProvisionerActivitySubcomponentBuilder extends
	    ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent.Builder {
		private AddProvisionerActivity seedInstance;

		@Override
		public void seedInstance(AddProvisionerActivity arg0) {
			this.seedInstance = Preconditions.checkNotNull(arg0);
		}

		@Override
		public ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent build() {
			Preconditions.checkBuilderRequirement(seedInstance, AddProvisionerActivity.class);
			return new AddProvisionerActivitySubcomponentImpl(seedInstance);
		}
	}

	private final class AddProvisionerActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent {
		private AddProvisionerActivitySubcomponentImpl(AddProvisionerActivity arg0) {}

		@Override
		public void inject(AddProvisionerActivity arg0) {
			injectAddProvisionerActivity(arg0);
		}

		/**
		 * Sets AddProvisionerActivity's factory field only.
		 */
		private AddProvisionerActivity injectAddProvisionerActivity(AddProvisionerActivity instance) {
			AddProvisionerActivity_MembersInjector.injectMViewModelFactory(instance,
			    provideViewModelFactoryProvider.get());
			return instance;
		}
	}

	// ProvisionersActivity builder; its provider is the seventh put in each class map.
	private final class ProvisionersActivitySubcomponentBuilder extends
	    ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent.Builder {
		private ProvisionersActivity seedInstance;

		@Override
		public void seedInstance(ProvisionersActivity arg0) {
			this.seedInstance = Preconditions.checkNotNull(arg0);
		}

		@Override
		public ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent build() {
			Preconditions.checkBuilderRequirement(seedInstance, ProvisionersActivity.class);
			return new ProvisionersActivitySubcomponentImpl(seedInstance);
		}
	}

	private final class ProvisionersActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent {
		private ProvisionersActivitySubcomponentImpl(ProvisionersActivity arg0) {}

		@Override
		public void inject(ProvisionersActivity arg0) {
			injectProvisionersActivity(arg0);
		}

		/**
		 * Sets ProvisionersActivity's mViewModelFactory from the cached provider.
		 */
		private ProvisionersActivity injectProvisionersActivity(ProvisionersActivity instance) {
			ProvisionersActivity_MembersInjector.injectMViewModelFactory(instance,
			    provideViewModelFactoryProvider.get());
			return instance;
		}
	}

	/**
	 * Only this activity subcomponent carries fragment injector builders: Groups, Network,
	 * ProxyFilter and Settings. Those four fragments resolve their injectors through this
	 * subcomponent.
	 */
  // Activity-scoped injector for MeshSettingActivity. Its four fragment builder providers are the
  // bindings that let fragments hosted by this activity be injected.
	private final class MeshSettingActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent {
		/**
		 * These five fragment builder providers belong to one MeshSettingActivity injection; they
		 * are assigned in initialize() and read only by this class's map.
		 */
		private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>
		    groupsFragmentSubcomponentBuilderProvider;

		private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>
		    networkFragmentSubcomponentBuilderProvider;

		private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>
		    proxyFilterFragmentSubcomponentBuilderProvider;

		private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>
		    settingsFragmentSubcomponentBuilderProvider;

		private Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder> bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider;

		/**
		 * Runs initialize() so the fragment providers exist before any map is built.
		 */
		private MeshSettingActivitySubcomponentImpl(MeshSettingActivity arg0) {
			initialize(arg0);
		}

		// Activity-level injectors of the app plus the fragment injectors of this subcomponent
		private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
		    getMapOfClassOfAndProviderOfFactoryOf() {
			// Same 37-entry layout as the other fragment-hosting subcomponents: 32 outer activity
			// providers followed by this instance's five fragment providers.
			return MapBuilder
			    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37)
			    .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider)
			    .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
			    .put(MeshActivity.class, (Provider) meshActivitySubcomponentBuilderProvider)
			    .put(MeshGroupSettingActivity.class,
			        (Provider) meshGroupSettingActivitySubcomponentBuilderProvider)
			    .put(MeshProxySettingActivity.class,
			        (Provider) meshProxySettingActivitySubcomponentBuilderProvider)
			    .put(MeshSettingActivity.class, (Provider) meshSettingActivitySubcomponentBuilderProvider)
			    .put(ProvisionersActivity.class, (Provider) provisionersActivitySubcomponentBuilderProvider)
			    .put(AddProvisionerActivity.class,
			        (Provider) addProvisionerActivitySubcomponentBuilderProvider)
			    .put(EditProvisionerActivity.class,
			        (Provider) editProvisionerActivitySubcomponentBuilderProvider)
			    .put(RangesActivity.class, (Provider) rangesActivitySubcomponentBuilderProvider)
			    .put(NetKeysActivity.class, (Provider) netKeysActivitySubcomponentBuilderProvider)
			    .put(AddNetKeyActivity.class, (Provider) addNetKeyActivitySubcomponentBuilderProvider)
			    .put(EditNetKeyActivity.class, (Provider) editNetKeyActivitySubcomponentBuilderProvider)
			    .put(AppKeysActivity.class, (Provider) appKeysActivitySubcomponentBuilderProvider)
			    .put(AddAppKeyActivity.class, (Provider) addAppKeyActivitySubcomponentBuilderProvider)
			    .put(EditAppKeyActivity.class, (Provider) editAppKeyActivitySubcomponentBuilderProvider)
			    .put(ProvisioningActivity.class, (Provider) provisioningActivitySubcomponentBuilderProvider)
			    .put(NodeConfigurationActivity.class,
			        (Provider) nodeConfigurationActivitySubcomponentBuilderProvider)
			    .put(AddAppKeysActivity.class, (Provider) addAppKeysActivitySubcomponentBuilderProvider)
			    .put(AddNetKeysActivity.class, (Provider) addNetKeysActivitySubcomponentBuilderProvider)
			    .put(ScannerActivity.class, (Provider) scannerActivitySubcomponentBuilderProvider)
			    .put(ReconnectActivity.class, (Provider) reconnectActivitySubcomponentBuilderProvider)
			    .put(NodeDetailsActivity.class, (Provider) nodeDetailsActivitySubcomponentBuilderProvider)
			    .put(GroupControlsActivity.class, (Provider) groupControlsActivitySubcomponentBuilderProvider)
			    .put(PublicationSettingsActivity.class,
			        (Provider) publicationSettingsActivitySubcomponentBuilderProvider)
			    .put(ConfigurationServerActivity.class,
			        (Provider) configurationServerActivitySubcomponentBuilderProvider)
			    .put(ConfigurationClientActivity.class,
			        (Provider) configurationClientActivitySubcomponentBuilderProvider)
			    .put(GenericOnOffServerActivity.class,
			        (Provider) genericOnOffServerActivitySubcomponentBuilderProvider)
			    .put(GenericLevelServerActivity.class,
			        (Provider) genericLevelServerActivitySubcomponentBuilderProvider)
			    .put(LightHslServerActivity.class, (Provider) lightHslServerActivitySubcomponentBuilderProvider)
			    .put(VendorModelActivity.class, (Provider) vendorModelActivitySubcomponentBuilderProvider)
			    .put(ModelConfigurationActivity.class,
			        (Provider) modelConfigurationActivitySubcomponentBuilderProvider)
			    .put(NetworkFragment.class, (Provider) networkFragmentSubcomponentBuilderProvider)
			    .put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentBuilderProvider)
			    .put(ProxyFilterFragment.class, (Provider) proxyFilterFragmentSubcomponentBuilderProvider)
			    .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
			    .put(BottomSheetDetailsDialogFragment.class, (Provider) bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider)
			    .build();
		}

		/**
		 * Each call wraps a newly built map; injectMeshSettingActivity calls it once per
		 * injection.
		 */
		private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
			    getMapOfClassOfAndProviderOfFactoryOf(),
			    Collections.emptyMap());
		}

    /**
     * The bottom sheet provider is assigned first and the other four after it; since none is
     * called here, the order does not matter.
     */
    private void initialize(final MeshSettingActivity seedInstance) {
		  this.bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder>() {
		    @Override
		    public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder get() {
		      return new BottomSheetDetailsDialogFragmentSubcomponentBuilder();
		    }
		  };
      this.networkFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>()
           {
            @Override
            public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder get() {
              return new NetworkFragmentSubcomponentBuilder();
            }
          }
          ;
      this.groupsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>()
           {
            @Override
            public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder get() {
              return new GroupsFragmentSubcomponentBuilder();
            }
          }
          ;
      this.proxyFilterFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>()
           {
            @Override
            public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder get() {
              return new ProxyFilterFragmentSubcomponentBuilder();
            }
          }
          ;
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>()
           {
            @Override
            public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          }
          ;
    }

    @Override
    public void inject(MeshSettingActivity arg0) {
      injectMeshSettingActivity(arg0);
    }

    /**
     * Sets only the fragment dispatching injector; unlike MeshActivity and MainActivity, no view
     * model factory is assigned to this activity.
     */
    private MeshSettingActivity injectMeshSettingActivity(MeshSettingActivity instance) {
      MeshSettingActivity_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Network fragment builder local to this activity subcomponent; it shares its name with nested
     * classes elsewhere, but each enclosing class sees only its own.
     */
    private final class NetworkFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder {
      private NetworkFragment seedInstance;

      @Override
      public void seedInstance(NetworkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, NetworkFragment.class);
        return new NetworkFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class NetworkFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {
      }

      /**
       * Declared before inject(), which has no effect; the explicit DaggerMeshAppComponent.this
       * reaches the same cached factory as the unqualified form.
       */
      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        NetworkFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(NetworkFragment arg0) {
        injectNetworkFragment(arg0);
      }
    }

    /**
     * Groups fragment builder for fragments hosted by MeshSettingActivity.
     */
    private final class GroupsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder {
      private GroupsFragment seedInstance;

      @Override
      public void seedInstance(GroupsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, GroupsFragment.class);
        return new GroupsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class GroupsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {
      }

      /**
       * Sets GroupsFragment's mViewModelFactory from the outer component's cached provider.
       */
      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(GroupsFragment arg0) {
        injectGroupsFragment(arg0);
      }
    }

    /**
     * Proxy filter fragment builder with the standard checks.
     */
    private final class ProxyFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder {
      private ProxyFilterFragment seedInstance;

      @Override
      public void seedInstance(ProxyFilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, ProxyFilterFragment.class);
        return new ProxyFilterFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProxyFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      /**
       * Same single field assignment as the other proxy filter injectors in this file.
       */
      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ProxyFilterFragment arg0) {
        injectProxyFilterFragment(arg0);
      }
    }

    /**
     * Settings fragment builder scoped to this activity subcomponent.
     */
    private final class SettingsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {
      }

      /**
       * Sets SettingsFragment's mViewModelFactory from the outer cached provider.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }
    }

		/**
		 * Bottom sheet dialog builder; build() names BottomSheetDetailsDialogFragment in its
		 * exception if unseeded.
		 */
		private final class BottomSheetDetailsDialogFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder {
		  private BottomSheetDetailsDialogFragment seedInstance;

		  @Override
		  public void seedInstance(BottomSheetDetailsDialogFragment arg0) {
		    this.seedInstance = Preconditions.checkNotNull(arg0);
		  }

		  @Override
		  public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent build() {
		    Preconditions.checkBuilderRequirement(seedInstance, BottomSheetDetailsDialogFragment.class);
		    return new BottomSheetDetailsDialogFragmentSubcomponentImpl(seedInstance);
		  }
		}

		private final class BottomSheetDetailsDialogFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent {
		  private BottomSheetDetailsDialogFragmentSubcomponentImpl(BottomSheetDetailsDialogFragment seedInstance) {
		  }

		  @Override
		  public void inject(BottomSheetDetailsDialogFragment arg0) {
		    // Inline assignment of the dialog's mViewModelFactory from the outer cached provider.
		    BottomSheetDetailsDialogFragment_MembersInjector.injectMViewModelFactory(arg0, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
		  }
		}
	}

  // Requires a non-null MeshSettingActivity; build() creates the subcomponent, and with it the
  // five fragment providers.
  private final class MeshSettingActivitySubcomponentBuilder extends ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder {
    private MeshSettingActivity seedInstance;

    @Override
    public void seedInstance(MeshSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent build(
        ) {
      Preconditions.checkBuilderRequirement(seedInstance, MeshSettingActivity.class);
      return new MeshSettingActivitySubcomponentImpl(seedInstance);
    }
  }

  // MeshProxySettingActivity's subcomponent: five fragment builder providers of its own and a
  // fragment injector, with no view model factory set on the activity.
  private final class MeshProxySettingActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder> bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider;

    /**
     * Runs initialize() before anything else so the fragment providers are set.
     */
    private MeshProxySettingActivitySubcomponentImpl(MeshProxySettingActivity seedInstance) {

      initialize(seedInstance);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Same 37 keys as the other fragment maps; this one names the 32 activity providers through
      // DaggerMeshAppComponent.this, which resolves to the same fields the unqualified names reach
      // elsewhere.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(SplashScreenActivity.class, (Provider) DaggerMeshAppComponent.this.splashScreenActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) DaggerMeshAppComponent.this.mainActivitySubcomponentBuilderProvider).put(MeshActivity.class, (Provider) DaggerMeshAppComponent.this.meshActivitySubcomponentBuilderProvider).put(MeshGroupSettingActivity.class, (Provider) DaggerMeshAppComponent.this.meshGroupSettingActivitySubcomponentBuilderProvider).put(MeshProxySettingActivity.class, (Provider) DaggerMeshAppComponent.this.meshProxySettingActivitySubcomponentBuilderProvider).put(MeshSettingActivity.class, (Provider) DaggerMeshAppComponent.this.meshSettingActivitySubcomponentBuilderProvider).put(ProvisionersActivity.class, (Provider) DaggerMeshAppComponent.this.provisionersActivitySubcomponentBuilderProvider).put(AddProvisionerActivity.class, (Provider) DaggerMeshAppComponent.this.addProvisionerActivitySubcomponentBuilderProvider).put(EditProvisionerActivity.class, (Provider) DaggerMeshAppComponent.this.editProvisionerActivitySubcomponentBuilderProvider).put(RangesActivity.class, (Provider) DaggerMeshAppComponent.this.rangesActivitySubcomponentBuilderProvider).put(NetKeysActivity.class, (Provider) DaggerMeshAppComponent.this.netKeysActivitySubcomponentBuilderProvider).put(AddNetKeyActivity.class, (Provider) DaggerMeshAppComponent.this.addNetKeyActivitySubcomponentBuilderProvider).put(EditNetKeyActivity.class, (Provider) DaggerMeshAppComponent.this.editNetKeyActivitySubcomponentBuilderProvider).put(AppKeysActivity.class, (Provider) DaggerMeshAppComponent.this.appKeysActivitySubcomponentBuilderProvider).put(AddAppKeyActivity.class, (Provider) DaggerMeshAppComponent.this.addAppKeyActivitySubcomponentBuilderProvider).put(EditAppKeyActivity.class, (Provider) DaggerMeshAppComponent.this.editAppKeyActivitySubcomponentBuilderProvider).put(ProvisioningActivity.class, (Provider) DaggerMeshAppComponent.this.provisioningActivitySubcomponentBuilderProvider).put(NodeConfigurationActivity.class, (Provider) DaggerMeshAppComponent.this.nodeConfigurationActivitySubcomponentBuilderProvider).put(AddAppKeysActivity.class, (Provider) DaggerMeshAppComponent.this.addAppKeysActivitySubcomponentBuilderProvider).put(AddNetKeysActivity.class, (Provider) DaggerMeshAppComponent.this.addNetKeysActivitySubcomponentBuilderProvider).put(ScannerActivity.class, (Provider) DaggerMeshAppComponent.this.scannerActivitySubcomponentBuilderProvider).put(ReconnectActivity.class, (Provider) DaggerMeshAppComponent.this.reconnectActivitySubcomponentBuilderProvider).put(NodeDetailsActivity.class, (Provider) DaggerMeshAppComponent.this.nodeDetailsActivitySubcomponentBuilderProvider).put(GroupControlsActivity.class, (Provider) DaggerMeshAppComponent.this.groupControlsActivitySubcomponentBuilderProvider).put(PublicationSettingsActivity.class, (Provider) DaggerMeshAppComponent.this.publicationSettingsActivitySubcomponentBuilderProvider).put(ConfigurationServerActivity.class, (Provider) DaggerMeshAppComponent.this.configurationServerActivitySubcomponentBuilderProvider).put(ConfigurationClientActivity.class, (Provider) DaggerMeshAppComponent.this.configurationClientActivitySubcomponentBuilderProvider).put(GenericOnOffServerActivity.class, (Provider) DaggerMeshAppComponent.this.genericOnOffServerActivitySubcomponentBuilderProvider).put(GenericLevelServerActivity.class, (Provider) DaggerMeshAppComponent.this.genericLevelServerActivitySubcomponentBuilderProvider).put(LightHslServerActivity.class, (Provider) DaggerMeshAppComponent.this.lightHslServerActivitySubcomponentBuilderProvider).put(VendorModelActivity.class, (Provider) DaggerMeshAppComponent.this.vendorModelActivitySubcomponentBuilderProvider).put(ModelConfigurationActivity.class, (Provider) DaggerMeshAppComponent.this.modelConfigurationActivitySubcomponentBuilderProvider).put(NetworkFragment.class, (Provider) networkFragmentSubcomponentBuilderProvider).put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentBuilderProvider).put(ProxyFilterFragment.class, (Provider) proxyFilterFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(BottomSheetDetailsDialogFragment.class, (Provider) bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Built anew per call from the map above with no string-keyed entries.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Fills the five fragment provider fields; each get() later returns a new builder of the
     * nested class.
     */
    private void initialize(final MeshProxySettingActivity seedInstance) {
      this.bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder get() {
          return new BottomSheetDetailsDialogFragmentSubcomponentBuilder();
        }
      };
      this.networkFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>()
           {
            @Override
            public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder get() {
              return new NetworkFragmentSubcomponentBuilder();
            }
          }
          ;
      this.groupsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>()
           {
            @Override
            public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder get() {
              return new GroupsFragmentSubcomponentBuilder();
            }
          }
          ;
      this.proxyFilterFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>()
           {
            @Override
            public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder get() {
              return new ProxyFilterFragmentSubcomponentBuilder();
            }
          }
          ;
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>()
           {
            @Override
            public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          }
          ;
    }

    @Override
    public void inject(MeshProxySettingActivity arg0) {
      injectMeshProxySettingActivity(arg0);
    }

    /**
     * Sets only the fragment dispatching injector on MeshProxySettingActivity.
     */
    private MeshProxySettingActivity injectMeshProxySettingActivity(MeshProxySettingActivity instance) {
      MeshProxySettingActivity_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Impl for settings fragments hosted here; its constructor drops the seed.
     */
    private final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {
      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      /**
       * Unqualified provideViewModelFactoryProvider resolves to the outer component field, the
       * only declaration of that name in scope.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Settings fragment builder; seedInstance rejects null.
     */
    private final class SettingsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Proxy filter fragment impl for this activity; it keeps no state.
     */
    private final class ProxyFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      @Override
      public void inject(ProxyFilterFragment arg0) {
        injectProxyFilterFragment(arg0);
      }

      /**
       * Sets ProxyFilterFragment's factory from the component-wide cached provider.
       */
      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Proxy filter fragment builder with the usual checks.
     */
    private final class ProxyFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder {
      private ProxyFilterFragment seedInstance;

      @Override
      public void seedInstance(ProxyFilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProxyFilterFragment.class);
        return new ProxyFilterFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Groups fragment impl; the seed passed to the constructor is not kept.
     */
    private final class GroupsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {
      }

      @Override
      public void inject(GroupsFragment arg0) {
        injectGroupsFragment(arg0);
      }

      /**
       * Sets GroupsFragment's mViewModelFactory.
       */
      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Groups fragment builder; build() fails with IllegalStateException when no seed was given.
     */
    private final class GroupsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder {
      private GroupsFragment seedInstance;

      @Override
      public void seedInstance(GroupsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, GroupsFragment.class);
        return new GroupsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Network fragment impl local to the proxy setting subcomponent.
     */
    private final class NetworkFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {
      }

      @Override
      public void inject(NetworkFragment arg0) {
        injectNetworkFragment(arg0);
      }

      /**
       * Sets NetworkFragment's factory field from the shared provider.
       */
      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        NetworkFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Network fragment builder with the standard seed checks.
     */
    private final class NetworkFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder {
      private NetworkFragment seedInstance;

      @Override
      public void seedInstance(NetworkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, NetworkFragment.class);
        return new NetworkFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Bottom sheet dialog builder for dialogs opened from MeshProxySettingActivity.
     */
    private final class BottomSheetDetailsDialogFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder {
      private BottomSheetDetailsDialogFragment seedInstance;

      @Override
      public void seedInstance(BottomSheetDetailsDialogFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BottomSheetDetailsDialogFragment.class);
        return new BottomSheetDetailsDialogFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class BottomSheetDetailsDialogFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent {
      private BottomSheetDetailsDialogFragmentSubcomponentImpl(BottomSheetDetailsDialogFragment seedInstance) {
      }

      @Override
      public void inject(BottomSheetDetailsDialogFragment arg0) {
        // Sets the dialog's factory inline from the outer cached provider.
        BottomSheetDetailsDialogFragment_MembersInjector.injectMViewModelFactory(arg0, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
      }
    }
  }

  // Requires a non-null MeshProxySettingActivity before build() constructs its subcomponent.
  private final class MeshProxySettingActivitySubcomponentBuilder extends ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder {
    private MeshProxySettingActivity seedInstance;

    @Override
    public void seedInstance(MeshProxySettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MeshProxySettingActivity.class);
      return new MeshProxySettingActivitySubcomponentImpl(seedInstance);
    }
  }

  // MeshGroupSettingActivity's subcomponent, shaped like the proxy setting one: five fragment
  // providers and only a fragment injector on the activity.
  private final class MeshGroupSettingActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder> bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider;

    /**
     * Calls initialize() so the fragment providers exist before the first map is built.
     */
    private MeshGroupSettingActivitySubcomponentImpl(MeshGroupSettingActivity seedInstance) {
      initialize(seedInstance);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // 32 outer activity keys plus five fragment keys from this instance; the size hint 37
      // matches the put count.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MeshActivity.class, (Provider) meshActivitySubcomponentBuilderProvider).put(MeshGroupSettingActivity.class, (Provider) meshGroupSettingActivitySubcomponentBuilderProvider).put(MeshProxySettingActivity.class, (Provider) meshProxySettingActivitySubcomponentBuilderProvider).put(MeshSettingActivity.class, (Provider) meshSettingActivitySubcomponentBuilderProvider).put(ProvisionersActivity.class, (Provider) provisionersActivitySubcomponentBuilderProvider).put(AddProvisionerActivity.class, (Provider) addProvisionerActivitySubcomponentBuilderProvider).put(EditProvisionerActivity.class, (Provider) editProvisionerActivitySubcomponentBuilderProvider).put(RangesActivity.class, (Provider) rangesActivitySubcomponentBuilderProvider).put(NetKeysActivity.class, (Provider) netKeysActivitySubcomponentBuilderProvider).put(AddNetKeyActivity.class, (Provider) addNetKeyActivitySubcomponentBuilderProvider).put(EditNetKeyActivity.class, (Provider) editNetKeyActivitySubcomponentBuilderProvider).put(AppKeysActivity.class, (Provider) appKeysActivitySubcomponentBuilderProvider).put(AddAppKeyActivity.class, (Provider) addAppKeyActivitySubcomponentBuilderProvider).put(EditAppKeyActivity.class, (Provider) editAppKeyActivitySubcomponentBuilderProvider).put(ProvisioningActivity.class, (Provider) provisioningActivitySubcomponentBuilderProvider).put(NodeConfigurationActivity.class, (Provider) nodeConfigurationActivitySubcomponentBuilderProvider).put(AddAppKeysActivity.class, (Provider) addAppKeysActivitySubcomponentBuilderProvider).put(AddNetKeysActivity.class, (Provider) addNetKeysActivitySubcomponentBuilderProvider).put(ScannerActivity.class, (Provider) scannerActivitySubcomponentBuilderProvider).put(ReconnectActivity.class, (Provider) reconnectActivitySubcomponentBuilderProvider).put(NodeDetailsActivity.class, (Provider) nodeDetailsActivitySubcomponentBuilderProvider).put(GroupControlsActivity.class, (Provider) groupControlsActivitySubcomponentBuilderProvider).put(PublicationSettingsActivity.class, (Provider) publicationSettingsActivitySubcomponentBuilderProvider).put(ConfigurationServerActivity.class, (Provider) configurationServerActivitySubcomponentBuilderProvider).put(ConfigurationClientActivity.class, (Provider) configurationClientActivitySubcomponentBuilderProvider).put(GenericOnOffServerActivity.class, (Provider) genericOnOffServerActivitySubcomponentBuilderProvider).put(GenericLevelServerActivity.class, (Provider) genericLevelServerActivitySubcomponentBuilderProvider).put(LightHslServerActivity.class, (Provider) lightHslServerActivitySubcomponentBuilderProvider).put(VendorModelActivity.class, (Provider) vendorModelActivitySubcomponentBuilderProvider).put(ModelConfigurationActivity.class, (Provider) modelConfigurationActivitySubcomponentBuilderProvider).put(NetworkFragment.class, (Provider) networkFragmentSubcomponentBuilderProvider).put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentBuilderProvider).put(ProxyFilterFragment.class, (Provider) proxyFilterFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(BottomSheetDetailsDialogFragment.class, (Provider) bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Returns a dispatching injector over a newly built map on each call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns the five fragment providers; none is called until a fragment is injected.
     */
    private void initialize(final MeshGroupSettingActivity seedInstance) {
      this.bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder get() {
          return new BottomSheetDetailsDialogFragmentSubcomponentBuilder();
        }
      };
      this.networkFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder get(
            ) {
          return new NetworkFragmentSubcomponentBuilder();
        }
      };
      this.groupsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder get(
            ) {
          return new GroupsFragmentSubcomponentBuilder();
        }
      };
      this.proxyFilterFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder get(
            ) {
          return new ProxyFilterFragmentSubcomponentBuilder();
        }
      };
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder get(
            ) {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MeshGroupSettingActivity arg0) {
      injectMeshGroupSettingActivity(arg0);
    }

    /**
     * Only the fragment dispatching injector is set on MeshGroupSettingActivity.
     */
    private MeshGroupSettingActivity injectMeshGroupSettingActivity(MeshGroupSettingActivity instance) {
      MeshGroupSettingActivity_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Network fragment builder local to this subcomponent; seedInstance rejects null.
     */
    private final class NetworkFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder {
      private NetworkFragment seedInstance;

      @Override
      public void seedInstance(NetworkFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, NetworkFragment.class);
        return new NetworkFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Groups fragment builder with the usual missing-seed check in build().
     */
    private final class GroupsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder {
      private GroupsFragment seedInstance;

      @Override
      public void seedInstance(GroupsFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, GroupsFragment.class);
        return new GroupsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Proxy filter fragment builder for this activity's fragments.
     */
    private final class ProxyFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder {
      private ProxyFilterFragment seedInstance;

      @Override
      public void seedInstance(ProxyFilterFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, ProxyFilterFragment.class);
        return new ProxyFilterFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Settings fragment builder for this activity's fragments.
     */
    private final class SettingsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build(
          ) {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class NetworkFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {
      }

      @Override
      public void inject(NetworkFragment arg0) {
        injectNetworkFragment(arg0);
      }

      /**
       * Sets NetworkFragment's mViewModelFactory from the outer cached provider.
       */
      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        NetworkFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class GroupsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {
      }

      @Override
      public void inject(GroupsFragment arg0) {
        injectGroupsFragment(arg0);
      }

      /**
       * Sets GroupsFragment's mViewModelFactory from the outer cached provider.
       */
      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class ProxyFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      @Override
      public void inject(ProxyFilterFragment arg0) {
        injectProxyFilterFragment(arg0);
      }

      /**
       * Sets ProxyFilterFragment's mViewModelFactory from the outer cached provider.
       */
      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {
      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      /**
       * Sets SettingsFragment's mViewModelFactory from the outer cached provider.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Bottom sheet dialog builder; build() needs a seed set first.
     */
    private final class BottomSheetDetailsDialogFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder {
      private BottomSheetDetailsDialogFragment seedInstance;

      @Override
      public void seedInstance(BottomSheetDetailsDialogFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BottomSheetDetailsDialogFragment.class);
        return new BottomSheetDetailsDialogFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class BottomSheetDetailsDialogFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent {
      private BottomSheetDetailsDialogFragmentSubcomponentImpl(BottomSheetDetailsDialogFragment seedInstance) {
      }

      @Override
      public void inject(BottomSheetDetailsDialogFragment arg0) {
        // Inline factory assignment for the dialog, as in the other subcomponents.
        BottomSheetDetailsDialogFragment_MembersInjector.injectMViewModelFactory(arg0, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
      }
    }
  }

  // Requires a non-null MeshGroupSettingActivity; build() triggers the impl's initialize().
  private final class MeshGroupSettingActivitySubcomponentBuilder extends ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder {
    private MeshGroupSettingActivity seedInstance;

    @Override
    public void seedInstance(MeshGroupSettingActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MeshGroupSettingActivity.class);
      return new MeshGroupSettingActivitySubcomponentImpl(seedInstance);
    }
  }

  // MeshActivity's subcomponent: five fragment providers per injection, plus the activity gets
  // both a fragment injector and the view model factory.
  private final class MeshActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder> bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider;

    /**
     * initialize() runs in the constructor so the map built by inject() sees non-null fragment
     * providers.
     */
    private MeshActivitySubcomponentImpl(MeshActivity seedInstance) {
      initialize(seedInstance);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // Same 37-key layout: 32 activity providers from the enclosing component and this instance's
      // five fragment providers.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MeshActivity.class, (Provider) meshActivitySubcomponentBuilderProvider).put(MeshGroupSettingActivity.class, (Provider) meshGroupSettingActivitySubcomponentBuilderProvider).put(MeshProxySettingActivity.class, (Provider) meshProxySettingActivitySubcomponentBuilderProvider).put(MeshSettingActivity.class, (Provider) meshSettingActivitySubcomponentBuilderProvider).put(ProvisionersActivity.class, (Provider) provisionersActivitySubcomponentBuilderProvider).put(AddProvisionerActivity.class, (Provider) addProvisionerActivitySubcomponentBuilderProvider).put(EditProvisionerActivity.class, (Provider) editProvisionerActivitySubcomponentBuilderProvider).put(RangesActivity.class, (Provider) rangesActivitySubcomponentBuilderProvider).put(NetKeysActivity.class, (Provider) netKeysActivitySubcomponentBuilderProvider).put(AddNetKeyActivity.class, (Provider) addNetKeyActivitySubcomponentBuilderProvider).put(EditNetKeyActivity.class, (Provider) editNetKeyActivitySubcomponentBuilderProvider).put(AppKeysActivity.class, (Provider) appKeysActivitySubcomponentBuilderProvider).put(AddAppKeyActivity.class, (Provider) addAppKeyActivitySubcomponentBuilderProvider).put(EditAppKeyActivity.class, (Provider) editAppKeyActivitySubcomponentBuilderProvider).put(ProvisioningActivity.class, (Provider) provisioningActivitySubcomponentBuilderProvider).put(NodeConfigurationActivity.class, (Provider) nodeConfigurationActivitySubcomponentBuilderProvider).put(AddAppKeysActivity.class, (Provider) addAppKeysActivitySubcomponentBuilderProvider).put(AddNetKeysActivity.class, (Provider) addNetKeysActivitySubcomponentBuilderProvider).put(ScannerActivity.class, (Provider) scannerActivitySubcomponentBuilderProvider).put(ReconnectActivity.class, (Provider) reconnectActivitySubcomponentBuilderProvider).put(NodeDetailsActivity.class, (Provider) nodeDetailsActivitySubcomponentBuilderProvider).put(GroupControlsActivity.class, (Provider) groupControlsActivitySubcomponentBuilderProvider).put(PublicationSettingsActivity.class, (Provider) publicationSettingsActivitySubcomponentBuilderProvider).put(ConfigurationServerActivity.class, (Provider) configurationServerActivitySubcomponentBuilderProvider).put(ConfigurationClientActivity.class, (Provider) configurationClientActivitySubcomponentBuilderProvider).put(GenericOnOffServerActivity.class, (Provider) genericOnOffServerActivitySubcomponentBuilderProvider).put(GenericLevelServerActivity.class, (Provider) genericLevelServerActivitySubcomponentBuilderProvider).put(LightHslServerActivity.class, (Provider) lightHslServerActivitySubcomponentBuilderProvider).put(VendorModelActivity.class, (Provider) vendorModelActivitySubcomponentBuilderProvider).put(ModelConfigurationActivity.class, (Provider) modelConfigurationActivitySubcomponentBuilderProvider).put(NetworkFragment.class, (Provider) networkFragmentSubcomponentBuilderProvider).put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentBuilderProvider).put(ProxyFilterFragment.class, (Provider) proxyFilterFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(BottomSheetDetailsDialogFragment.class, (Provider) bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Wraps a new map on each call; called once per MeshActivity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Fills the five fragment provider fields, each returning a new builder per get().
     */
    private void initialize(final MeshActivity seedInstance) {
      this.bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder get() {
          return new BottomSheetDetailsDialogFragmentSubcomponentBuilder();
        }
      };
      this.networkFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder get(
            ) {
          return new NetworkFragmentSubcomponentBuilder();
        }
      };
      this.groupsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder get(
            ) {
          return new GroupsFragmentSubcomponentBuilder();
        }
      };
      this.proxyFilterFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder get(
            ) {
          return new ProxyFilterFragmentSubcomponentBuilder();
        }
      };
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder get(
            ) {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MeshActivity arg0) {
      injectMeshActivity(arg0);
    }

    /**
     * Sets the fragment injector first, then the cached view model factory, on the same
     * MeshActivity.
     */
    private MeshActivity injectMeshActivity(MeshActivity instance) {
      MeshActivity_MembersInjector
          .injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MeshActivity_MembersInjector
          .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Settings fragment builder for fragments in MeshActivity.
     */
    private final class SettingsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {}

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      /**
       * Sets SettingsFragment's factory from the outer cached provider.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Proxy filter fragment builder for MeshActivity.
     */
    private final class ProxyFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder {
      private ProxyFilterFragment seedInstance;

      @Override
      public void seedInstance(ProxyFilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProxyFilterFragment.class);
        return new ProxyFilterFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProxyFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      @Override
      public void inject(ProxyFilterFragment arg0) {
        injectProxyFilterFragment(arg0);
      }

      /**
       * Sets ProxyFilterFragment's factory from the outer cached provider.
       */
      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Groups fragment builder for MeshActivity.
     */
    private final class GroupsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder {
      private GroupsFragment seedInstance;

      @Override
      public void seedInstance(GroupsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, GroupsFragment.class);
        return new GroupsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class GroupsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {}

      @Override
      public void inject(GroupsFragment arg0) {
        injectGroupsFragment(arg0);
      }

      /**
       * Sets GroupsFragment's factory from the outer cached provider.
       */
      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Network fragment builder for MeshActivity.
     */
    private final class NetworkFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder {
      private NetworkFragment seedInstance;

      @Override
      public void seedInstance(NetworkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, NetworkFragment.class);
        return new NetworkFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class NetworkFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {}

      @Override
      public void inject(NetworkFragment arg0) {
        injectNetworkFragment(arg0);
      }

      /**
       * Sets NetworkFragment's factory from the outer cached provider.
       */
      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        NetworkFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Bottom sheet dialog builder for MeshActivity.
     */
    private final class BottomSheetDetailsDialogFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder {
      private BottomSheetDetailsDialogFragment seedInstance;

      @Override
      public void seedInstance(BottomSheetDetailsDialogFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BottomSheetDetailsDialogFragment.class);
        return new BottomSheetDetailsDialogFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class BottomSheetDetailsDialogFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent {
      private BottomSheetDetailsDialogFragmentSubcomponentImpl(BottomSheetDetailsDialogFragment seedInstance) {
      }

      @Override
      public void inject(BottomSheetDetailsDialogFragment arg0) {
        // Inline factory assignment on the dialog from the outer cached provider.
        BottomSheetDetailsDialogFragment_MembersInjector.injectMViewModelFactory(arg0, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
      }
    }
  }

  // Requires a non-null MeshActivity; build() creates a subcomponent with its own fragment
  // providers.
  private final class MeshActivitySubcomponentBuilder extends ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder {
    private MeshActivity seedInstance;

    @Override
    public void seedInstance(MeshActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MeshActivity.class);
      return new MeshActivitySubcomponentImpl(seedInstance);
    }
  }

  // MainActivity's subcomponent: five per-injection fragment providers, and both a fragment
  // injector and the view model factory on the activity.
  private final class MainActivitySubcomponentImpl implements ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder> bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider;

    /**
     * Calls initialize() before returning so the fragment providers are ready.
     */
    private MainActivitySubcomponentImpl(MainActivity seedInstance) {
      initialize(seedInstance);
    }

    // Raw casts widen each subcomponent builder provider to the injector factory provider type.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The fully qualified javax.inject.Provider is the same type as the imported Provider; the
      // map holds 32 outer activity keys and five fragment keys.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(37).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider)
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
          .put(ModelConfigurationActivity.class, (Provider) modelConfigurationActivitySubcomponentBuilderProvider)
          .put(NetworkFragment.class, (Provider) networkFragmentSubcomponentBuilderProvider)
          .put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentBuilderProvider)
          .put(ProxyFilterFragment.class, (Provider) proxyFilterFragmentSubcomponentBuilderProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
          .put(BottomSheetDetailsDialogFragment.class, (Provider) bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * New dispatching injector over a newly built map per call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns the five fragment providers; each get() later returns a new nested builder.
     */
    private void initialize(final MainActivity seedInstance) {
      this.bottomSheetDetailsDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder get() {
          return new BottomSheetDetailsDialogFragmentSubcomponentBuilder();
        }
      };
      this.networkFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder get() {
          return new NetworkFragmentSubcomponentBuilder();
        }
      };
      this.groupsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder get() {
          return new GroupsFragmentSubcomponentBuilder();
        }
      };
      this.proxyFilterFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder get() {
          return new ProxyFilterFragmentSubcomponentBuilder();
        }
      };
      this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
        @Override
        public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
          return new SettingsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The fragment injector comes from this subcomponent's map; the factory comes from the
     * component-wide cached provider.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Network fragment builder for MainActivity; null seeds throw NullPointerException.
     */
    private final class NetworkFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder {
      private NetworkFragment seedInstance;

      @Override
      public void seedInstance(NetworkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, NetworkFragment.class);
        return new NetworkFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class NetworkFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {
      }

      /**
       * The parameter name nwFrag differs from the other impls only in name; the call passes it
       * straight to the helper.
       */
      @Override
      public void inject(NetworkFragment nwFrag) {
        injectNetworkFragment(nwFrag);
      }

      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        NetworkFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Groups fragment builder for MainActivity.
     */
    private final class GroupsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder {
      private GroupsFragment seedInstance;

      @Override
      public void seedInstance(GroupsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, GroupsFragment.class);
        return new GroupsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class GroupsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {
      }

      /**
       * grpFrag is the fragment to inject, forwarded unchanged.
       */
      @Override
      public void inject(GroupsFragment grpFrag) {
        injectGroupsFragment(grpFrag);
      }

      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Proxy filter fragment builder for MainActivity.
     */
    private final class ProxyFilterFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder {
      private ProxyFilterFragment seedInstance;

      @Override
      public void seedInstance(ProxyFilterFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProxyFilterFragment.class);
        return new ProxyFilterFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProxyFilterFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      /**
       * proxyFragment is forwarded unchanged to the helper that sets its factory.
       */
      @Override
      public void inject(ProxyFilterFragment proxyFragment) {
        injectProxyFilterFragment(proxyFragment);
      }

      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Settings fragment builder for MainActivity.
     */
    private final class SettingsFragmentSubcomponentBuilder
        extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl
        implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {
      }

      /**
       * settingFrag is forwarded unchanged to the helper that sets its factory.
       */
      @Override
      public void inject(SettingsFragment settingFrag) {
        injectSettingsFragment(settingFrag);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Bottom sheet dialog builder for MainActivity.
     */
    private final class BottomSheetDetailsDialogFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent.Builder {
      private BottomSheetDetailsDialogFragment seedInstance;

      @Override
      public void seedInstance(BottomSheetDetailsDialogFragment arg0) {
        this.seedInstance = Preconditions.checkNotNull(arg0);
      }

      @Override
      public FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, BottomSheetDetailsDialogFragment.class);
        return new BottomSheetDetailsDialogFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class BottomSheetDetailsDialogFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeBottomSheetDetailsDialogFragment.BottomSheetDetailsDialogFragmentSubcomponent {
      private BottomSheetDetailsDialogFragmentSubcomponentImpl(BottomSheetDetailsDialogFragment seedInstance) {
      }

      @Override
      public void inject(BottomSheetDetailsDialogFragment arg0) {
        // Sets the dialog's factory inline from the outer cached provider.
        BottomSheetDetailsDialogFragment_MembersInjector.injectMViewModelFactory(arg0, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
      }
    }
  }

  // Requires a non-null MainActivity; build() constructs the subcomponent and its fragment
  // providers.
  private final class MainActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  // build() is declared before seedInstance here, which changes nothing: callers still seed first,
  // and build() throws IllegalStateException if they did not.
  private final class SplashScreenActivitySubcomponentBuilder
      extends ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent.Builder {
    private SplashScreenActivity seedInstance;

    @Override
    public ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashScreenActivity.class);
      return new SplashScreenActivitySubcomponentImpl(seedInstance);
    }

    @Override
    public void seedInstance(SplashScreenActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SplashScreenActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSplashScreenActivity.SplashScreenActivitySubcomponent {
    private SplashScreenActivitySubcomponentImpl(SplashScreenActivity seedInstance) {
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * SplashScreenActivity receives only the cached view model factory; it has no fragment
     * injector.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }
}
