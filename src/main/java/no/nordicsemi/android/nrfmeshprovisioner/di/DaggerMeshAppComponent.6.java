package no.nordicsemi.android.nrfmeshprovisioner.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity_MembersInjector;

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
 * The raw casts in the class-to-factory map put builder providers into a map typed for
 * AndroidInjector.Factory providers, which Java generics do not allow without them; these
 * suppressions cover those casts.
 */
@SuppressWarnings({
    "rawtypes",
    "unchecked",
    "cast"
})
public final class DaggerMeshAppComponent implements MeshAppComponent {
  private Provider<ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.Builder> addAppKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.Builder> addNetKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent.Builder> addAppKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent.Builder> addNetKeyActivitySubcomponentBuilderProvider;

  // Every fragment injector below calls get() on this provider at injection time, so all four
  // fragments receive the factory this outer component supplies.
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  // Activity-scoped injector for MeshSettingActivity. Its four fragment builder providers are the
  // bindings that let fragments hosted by this activity be injected.
  private final class MeshSettingActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    /**
     * Each provider returns a new builder on every get(), so two fragments never share a builder
     * or its seed.
     */
    private void initialize(final MeshSettingActivity seedInstance) {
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

    private MeshSettingActivity injectMeshSettingActivity(MeshSettingActivity instance) {
      // The dispatching injector is built on each call, so the activity holds its own map snapshot
      // rather than a shared one.
      MeshSettingActivity_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Collects the one required input, the fragment instance, before a subcomponent can be
     * created.
     */
    private final class NetworkFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder {
      private NetworkFragment seedInstance;

      @Override
      public void seedInstance(NetworkFragment instance) {
        // A null fragment fails here with a NullPointerException instead of later inside build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent build(
          ) {
        // Calling build() before seedInstance() throws an IllegalStateException naming
        // NetworkFragment.
        Preconditions.checkBuilderRequirement(seedInstance, NetworkFragment.class);
        return new NetworkFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class NetworkFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      /**
       * The seed is accepted but not stored, because injecting this fragment needs only the outer
       * view model factory.
       */
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {
      }

      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        // The factory is fetched from the outer component on every injection, not cached in this
        // subcomponent.
        NetworkFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(NetworkFragment arg0) {
        injectNetworkFragment(arg0);
      }
    }

    private final class GroupsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder {
      private GroupsFragment seedInstance;

      @Override
      public void seedInstance(GroupsFragment instance) {
        // Rejects null with a NullPointerException, so build() only sees a missing seed when
        // seedInstance() was never called.
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent build() {
        // Throws IllegalStateException if no GroupsFragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, GroupsFragment.class);
        return new GroupsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class GroupsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      /**
       * The seed is unused; the only dependency injected is the shared view model factory.
       */
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {
      }

      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(GroupsFragment arg0) {
        injectGroupsFragment(arg0);
      }
    }

    private final class ProxyFilterFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder {
      private ProxyFilterFragment seedInstance;

      @Override
      public void seedInstance(ProxyFilterFragment instance) {
        // Null is rejected at once rather than carried into build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent build(
          ) {
        // Throws IllegalStateException if build() runs without a seeded ProxyFilterFragment.
        Preconditions.checkBuilderRequirement(seedInstance, ProxyFilterFragment.class);
        return new ProxyFilterFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProxyFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ProxyFilterFragment arg0) {
        injectProxyFilterFragment(arg0);
      }
    }

    private final class SettingsFragmentSubcomponentBuilder extends FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public void seedInstance(SettingsFragment instance) {
        // Null is rejected at once rather than carried into build().
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent build(
          ) {
        // Throws IllegalStateException if build() runs without a seeded SettingsFragment.
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectMViewModelFactory(instance, DaggerMeshAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }
    }
  }

  // Outer builder for the MeshSettingActivity subcomponent; the activity instance is its only
  // required input.
  private final class MeshSettingActivitySubcomponentBuilder extends ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder {
    private MeshSettingActivity seedInstance;

    @Override
    public void seedInstance(MeshSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent build(
        ) {
      // Building without seedInstance() throws IllegalStateException naming MeshSettingActivity.
      Preconditions.checkBuilderRequirement(seedInstance, MeshSettingActivity.class);
      return new MeshSettingActivitySubcomponentImpl(seedInstance);
    }
  }

  // Activity-scoped injector for MeshProxySettingActivity, offering the same four fragment
  // bindings as MeshSettingActivity.
  private final class MeshProxySettingActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private MeshProxySettingActivitySubcomponentImpl(MeshProxySettingActivity seedInstance) {

      // initialize() must run before any map is built, because the map reads the four fragment
      // provider fields and would otherwise store nulls for them.
      initialize(seedInstance);
    }

    /**
     * Keys are concrete classes; lookup is by the exact runtime class, so a subclass of a listed
     * activity or fragment finds no entry.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The expected size 36 is the entry count: 32 activities from the outer component plus the 4
      // fragments bound here. Adding an entry without raising it only costs a map resize.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(36).put(SplashScreenActivity.class, (Provider) DaggerMeshAppComponent.this.splashScreenActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) DaggerMeshAppComponent.this.mainActivitySubcomponentBuilderProvider).put(MeshActivity.class, (Provider) DaggerMeshAppComponent.this.meshActivitySubcomponentBuilderProvider).put(MeshGroupSettingActivity.class, (Provider) DaggerMeshAppComponent.this.meshGroupSettingActivitySubcomponentBuilderProvider).put(MeshProxySettingActivity.class, (Provider) DaggerMeshAppComponent.this.meshProxySettingActivitySubcomponentBuilderProvider).put(MeshSettingActivity.class, (Provider) DaggerMeshAppComponent.this.meshSettingActivitySubcomponentBuilderProvider).put(ProvisionersActivity.class, (Provider) DaggerMeshAppComponent.this.provisionersActivitySubcomponentBuilderProvider).put(AddProvisionerActivity.class, (Provider) DaggerMeshAppComponent.this.addProvisionerActivitySubcomponentBuilderProvider).put(EditProvisionerActivity.class, (Provider) DaggerMeshAppComponent.this.editProvisionerActivitySubcomponentBuilderProvider).put(RangesActivity.class, (Provider) DaggerMeshAppComponent.this.rangesActivitySubcomponentBuilderProvider).put(NetKeysActivity.class, (Provider) DaggerMeshAppComponent.this.netKeysActivitySubcomponentBuilderProvider).put(AddNetKeyActivity.class, (Provider) DaggerMeshAppComponent.this.addNetKeyActivitySubcomponentBuilderProvider).put(EditNetKeyActivity.class, (Provider) DaggerMeshAppComponent.this.editNetKeyActivitySubcomponentBuilderProvider).put(AppKeysActivity.class, (Provider) DaggerMeshAppComponent.this.appKeysActivitySubcomponentBuilderProvider).put(AddAppKeyActivity.class, (Provider) DaggerMeshAppComponent.this.addAppKeyActivitySubcomponentBuilderProvider).put(EditAppKeyActivity.class, (Provider) DaggerMeshAppComponent.this.editAppKeyActivitySubcomponentBuilderProvider).put(ProvisioningActivity.class, (Provider) DaggerMeshAppComponent.this.provisioningActivitySubcomponentBuilderProvider).put(NodeConfigurationActivity.class, (Provider) DaggerMeshAppComponent.this.nodeConfigurationActivitySubcomponentBuilderProvider).put(AddAppKeysActivity.class, (Provider) DaggerMeshAppComponent.this.addAppKeysActivitySubcomponentBuilderProvider).put(AddNetKeysActivity.class, (Provider) DaggerMeshAppComponent.this.addNetKeysActivitySubcomponentBuilderProvider).put(ScannerActivity.class, (Provider) DaggerMeshAppComponent.this.scannerActivitySubcomponentBuilderProvider).put(ReconnectActivity.class, (Provider) DaggerMeshAppComponent.this.reconnectActivitySubcomponentBuilderProvider).put(NodeDetailsActivity.class, (Provider) DaggerMeshAppComponent.this.nodeDetailsActivitySubcomponentBuilderProvider).put(GroupControlsActivity.class, (Provider) DaggerMeshAppComponent.this.groupControlsActivitySubcomponentBuilderProvider).put(PublicationSettingsActivity.class, (Provider) DaggerMeshAppComponent.this.publicationSettingsActivitySubcomponentBuilderProvider).put(ConfigurationServerActivity.class, (Provider) DaggerMeshAppComponent.this.configurationServerActivitySubcomponentBuilderProvider).put(ConfigurationClientActivity.class, (Provider) DaggerMeshAppComponent.this.configurationClientActivitySubcomponentBuilderProvider).put(GenericOnOffServerActivity.class, (Provider) DaggerMeshAppComponent.this.genericOnOffServerActivitySubcomponentBuilderProvider).put(GenericLevelServerActivity.class, (Provider) DaggerMeshAppComponent.this.genericLevelServerActivitySubcomponentBuilderProvider).put(LightHslServerActivity.class, (Provider) DaggerMeshAppComponent.this.lightHslServerActivitySubcomponentBuilderProvider).put(VendorModelActivity.class, (Provider) DaggerMeshAppComponent.this.vendorModelActivitySubcomponentBuilderProvider).put(ModelConfigurationActivity.class, (Provider) DaggerMeshAppComponent.this.modelConfigurationActivitySubcomponentBuilderProvider).put(NetworkFragment.class, (Provider) networkFragmentSubcomponentBuilderProvider).put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentBuilderProvider).put(ProxyFilterFragment.class, (Provider) proxyFilterFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).build();
    }

    /**
     * A fragment whose class has no key in this map makes inject() throw IllegalArgumentException;
     * the call returns false instead of throwing only through maybeInject().
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map is empty, so the class-keyed map is the only source of bindings for this
      // injector.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private void initialize(final MeshProxySettingActivity seedInstance) {
      // Each of the four providers returns a new builder per call, so every fragment injection
      // starts from an unseeded builder.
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
  }

  // Top-level builder. contextModule is required; bleMeshManagerModule falls back to a default
  // instance.
  private static final class Builder implements MeshAppComponent.Builder {
    private BleMeshManagerModule bleMeshManagerModule;

    private ContextModule contextModule;

    @Override
    public Builder contextModule(ContextModule contextModule) {
      // Null is rejected here with a NullPointerException, so a missing context only surfaces in
      // build() when this setter was never called.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    @Override
    public MeshAppComponent build() {
      // No value was supplied for this module, so a new instance is created and build() never
      // fails on it.
      if (bleMeshManagerModule == null) {
        this.bleMeshManagerModule = new BleMeshManagerModule();
      }
      // Throws IllegalStateException if contextModule() was not called before build().
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // Module order must match the component constructor: BLE module first, context module
      // second.
      return new DaggerMeshAppComponent(bleMeshManagerModule, contextModule);
    }
  }
}
