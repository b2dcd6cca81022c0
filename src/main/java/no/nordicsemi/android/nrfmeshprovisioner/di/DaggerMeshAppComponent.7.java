package no.nordicsemi.android.nrfmeshprovisioner.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity_MembersInjector;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;
import no.nordicsemi.android.nrfmeshprovisioner.GroupControlsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.GroupsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.GroupsFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.MainActivity;
import no.nordicsemi.android.nrfmeshprovisioner.NetworkFragment;
import no.nordicsemi.android.nrfmeshprovisioner.NetworkFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment;
import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.SettingsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.SettingsFragment_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.SplashScreenActivity;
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

/**
 * Generated Dagger component for the mesh app.
 */
public final class DaggerMeshAppComponent implements MeshAppComponent {
  /**
   * One provider per contributed activity, each yielding a fresh subcomponent builder. These are
   * the values placed in the class-keyed injector map.
   */
  private Provider<ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder> meshActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder> meshGroupSettingActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder> meshProxySettingActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder> meshSettingActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent.Builder> addProvisionerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent.Builder> editProvisionerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent.Builder> rangesActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent.Builder> netKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent.Builder> addNetKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeEditNetKeyActivity.EditNetKeyActivitySubcomponent.Builder> editNetKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAppKeysActivity.AppKeysActivitySubcomponent.Builder> appKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent.Builder> addAppKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeEditAppKeyActivity.EditAppKeyActivitySubcomponent.Builder> editAppKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.Builder> addAppKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.Builder> addNetKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent.Builder> groupControlsActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent.Builder> configurationServerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent.Builder> configurationClientActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent.Builder> genericOnOffServerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent.Builder> genericLevelServerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent.Builder> lightHslServerActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder> modelConfigurationActivitySubcomponentBuilderProvider;

  /**
   * Shared view model factory provider handed to every fragment that declares an injected factory
   * field.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * Builder for the root component. contextModule must be set before build(); bleMeshManagerModule
   * falls back to a default instance.
   */
  private static final class Builder implements MeshAppComponent.Builder {
    private BleMeshManagerModule bleMeshManagerModule;

    private ContextModule contextModule;

    @Override
    public DaggerMeshAppComponent.Builder contextModule(ContextModule module) {
      // A null module is rejected here with a NullPointerException rather than later at build
      // time.
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MeshAppComponent build() {
      // This builder has no setter for this module, so a fresh instance is always created here.
      if (bleMeshManagerModule == null) {
        this.bleMeshManagerModule = new BleMeshManagerModule();
      }
      // Throws IllegalStateException if contextModule was never set, so a component without a
      // context can never be built.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DaggerMeshAppComponent(bleMeshManagerModule, contextModule);
    }
  }

  /**
   * Creates the per-activity subcomponent. seedInstance must be called before build(), which is
   * the order AndroidInjector.Builder.create follows.
   */
  private final class MeshProxySettingActivitySubcomponentBuilder extends ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder {
    private MeshProxySettingActivity seedInstance;

    @Override
    public void seedInstance(MeshProxySettingActivity instance) {
      // Null is refused at once. A second call simply replaces the stored activity.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent build() {
      // Fails with IllegalStateException if build() runs before any seed was given.
      Preconditions.checkBuilderRequirement(seedInstance, MeshProxySettingActivity.class);
      return new MeshProxySettingActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for one MeshProxySettingActivity instance. It owns the builders for the fragments
   * that activity hosts.
   */
  private final class MeshProxySettingActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent {

    private MeshProxySettingActivity injectMeshProxySettingActivity(MeshProxySettingActivity instance) {
      // Gives the activity a dispatching injector so fragments hosted by it can ask it for
      // injection. The value is obtained once, at activity injection time.
      MeshProxySettingActivity_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * The seed fragment is accepted but not kept: this subcomponent has no per-instance bindings,
     * only the shared view model factory.
     */
    private final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {
      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        // The factory comes from the root component's provider, so every fragment type draws from
        // the same binding. The provider is queried on each inject call, so whether the fragments
        // share one instance depends on that binding's scope.
        SettingsFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same seed-then-build contract as the activity builder; a null fragment or a missing seed
     * fails fast.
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
     * Like the settings fragment, the seed is ignored and only the view model factory is injected.
     */
    private final class ProxyFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      @Override
      public void inject(ProxyFilterFragment arg0) {
        injectProxyFilterFragment(arg0);
      }

      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Seed must be non-null and set before build().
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
     * Injects only the view model factory; the seed fragment is not stored.
     */
    private final class GroupsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {
      }

      @Override
      public void inject(GroupsFragment arg0) {
        injectGroupsFragment(arg0);
      }

      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Seed must be non-null and set before build().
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
     * Injects only the view model factory; the seed fragment is not stored.
     */
    private final class NetworkFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {
      }

      @Override
      public void inject(NetworkFragment arg0) {
        injectNetworkFragment(arg0);
      }

      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        NetworkFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Seed must be non-null and set before build().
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
  }

  /**
   * Subcomponent for one MeshGroupSettingActivity instance. It holds the fragment builder
   * providers that sit next to the activity providers in the class-keyed map.
   */
  private final class MeshGroupSettingActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent {
    /**
     * These four fields back the fragment entries of the map. They must be assigned before the map
     * is built, or lookups for those fragments yield a null provider.
     */
    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private MeshGroupSettingActivitySubcomponentImpl(MeshGroupSettingActivity seedInstance) {
      // Runs setup in the constructor so the fragment providers exist before any injection request
      // can reach the map.
      initialize(seedInstance);
    }

    /**
     * Merges the activity bindings from the root component with this subcomponent's fragment
     * bindings into one lookup table.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The map holds 36 entries: 32 activity classes plus the four fragment classes. The size
      // passed to newMapBuilder matches that count, so keep the two in step when adding or
      // removing a put call. Keys are exact classes, and the dispatching injector looks a target
      // up by its runtime class, so a subclass of a listed type finds no factory and injection
      // fails. The raw Provider casts are needed because Java generics are invariant: a Provider
      // of a specific subcomponent Builder is not a Provider of AndroidInjector.Factory<?>.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(36).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MeshActivity.class, (Provider) meshActivitySubcomponentBuilderProvider).put(MeshGroupSettingActivity.class, (Provider) meshGroupSettingActivitySubcomponentBuilderProvider).put(MeshProxySettingActivity.class, (Provider) meshProxySettingActivitySubcomponentBuilderProvider).put(MeshSettingActivity.class, (Provider) meshSettingActivitySubcomponentBuilderProvider).put(ProvisionersActivity.class, (Provider) provisionersActivitySubcomponentBuilderProvider).put(AddProvisionerActivity.class, (Provider) addProvisionerActivitySubcomponentBuilderProvider).put(EditProvisionerActivity.class, (Provider) editProvisionerActivitySubcomponentBuilderProvider).put(RangesActivity.class, (Provider) rangesActivitySubcomponentBuilderProvider).put(NetKeysActivity.class, (Provider) netKeysActivitySubcomponentBuilderProvider).put(AddNetKeyActivity.class, (Provider) addNetKeyActivitySubcomponentBuilderProvider).put(EditNetKeyActivity.class, (Provider) editNetKeyActivitySubcomponentBuilderProvider).put(AppKeysActivity.class, (Provider) appKeysActivitySubcomponentBuilderProvider).put(AddAppKeyActivity.class, (Provider) addAppKeyActivitySubcomponentBuilderProvider).put(EditAppKeyActivity.class, (Provider) editAppKeyActivitySubcomponentBuilderProvider).put(ProvisioningActivity.class, (Provider) provisioningActivitySubcomponentBuilderProvider).put(NodeConfigurationActivity.class, (Provider) nodeConfigurationActivitySubcomponentBuilderProvider).put(AddAppKeysActivity.class, (Provider) addAppKeysActivitySubcomponentBuilderProvider).put(AddNetKeysActivity.class, (Provider) addNetKeysActivitySubcomponentBuilderProvider).put(ScannerActivity.class, (Provider) scannerActivitySubcomponentBuilderProvider).put(ReconnectActivity.class, (Provider) reconnectActivitySubcomponentBuilderProvider).put(NodeDetailsActivity.class, (Provider) nodeDetailsActivitySubcomponentBuilderProvider).put(GroupControlsActivity.class, (Provider) groupControlsActivitySubcomponentBuilderProvider).put(PublicationSettingsActivity.class, (Provider) publicationSettingsActivitySubcomponentBuilderProvider).put(ConfigurationServerActivity.class, (Provider) configurationServerActivitySubcomponentBuilderProvider).put(ConfigurationClientActivity.class, (Provider) configurationClientActivitySubcomponentBuilderProvider).put(GenericOnOffServerActivity.class, (Provider) genericOnOffServerActivitySubcomponentBuilderProvider).put(GenericLevelServerActivity.class, (Provider) genericLevelServerActivitySubcomponentBuilderProvider).put(LightHslServerActivity.class, (Provider) lightHslServerActivitySubcomponentBuilderProvider).put(VendorModelActivity.class, (Provider) vendorModelActivitySubcomponentBuilderProvider).put(ModelConfigurationActivity.class, (Provider) modelConfigurationActivitySubcomponentBuilderProvider).put(NetworkFragment.class, (Provider) networkFragmentSubcomponentBuilderProvider).put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentBuilderProvider).put(ProxyFilterFragment.class, (Provider) proxyFilterFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * Builds the injector that fragments use to find their subcomponent builder, keyed by fragment
     * class.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map, keyed by class name strings, is left empty, so only the class-keyed map
      // above is used for lookup. A new injector and a new map are built on every call; nothing is
      // cached here.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }
}
