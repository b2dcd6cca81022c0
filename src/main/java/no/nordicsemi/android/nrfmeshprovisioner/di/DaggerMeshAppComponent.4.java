package no.nordicsemi.android.nrfmeshprovisioner.di;
import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import no.nordicsemi.android.nrfmeshprovisioner.GroupControlsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.GroupControlsActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity;
import no.nordicsemi.android.nrfmeshprovisioner.ProvisioningActivity_MembersInjector;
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
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeConfigurationActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeConfigurationActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeDetailsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.NodeDetailsActivity_MembersInjector;
import no.nordicsemi.android.nrfmeshprovisioner.node.PublicationSettingsActivity;
import no.nordicsemi.android.nrfmeshprovisioner.node.PublicationSettingsActivity_MembersInjector;

/*
 * Subcomponent implementations and builders for the activities, each of which
 * injects the shared view model factory into its activity.
 */
public final class DaggerMeshAppComponent implements MeshAppComponent {
  /**
   * Read at every injection rather than once, so it must be assigned before any subcomponent below
   * injects. Whether activities share one factory or each get a fresh one depends on how this
   * provider is scoped.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * This builds the PublicationSettingsActivity subcomponent: seedInstance first, then build().
   * Every other builder in this class follows the same two steps, with only the activity type
   * changed.
   */
  private final class PublicationSettingsActivitySubcomponentBuilder extends ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent.Builder {
    private PublicationSettingsActivity seedInstance;

    @Override
    public void seedInstance(PublicationSettingsActivity instance) {
      // A null activity fails here at once with a NullPointerException instead of later in
      // build(). Calling this again replaces the earlier seed without complaint.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent build() {
      // This throws IllegalStateException if seedInstance was never called, naming
      // PublicationSettingsActivity in the message. The class literal must match this builder's
      // activity type, or the error points at the wrong screen.
      Preconditions.checkBuilderRequirement(seedInstance, PublicationSettingsActivity.class);
      // Every call makes a new subcomponent. The builder keeps its seed, so building twice gives
      // two subcomponents for the same activity.
      return new PublicationSettingsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * This holds no state of its own. It reads the enclosing component's view model factory
   * provider, so it only works through the outer instance that created it.
   */
  private final class PublicationSettingsActivitySubcomponentImpl implements ActivitiesModule_ContributePublicationSettingsActivity.PublicationSettingsActivitySubcomponent {
    /**
     * The activity handed to the builder is checked but not kept. Injection acts only on the
     * instance passed to inject(), and nothing here checks that it is the same object that seeded
     * the builder.
     */
    private PublicationSettingsActivitySubcomponentImpl(PublicationSettingsActivity arg0) {
      
    }

    @Override
    public void inject(PublicationSettingsActivity arg0) {
      // The helper's return value is not used here. The call only matters for its side effect on
      // the activity.
      injectPublicationSettingsActivity(arg0);
    }

    private PublicationSettingsActivity injectPublicationSettingsActivity(PublicationSettingsActivity instance) {
      // Only the view model factory is set; any other member the activity expects to have injected
      // keeps its default value. get() runs per call, so a recreated activity receives whatever
      // the provider yields at that time.
      PublicationSettingsActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private GroupControlsActivity injectGroupControlsActivity(GroupControlsActivity instance) {
      // Same single-field injection as the other screens. GroupControlsActivity gets nothing else
      // from this component.
      GroupControlsActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private NodeDetailsActivity injectNodeDetailsActivity(NodeDetailsActivity instance) {
      NodeDetailsActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private ReconnectActivity injectReconnectActivity(ReconnectActivity instance) {
      ReconnectActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private ScannerActivity injectScannerActivity(ScannerActivity instance) {
      ScannerActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * This builder and the AddAppKeysActivity one differ only in activity type. Their injection step
   * goes through one shared injector.
   */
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

    private AddNetKeysActivity injectAddNetKeysActivity(AddNetKeysActivity instance) {
      // AddNetKeysActivity is filled through AddKeysActivity_MembersInjector, the same injector
      // AddAppKeysActivity uses. The view model factory field therefore sits on a type that both
      // activities are accepted as, and changing that injection changes both screens together.
      AddKeysActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private AddAppKeysActivity injectAddAppKeysActivity(AddAppKeysActivity instance) {
      // This shares AddKeysActivity_MembersInjector with AddNetKeysActivity. There is no injector
      // of its own for AddAppKeysActivity, so both must keep the same injected fields.
      AddKeysActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * The module class is named for element configuration, while the subcomponent and activity are
   * NodeConfigurationActivity. This builder and the impl below must name that same module type, or
   * they no longer implement the declared subcomponent.
   */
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

  private final class NodeConfigurationActivitySubcomponentImpl implements ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent {
    private NodeConfigurationActivitySubcomponentImpl(NodeConfigurationActivity arg0) {
      
    }

    @Override
    public void inject(NodeConfigurationActivity arg0) {
      injectNodeConfigurationActivity(arg0);
    }

    private NodeConfigurationActivity injectNodeConfigurationActivity(NodeConfigurationActivity instance) {
      NodeConfigurationActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * ProvisioningActivity is contributed through the MeshProvisioner module class. Look it up under
   * that module name, not under the activity name, when changing how it is bound.
   */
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

    private ProvisioningActivity injectProvisioningActivity(ProvisioningActivity instance) {
      ProvisioningActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private EditAppKeyActivity injectEditAppKeyActivity(EditAppKeyActivity instance) {
      // Edit and add screens for each key kind have separate injectors, unlike the plural add
      // screens, so each must be kept in step with its own activity.
      EditAppKeyActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private AddAppKeyActivity injectAddAppKeyActivity(AddAppKeyActivity instance) {
      AddAppKeyActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private AppKeysActivity injectAppKeysActivity(AppKeysActivity instance) {
      AppKeysActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private EditNetKeyActivity injectEditNetKeyActivity(EditNetKeyActivity instance) {
      // Like the app key edit screen, this relies only on the view model factory. It has no access
      // to the seed that was given to the builder.
      EditNetKeyActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }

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

    private AddNetKeyActivity injectAddNetKeyActivity(AddNetKeyActivity instance) {
      // Last of the contributed activities. A new screen needs its own builder and impl pair in
      // this shape before it can be injected.
      AddNetKeyActivity_MembersInjector.injectMViewModelFactory(instance, provideViewModelFactoryProvider.get());
      return instance;
    }
  }
}
