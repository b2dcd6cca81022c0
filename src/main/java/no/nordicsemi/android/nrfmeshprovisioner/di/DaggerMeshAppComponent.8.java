package no.nordicsemi.android.nrfmeshprovisioner.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity_MembersInjector;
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
 * Root component for the mesh app. It holds one provider per activity subcomponent builder, plus
 * the ViewModelProvider.Factory provider that the fragment subcomponents inject.
 */
public final class DaggerMeshAppComponent implements MeshAppComponent {
  private Provider<ActivitiesModule_ContributeAddAppKeyActivity.AddAppKeyActivitySubcomponent.Builder> addAppKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.Builder> addAppKeysActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddNetKeyActivity.AddNetKeyActivitySubcomponent.Builder> addNetKeyActivitySubcomponentBuilderProvider;

  private Provider<ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.Builder> addNetKeysActivitySubcomponentBuilderProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * Assembles the root component. Only contextModule is required; bleMeshManagerModule falls back
   * to a default instance.
   */
  private static final class Builder implements MeshAppComponent.Builder {
    private BleMeshManagerModule bleMeshManagerModule;

    private ContextModule contextModule;

    @Override
    public DaggerMeshAppComponent.Builder contextModule(ContextModule module) {
      // A null module is rejected here with an exception, rather than surfacing later inside
      // build().
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MeshAppComponent build() {
      // No setter for this module appears on the builder, so build() always supplies a fresh
      // default instance unless one was already set.
      if (bleMeshManagerModule == null) {
        this.bleMeshManagerModule = new BleMeshManagerModule();
      }
      // Throws IllegalStateException if contextModule() was never called. The component cannot be
      // created without it.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DaggerMeshAppComponent(bleMeshManagerModule, contextModule);
    }
  }

  /**
   * Collects the activity instance that the subcomponent is created for. seedInstance must be
   * called before build().
   */
  private final class MeshGroupSettingActivitySubcomponentBuilder extends ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder {
    private MeshGroupSettingActivity seedInstance;

    @Override
    public void seedInstance(MeshGroupSettingActivity arg0) {
      // A null activity is rejected immediately, so build() only ever sees a non-null seed or none
      // at all.
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent build() {
      // Calling build() without a prior seedInstance call throws IllegalStateException. Calling
      // build() twice creates two separate subcomponents for the same activity.
      Preconditions.checkBuilderRequirement(seedInstance, MeshGroupSettingActivity.class);
      return new MeshGroupSettingActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for MeshActivity. It provides builders for the network, groups, proxy filter and
   * settings fragments.
   */
  private final class MeshActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    /**
     * initialize must run in the constructor. The map reads the four fragment builder provider
     * fields, and if it were built before they were assigned it would hold null providers.
     */
    private MeshActivitySubcomponentImpl(MeshActivity seedInstance) {
      initialize(seedInstance);

    }

    /**
     * Keys are matched against the exact runtime class of the instance being injected. A subclass
     * of a listed activity or fragment has no entry of its own and cannot be injected through this
     * map. A new map is built on every call.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // One map serves both activities and fragments: 32 activity entries plus the 4 fragment
      // entries of this subcomponent, which gives the 36 passed to newMapBuilder. Keep that count
      // in step when adding or removing an entry. Each class must appear once. The raw (Provider)
      // casts are needed because each field is typed to its own builder, while the map value is
      // Provider<AndroidInjector.Factory<?>>. The cast is unchecked, so a provider put under the
      // wrong class key only fails when that class is injected.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(36).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(MeshActivity.class, (Provider) meshActivitySubcomponentBuilderProvider).put(MeshGroupSettingActivity.class, (Provider) meshGroupSettingActivitySubcomponentBuilderProvider).put(MeshProxySettingActivity.class, (Provider) meshProxySettingActivitySubcomponentBuilderProvider).put(MeshSettingActivity.class, (Provider) meshSettingActivitySubcomponentBuilderProvider).put(ProvisionersActivity.class, (Provider) provisionersActivitySubcomponentBuilderProvider).put(AddProvisionerActivity.class, (Provider) addProvisionerActivitySubcomponentBuilderProvider).put(EditProvisionerActivity.class, (Provider) editProvisionerActivitySubcomponentBuilderProvider).put(RangesActivity.class, (Provider) rangesActivitySubcomponentBuilderProvider).put(NetKeysActivity.class, (Provider) netKeysActivitySubcomponentBuilderProvider).put(AddNetKeyActivity.class, (Provider) addNetKeyActivitySubcomponentBuilderProvider).put(EditNetKeyActivity.class, (Provider) editNetKeyActivitySubcomponentBuilderProvider).put(AppKeysActivity.class, (Provider) appKeysActivitySubcomponentBuilderProvider).put(AddAppKeyActivity.class, (Provider) addAppKeyActivitySubcomponentBuilderProvider).put(EditAppKeyActivity.class, (Provider) editAppKeyActivitySubcomponentBuilderProvider).put(ProvisioningActivity.class, (Provider) provisioningActivitySubcomponentBuilderProvider).put(NodeConfigurationActivity.class, (Provider) nodeConfigurationActivitySubcomponentBuilderProvider).put(AddAppKeysActivity.class, (Provider) addAppKeysActivitySubcomponentBuilderProvider).put(AddNetKeysActivity.class, (Provider) addNetKeysActivitySubcomponentBuilderProvider).put(ScannerActivity.class, (Provider) scannerActivitySubcomponentBuilderProvider).put(ReconnectActivity.class, (Provider) reconnectActivitySubcomponentBuilderProvider).put(NodeDetailsActivity.class, (Provider) nodeDetailsActivitySubcomponentBuilderProvider).put(GroupControlsActivity.class, (Provider) groupControlsActivitySubcomponentBuilderProvider).put(PublicationSettingsActivity.class, (Provider) publicationSettingsActivitySubcomponentBuilderProvider).put(ConfigurationServerActivity.class, (Provider) configurationServerActivitySubcomponentBuilderProvider).put(ConfigurationClientActivity.class, (Provider) configurationClientActivitySubcomponentBuilderProvider).put(GenericOnOffServerActivity.class, (Provider) genericOnOffServerActivitySubcomponentBuilderProvider).put(GenericLevelServerActivity.class, (Provider) genericLevelServerActivitySubcomponentBuilderProvider).put(LightHslServerActivity.class, (Provider) lightHslServerActivitySubcomponentBuilderProvider).put(VendorModelActivity.class, (Provider) vendorModelActivitySubcomponentBuilderProvider).put(ModelConfigurationActivity.class, (Provider) modelConfigurationActivitySubcomponentBuilderProvider).put(NetworkFragment.class, (Provider) networkFragmentSubcomponentBuilderProvider).put(GroupsFragment.class, (Provider) groupsFragmentSubcomponentBuilderProvider).put(ProxyFilterFragment.class, (Provider) proxyFilterFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second argument is empty, so lookups rely only on the class-keyed map above. Each call
      // returns a new injector over a freshly built map.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each provider creates a new builder on every get(). The builders keep the seeded fragment in
     * a field, so sharing one across injections would let one fragment's seed leak into another's
     * build.
     */
    private void initialize(final MeshActivity seedInstance) {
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
  }

  /**
   * Subcomponent for MeshGroupSettingActivity. It offers the same four fragment builders and
   * injects the activity's fragment dispatcher.
   */
  private final class MeshGroupSettingActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    /**
     * Same per-get() builder creation as in the mesh activity subcomponent, for the same reason:
     * builders carry per-fragment state.
     */
    private void initialize(final MeshGroupSettingActivity seedInstance) {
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

    private MeshGroupSettingActivity injectMeshGroupSettingActivity(MeshGroupSettingActivity instance) {
      // The host activity receives a dispatching injector through which its fragments are
      // injected. Those fragments can only be injected after this has run.
      MeshGroupSettingActivity_MembersInjector.injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Seeds a NetworkFragment subcomponent. seedInstance must precede build(), and null is
     * rejected at seeding time.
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
        // Throws IllegalStateException if no fragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, NetworkFragment.class);
        return new NetworkFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Seeds a GroupsFragment subcomponent with the same seed-then-build rule.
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
        // Throws IllegalStateException if no fragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, GroupsFragment.class);
        return new GroupsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Seeds a ProxyFilterFragment subcomponent with the same seed-then-build rule.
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
        // Throws IllegalStateException if no fragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, ProxyFilterFragment.class);
        return new ProxyFilterFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Seeds a SettingsFragment subcomponent with the same seed-then-build rule.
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
        // Throws IllegalStateException if no fragment was seeded.
        Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
        return new SettingsFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Injects the view model factory into a NetworkFragment. The fragment passed to inject is the
     * one written to, not the seed.
     */
    private final class NetworkFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {
      }

      @Override
      public void inject(NetworkFragment arg0) {
        injectNetworkFragment(arg0);
      }

      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        // The factory comes from the enclosing root component, so all four fragment kinds draw
        // from the same provider. get() is called once per injection.
        NetworkFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Injects the view model factory into a GroupsFragment passed to inject.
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
     * Injects the view model factory into a ProxyFilterFragment passed to inject.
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
     * Injects the view model factory into a SettingsFragment passed to inject.
     */
    private final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {
      }

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
