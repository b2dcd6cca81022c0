/*
 * Dagger module whose ContributesAndroidInjector methods each make Dagger generate a subcomponent
 * and injector factory for the returned activity type, so that activity can be injected at
 * runtime. Entries that name FragmentBuildersModule give their subcomponent the fragment bindings
 * as well, so fragments hosted by that activity can be injected through it; the others get no
 * fragment bindings. The method names are only labels, and the return type selects the activity.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.LightHslServerActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshGroupSettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshProxySettingActivity;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.MeshSettingActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import no.nordicsemi.android.nrfmeshprovisioner.GroupControlsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.MainActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity;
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
 * Binds all activities that use DI. The screens that host fragments also get the fragments'
 * injectors.
 */
@Module
abstract class ActivitiesModule {

    /**
     * Listed without modules, so this subcomponent uses only bindings from the component that
     * installs this module, such as the ViewModel factory its field asks for.
     */
    @ContributesAndroidInjector
    abstract SplashScreenActivity contributeSplashScreenActivity();

    /**
     * Because FragmentBuildersModule is included, the DispatchingAndroidInjector injected into
     * MainActivity knows the fragment bindings, and supportFragmentInjector hands it out.
     */
    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MainActivity contributeMainActivity();

    /**
     * This activity and the next three, imported from another package, also get the fragment
     * bindings so the fragments they host can be injected.
     */
    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MeshActivity contributeMeshActivity();

    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MeshGroupSettingActivity contributeMeshGroupSettingActivity();

    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MeshProxySettingActivity contributeMeshProxySettingActivity();

    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract MeshSettingActivity contributeMeshSettingActivity();

    /**
     * The provisioner, key and range screens from here on get no fragment bindings of their own.
     */
    @ContributesAndroidInjector
    abstract ProvisionersActivity contributeProvisionersActivity();

    @ContributesAndroidInjector
    abstract AddProvisionerActivity contributeAddProvisionersActivity();

    @ContributesAndroidInjector
    abstract EditProvisionerActivity contributeEditProvisionersActivity();

    @ContributesAndroidInjector
    abstract RangesActivity contributeRangesActivity();

    @ContributesAndroidInjector
    abstract NetKeysActivity contributeNetKeysActivity();

    @ContributesAndroidInjector
    abstract AddNetKeyActivity contributeAddNetKeyActivity();

    @ContributesAndroidInjector
    abstract EditNetKeyActivity contributeEditNetKeyActivity();

    @ContributesAndroidInjector
    abstract AppKeysActivity contributeAppKeysActivity();

    @ContributesAndroidInjector
    abstract AddAppKeyActivity contributeAddAppKeyActivity();

    @ContributesAndroidInjector
    abstract EditAppKeyActivity contributeEditAppKeyActivity();

    /**
     * The method name need not match the class: this entry supplies ProvisioningActivity, which
     * needs the injected factory to build its view model.
     */
    @ContributesAndroidInjector
    abstract ProvisioningActivity contributeMeshProvisionerActivity();

    /**
     * One of six entries that include FragmentBuildersModule, and the only node screen among them.
     */
    @ContributesAndroidInjector(modules = FragmentBuildersModule.class)
    abstract NodeConfigurationActivity contributeElementConfigurationActivity();

    @ContributesAndroidInjector
    abstract AddAppKeysActivity contributeAddAppKeysActivity();

    @ContributesAndroidInjector
    abstract AddNetKeysActivity contributeAddNetKeysActivity();

    /**
     * Both Bluetooth screens declare only an injected ViewModel factory field, which this entry
     * allows Dagger to set.
     */
    @ContributesAndroidInjector
    abstract ScannerActivity contributeScannerActivity();

    @ContributesAndroidInjector
    abstract ReconnectActivity contributeReconnectActivity();

    /**
     * The node, group and model screens that follow each get a plain injector without fragment
     * bindings.
     */
    @ContributesAndroidInjector
    abstract NodeDetailsActivity contributeNodeDetailsActivity();

    @ContributesAndroidInjector
    abstract GroupControlsActivity contributeGroupControlsActivity();

    @ContributesAndroidInjector
    abstract PublicationSettingsActivity contributePublicationSettingsActivity();

    @ContributesAndroidInjector
    abstract ConfigurationServerActivity contributeConfigurationServerActivity();

    @ContributesAndroidInjector
    abstract ConfigurationClientActivity contributeConfigurationClientActivity();

    @ContributesAndroidInjector
    abstract GenericOnOffServerActivity contributeGenericOnOffServerActivity();

    @ContributesAndroidInjector
    abstract GenericLevelServerActivity contributeGenericLevelServerActivity();

    /**
     * Imported from the other package, unlike the model server screens listed next to it.
     */
    @ContributesAndroidInjector
    abstract LightHslServerActivity contributeLightHslServerActivity();

    @ContributesAndroidInjector
    abstract VendorModelActivity contributeVendorModelActivity();

    /**
     * Any activity that calls for injection needs an entry here, or injecting it at runtime fails
     * because no injector factory is bound for its class.
     */
    @ContributesAndroidInjector
    abstract ModelConfigurationActivity contributeModelConfigurationActivity();
}
