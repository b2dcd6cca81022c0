package no.nordicsemi.android.nrfmeshprovisioner.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity_MembersInjector;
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
 * Root Dagger component. Each Provider field below hands out a fresh subcomponent builder, so each
 * injected activity gets its own subcomponent rather than a shared one.
 */
public final class DaggerMeshAppComponent implements MeshAppComponent {
  /**
   * Shared by every activity and fragment subcomponent below; the inner classes are non-static so
   * they can read this field from the enclosing component.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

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
   * Only contextModule has a setter, so a caller can supply the context module but never the BLE
   * mesh manager module.
   */
  private static final class Builder implements MeshAppComponent.Builder {
    private BleMeshManagerModule bleMeshManagerModule;

    private ContextModule contextModule;

    @Override
    public DaggerMeshAppComponent.Builder contextModule(ContextModule module) {
      // A null module fails here with a NullPointerException instead of surfacing later as a
      // missing binding.
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MeshAppComponent build() {
      // No setter assigns bleMeshManagerModule, so this default is always the instance the
      // component receives.
      if (bleMeshManagerModule == null) {
        this.bleMeshManagerModule = new BleMeshManagerModule();
      }
      // Calling build() without contextModule(...) throws IllegalStateException naming
      // ContextModule, because the component cannot be created without it.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new DaggerMeshAppComponent(bleMeshManagerModule, contextModule);
    }
  }

  /**
   * Created once per MeshActivity injection; it must be seeded with the activity before build() is
   * called.
   */
  private final class MeshActivitySubcomponentBuilder extends ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder {
    private MeshActivity seedInstance;

    @Override
    public void seedInstance(MeshActivity instance) {
      // Null is rejected right away, so build() never sees a null seed that was passed in
      // explicitly.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent build() {
      // Throws IllegalStateException if seedInstance(...) was never called. Seeding again before
      // build() replaces the earlier instance.
      Preconditions.checkBuilderRequirement(seedInstance, MeshActivity.class);
      return new MeshActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds the fragment subcomponent builder providers that feed the class-keyed injector map
   * below.
   */
  private final class MainActivitySubcomponentImpl implements ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder> groupsFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder> networkFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder> proxyFilterFragmentSubcomponentBuilderProvider;

    private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivity seedInstance) {
      initialize(seedInstance);
    }

    // Raw casts widen each subcomponent builder provider to the injector factory provider type.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
        ) {
      // The expected size 36 matches the entries exactly: 32 activity classes plus 4 fragment
      // classes, so the backing map is sized once for all of them. Keys are exact runtime classes.
      // A subclass of a listed activity or fragment has no entry of its own and will not be
      // matched. The map is rebuilt on every call, not cached.
      return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(36).put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentBuilderProvider)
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
          .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // The second map, keyed by class name, is empty, so lookups succeed only through the Class
      // keys above. Injecting a fragment whose class is not a key makes DispatchingAndroidInjector
      // throw IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }
  }

  /**
   * One instance per MeshActivity; it injects the members MeshActivity needs to inject its own
   * fragments and to build view models.
   */
  private final class MeshActivitySubcomponentImpl implements ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent {
    private MeshActivitySubcomponentImpl(MeshActivity seedInstance) {
    }

    @Override
    public void inject(MeshActivity arg0) {
      injectMeshActivity(arg0);
    }

    /**
     * Both fields are assigned before the activity is handed back. The returned instance is the
     * same object that was passed in, and inject() discards it.
     */
    private MeshActivity injectMeshActivity(MeshActivity instance) {
      MeshActivity_MembersInjector
          .injectMDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // get() is called on every injection. Whether it returns a shared factory depends on how the
      // provider is scoped.
      MeshActivity_MembersInjector
          .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Nested inside the MeshActivity subcomponent so that fragment injection reaches the same
     * component-level view model factory provider.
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
     * Injects only the view model factory. SettingsFragment receives no fragment injector of its
     * own.
     */
    private final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragment seedInstance) {}

      @Override
      public void inject(SettingsFragment arg0) {
        injectSettingsFragment(arg0);
      }

      /**
       * Looks up the factory from the outer component at injection time, so a fragment re-created
       * after a configuration change is injected again.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Follows the same seed-then-build contract as the other builders: a null seed gives a
     * NullPointerException, and a missing seed gives an IllegalStateException on build().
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
     * Like the other fragment subcomponents, it injects only the view model factory into the
     * fragment.
     */
    private final class ProxyFilterFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent {
      private ProxyFilterFragmentSubcomponentImpl(ProxyFilterFragment seedInstance) {
      }

      @Override
      public void inject(ProxyFilterFragment arg0) {
        injectProxyFilterFragment(arg0);
      }

      private ProxyFilterFragment injectProxyFilterFragment(ProxyFilterFragment instance) {
        ProxyFilterFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Bound in the map under GroupsFragment.class, so only fragments of exactly that class are
     * dispatched here.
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
     * Only the fragment passed to inject() is used; injection sets the view model factory field on
     * that instance.
     */
    private final class GroupsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent {
      private GroupsFragmentSubcomponentImpl(GroupsFragment seedInstance) {}

      @Override
      public void inject(GroupsFragment arg0) {
        injectGroupsFragment(arg0);
      }

      private GroupsFragment injectGroupsFragment(GroupsFragment instance) {
        GroupsFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Bound in the map under NetworkFragment.class; the same seeding rules apply as for the other
     * fragment builders.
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
     * Only the view model factory is injected into NetworkFragment, taken from the enclosing
     * component's provider.
     */
    private final class NetworkFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent {
      private NetworkFragmentSubcomponentImpl(NetworkFragment seedInstance) {}

      @Override
      public void inject(NetworkFragment arg0) {
        injectNetworkFragment(arg0);
      }

      private NetworkFragment injectNetworkFragment(NetworkFragment instance) {
        NetworkFragment_MembersInjector
            .injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
      }
    }
  }
}
