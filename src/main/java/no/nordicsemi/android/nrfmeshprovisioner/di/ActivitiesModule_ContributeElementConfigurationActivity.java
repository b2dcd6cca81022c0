/*
 * Binds an injector factory for NodeConfigurationActivity under its class key. Unlike most
 * activity subcomponents, this one also carries the fragment factories, so fragments attached to
 * this activity can be injected.
 */
package no.nordicsemi.android.nrfmeshprovisioner.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import no.nordicsemi.android.nrfmeshprovisioner.node.NodeConfigurationActivity;

@Module(subcomponents = ActivitiesModule_ContributeElementConfigurationActivity.NodeConfigurationActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeElementConfigurationActivity {
  private ActivitiesModule_ContributeElementConfigurationActivity() {}

  /**
   * The key is NodeConfigurationActivity; that class must be the activity's exact runtime class
   * for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(NodeConfigurationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NodeConfigurationActivitySubcomponent.Builder builder);

  /**
   * Including FragmentBuildersModule places the fragment injector factories in this subcomponent.
   * AndroidSupportInjection can then find them through the activity when a hosted fragment
   * attaches.
   */
  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface NodeConfigurationActivitySubcomponent extends AndroidInjector<NodeConfigurationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NodeConfigurationActivity> {}
  }
}
