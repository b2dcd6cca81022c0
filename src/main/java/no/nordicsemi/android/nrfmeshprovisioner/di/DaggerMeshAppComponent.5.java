package no.nordicsemi.android.nrfmeshprovisioner.di;

import androidx.fragment.app.Fragment;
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
import no.nordicsemi.android.nrfmeshprovisioner.GroupControlsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.GroupsFragment;
import no.nordicsemi.android.nrfmeshprovisioner.MainActivity;
import no.nordicsemi.android.nrfmeshprovisioner.NetworkFragment;
import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ProxyFilterFragment;
import no.nordicsemi.android.nrfmeshprovisioner.SettingsFragment;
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
import no.nordicsemi.android.nrfmeshprovisioner.keys.NetKeysActivity_MembersInjector;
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
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.AddProvisionerActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.EditProvisionerActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.EditProvisionerActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.ProvisionersActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.ProvisionersActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.RangesActivity;
import no.nordicsemi.android.nrfmeshprovisioner.provisioners.RangesActivity_MembersInjector;

/**
 * The app-level injector. It holds one subcomponent builder provider per activity that supports
 * injection. Activities and fragments are matched to their injector by class through the maps
 * built below.
 */
public final class DaggerMeshAppComponent implements MeshAppComponent {
	private Provider<ActivitiesModule_ContributeMeshActivity.MeshActivitySubcomponent.Builder>
	    meshActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent.Builder>
	    meshSettingActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeMeshGroupSettingActivity.MeshGroupSettingActivitySubcomponent.Builder>
	    meshGroupSettingActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeMeshProxySettingActivity.MeshProxySettingActivitySubcomponent.Builder>
	    meshProxySettingActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeMainActivity.MainActivitySubcomponent.Builder>
	    mainActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent.Builder>
	    provisionersActivitySubcomponentBuilderProvider;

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

	private Provider<ActivitiesModule_ContributeAddAppKeysActivity.AddAppKeysActivitySubcomponent.Builder>
	    addAppKeysActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeAddNetKeysActivity.AddNetKeysActivitySubcomponent.Builder>
	    addNetKeysActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeMeshProvisionerActivity.ProvisioningActivitySubcomponent.Builder>
	    provisioningActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent.Builder>
	    nodeConfigurationActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeGenericOnOffServerActivity.GenericOnOffServerActivitySubcomponent.Builder>
	    genericOnOffServerActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeGenericLevelServerActivity.GenericLevelServerActivitySubcomponent.Builder>
	    genericLevelServerActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeLightHslServerActivity.LightHslServerActivitySubcomponent.Builder>
	    lightHslServerActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeModelConfigurationActivity.ModelConfigurationActivitySubcomponent.Builder>
	    modelConfigurationActivitySubcomponentBuilderProvider;

	/**
	 * The one view model factory provider that every activity injector below reads from. The
	 * netkey, range and provisioner screens get their mViewModelFactory from it.
	 */
	private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

	private Provider<ActivitiesModule_ContributeConfigurationServerActivity.ConfigurationServerActivitySubcomponent.Builder>
	    configurationServerActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeConfigurationClientActivity.ConfigurationClientActivitySubcomponent.Builder>
	    configurationClientActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeGroupControlsActivity.GroupControlsActivitySubcomponent.Builder>
	    groupControlsActivitySubcomponentBuilderProvider;

	private Provider<ActivitiesModule_ContributeNodeDetailsActivity.NodeDetailsActivitySubcomponent.Builder>
	    nodeDetailsActivitySubcomponentBuilderProvider;

	/**
	 * The builder is used in two steps: seedInstance with the activity, then build. Calling build
	 * first fails.
	 */
	private final class NetKeysActivitySubcomponentBuilder extends
	    ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent.Builder {
		/**
		 * Stays null until seedInstance is called, which is what build checks.
		 */
		private NetKeysActivity seedInstance;

		@Override
		public void seedInstance(NetKeysActivity arg0) {
			// A null activity is rejected with NullPointerException here rather than later in
			// build.
			this.seedInstance = Preconditions.checkNotNull(arg0);
		}

		@Override
		public ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent build() {
			// build throws IllegalStateException if seedInstance was never called. A subcomponent
			// therefore always has an activity behind it.
			Preconditions.checkBuilderRequirement(seedInstance, NetKeysActivity.class);
			return new NetKeysActivitySubcomponentImpl(seedInstance);
		}
	}

	/**
	 * Holds no state of its own. Every call to inject reads the app-level factory provider at that
	 * moment.
	 */
	private final class NetKeysActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeNetKeysActivity.NetKeysActivitySubcomponent {
		/**
		 * The seeded activity is not kept. The instance to fill arrives again through inject.
		 */
		private NetKeysActivitySubcomponentImpl(NetKeysActivity arg0) {}

		@Override
		public void inject(NetKeysActivity arg0) {
			injectNetKeysActivity(arg0);
		}

		/**
		 * Sets only the view model factory field. Each call asks the shared provider again, so
		 * whether two activities share one factory depends on how that binding is scoped. The
		 * returned instance is the same object passed in, and inject ignores it.
		 */
		private NetKeysActivity injectNetKeysActivity(NetKeysActivity instance) {
			NetKeysActivity_MembersInjector.injectMViewModelFactory(instance,
			    provideViewModelFactoryProvider.get());
			return instance;
		}
	}

	/**
	 * Same two-step seed-then-build contract as the NetKeysActivity builder, with a null check on
	 * the seed and a check at build time.
	 */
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

	/**
	 * The seeded activity is not retained. Injection fills only the view model factory, taken from
	 * the shared app-level provider.
	 */
	private final class RangesActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeRangesActivity.RangesActivitySubcomponent {
		private RangesActivitySubcomponentImpl(RangesActivity arg0) {}

		@Override
		public void inject(RangesActivity arg0) {
			injectRangesActivity(arg0);
		}

		private RangesActivity injectRangesActivity(RangesActivity instance) {
			RangesActivity_MembersInjector.injectMViewModelFactory(instance,
			    provideViewModelFactoryProvider.get());
			return instance;
		}
	}

	/**
	 * Same seed-then-build contract. build fails if no EditProvisionerActivity was seeded.
	 */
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

	/**
	 * Fills only mViewModelFactory on the activity passed to inject.
	 */
	private final class EditProvisionerActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeEditProvisionersActivity.EditProvisionerActivitySubcomponent {
		private EditProvisionerActivitySubcomponentImpl(EditProvisionerActivity arg0) {}

		@Override
		public void inject(EditProvisionerActivity arg0) {
			injectEditProvisionerActivity(arg0);
		}

		private EditProvisionerActivity injectEditProvisionerActivity(EditProvisionerActivity instance) {
			EditProvisionerActivity_MembersInjector.injectMViewModelFactory(instance,
			    provideViewModelFactoryProvider.get());
			return instance;
		}
	}

	/**
	 * Same seed-then-build contract. build fails if no AddProvisionerActivity was seeded.
	 */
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

	/**
	 * Fills only mViewModelFactory on the activity passed to inject.
	 */
	private final class AddProvisionerActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeAddProvisionersActivity.AddProvisionerActivitySubcomponent {
		private AddProvisionerActivitySubcomponentImpl(AddProvisionerActivity arg0) {}

		@Override
		public void inject(AddProvisionerActivity arg0) {
			injectAddProvisionerActivity(arg0);
		}

		private AddProvisionerActivity injectAddProvisionerActivity(AddProvisionerActivity instance) {
			AddProvisionerActivity_MembersInjector.injectMViewModelFactory(instance,
			    provideViewModelFactoryProvider.get());
			return instance;
		}
	}

	/**
	 * Same seed-then-build contract. build fails if no ProvisionersActivity was seeded.
	 */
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

	/**
	 * Fills only mViewModelFactory on the activity passed to inject.
	 */
	private final class ProvisionersActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeProvisionersActivity.ProvisionersActivitySubcomponent {
		private ProvisionersActivitySubcomponentImpl(ProvisionersActivity arg0) {}

		@Override
		public void inject(ProvisionersActivity arg0) {
			injectProvisionersActivity(arg0);
		}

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
	private final class MeshSettingActivitySubcomponentImpl
	    implements
	    ActivitiesModule_ContributeMeshSettingActivity.MeshSettingActivitySubcomponent {
		private Provider<FragmentBuildersModule_ContributeGroupFragment.GroupsFragmentSubcomponent.Builder>
		    groupsFragmentSubcomponentBuilderProvider;

		private Provider<FragmentBuildersModule_ContributeNetworkFragment.NetworkFragmentSubcomponent.Builder>
		    networkFragmentSubcomponentBuilderProvider;

		private Provider<FragmentBuildersModule_ContributeProxyFilterFragment.ProxyFilterFragmentSubcomponent.Builder>
		    proxyFilterFragmentSubcomponentBuilderProvider;

		private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Builder>
		    settingsFragmentSubcomponentBuilderProvider;

		/**
		 * Runs in the constructor so the four fragment builder providers are in place before
		 * getDispatchingAndroidInjectorOfFragment reads them.
		 */
		private MeshSettingActivitySubcomponentImpl(MeshSettingActivity arg0) {
			initialize(arg0);
		}

		// Activity-level injectors of the app plus the fragment injectors of this subcomponent
		private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
		    getMapOfClassOfAndProviderOfFactoryOf() {
			// The size hint of 36 is the 32 activity entries plus the 4 fragment entries below.
			// Keep it in step with the number of put calls when an entry is added or removed.
			return MapBuilder
			    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(36)
			    .put(SplashScreenActivity.class, splashScreenActivitySubcomponentBuilderProvider)
			    .put(MainActivity.class, mainActivitySubcomponentBuilderProvider)
			    .put(MeshActivity.class, meshActivitySubcomponentBuilderProvider)
			    .put(MeshGroupSettingActivity.class,
			        meshGroupSettingActivitySubcomponentBuilderProvider)
			    .put(MeshProxySettingActivity.class,
			        meshProxySettingActivitySubcomponentBuilderProvider)
			    .put(MeshSettingActivity.class, meshSettingActivitySubcomponentBuilderProvider)
			    .put(ProvisionersActivity.class, provisionersActivitySubcomponentBuilderProvider)
			    .put(AddProvisionerActivity.class,
			        addProvisionerActivitySubcomponentBuilderProvider)
			    .put(EditProvisionerActivity.class,
			        editProvisionerActivitySubcomponentBuilderProvider)
			    .put(RangesActivity.class, rangesActivitySubcomponentBuilderProvider)
			    .put(NetKeysActivity.class, netKeysActivitySubcomponentBuilderProvider)
			    .put(AddNetKeyActivity.class, addNetKeyActivitySubcomponentBuilderProvider)
			    .put(EditNetKeyActivity.class, editNetKeyActivitySubcomponentBuilderProvider)
			    .put(AppKeysActivity.class, appKeysActivitySubcomponentBuilderProvider)
			    .put(AddAppKeyActivity.class, addAppKeyActivitySubcomponentBuilderProvider)
			    .put(EditAppKeyActivity.class, editAppKeyActivitySubcomponentBuilderProvider)
			    .put(ProvisioningActivity.class, provisioningActivitySubcomponentBuilderProvider)
			    .put(NodeConfigurationActivity.class,
			        nodeConfigurationActivitySubcomponentBuilderProvider)
			    .put(AddAppKeysActivity.class, addAppKeysActivitySubcomponentBuilderProvider)
			    .put(AddNetKeysActivity.class, addNetKeysActivitySubcomponentBuilderProvider)
			    .put(ScannerActivity.class, scannerActivitySubcomponentBuilderProvider)
			    .put(ReconnectActivity.class, reconnectActivitySubcomponentBuilderProvider)
			    .put(NodeDetailsActivity.class, nodeDetailsActivitySubcomponentBuilderProvider)
			    .put(GroupControlsActivity.class, groupControlsActivitySubcomponentBuilderProvider)
			    .put(PublicationSettingsActivity.class,
			        publicationSettingsActivitySubcomponentBuilderProvider)
			    .put(ConfigurationServerActivity.class,
			        configurationServerActivitySubcomponentBuilderProvider)
			    .put(ConfigurationClientActivity.class,
			        configurationClientActivitySubcomponentBuilderProvider)
			    .put(GenericOnOffServerActivity.class,
			        genericOnOffServerActivitySubcomponentBuilderProvider)
			    .put(GenericLevelServerActivity.class,
			        genericLevelServerActivitySubcomponentBuilderProvider)
			    .put(LightHslServerActivity.class, lightHslServerActivitySubcomponentBuilderProvider)
			    .put(VendorModelActivity.class, vendorModelActivitySubcomponentBuilderProvider)
			    .put(ModelConfigurationActivity.class,
			        modelConfigurationActivitySubcomponentBuilderProvider)
			    .put(NetworkFragment.class, networkFragmentSubcomponentBuilderProvider)
			    .put(GroupsFragment.class, groupsFragmentSubcomponentBuilderProvider)
			    .put(ProxyFilterFragment.class, proxyFilterFragmentSubcomponentBuilderProvider)
			    .put(SettingsFragment.class, settingsFragmentSubcomponentBuilderProvider)
			    .build();
		}

		/**
		 * Each call builds a new map and a new dispatcher. A fragment is looked up by its exact
		 * runtime class, so a fragment class absent from the map gets no factory and its injection
		 * fails.
		 */
		private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
			// The second argument is the map keyed by class name, which is left empty here. Only
			// the Class-keyed entries above can resolve an injector.
			return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
			    getMapOfClassOfAndProviderOfFactoryOf(),
			    Collections.emptyMap());
		}
	}

}
